/*
 * Shows a doctor's insurance policy: its code over a ripple animation, buttons that open the
 * notice, detail, policy and renewal screens, and a button that dials a number from string
 * resources. The policy bean arrives serialized in the arguments under INS_INFO_BEAN. initView
 * reads it after finding the views and hands it to setData, which stores the policy number later
 * sent to the policy screen. The inflated view is cached in a field and reused, and the button
 * animation runs on resume and again on stop.
 */
package com.talnono.doctor.ui.me.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.eBean.ins.InsInfoBean;
import com.talnono.doctor.utils.SDKActionUtils;
import com.talnono.doctor.utils.StringUtil;

import java.util.Date;

public class InsuranceCenterFragment extends BaseFragment implements View
        .OnClickListener {
    /**
     * Argument key shared by newInstance and initView.
     */
    public static final String INS_INFO_BEAN = "InsInfoBean";
    private ShapeRipple rippleBackground;
    private TextView acInsuranceCenterCode;
    private ImageView acInsuranceCenterCall;
    private LinearLayout acInsuranceCenterNotice;
    private LinearLayout acInsuranceCenterDetails;
    private LinearLayout acInsuranceCenterPolicy;
    private TextView acInsuranceCenterToast;
    private TextView acInsuranceCenterInfo;
    private RelativeLayout acInsuranceCenterSafety;
    private TextView acInsuranceCenterRenewal;
    private View view;
    /**
     * Runs showBtnRunnable from onResume; onDestroy removes any run still pending.
     */
    private Handler handler = new Handler();
    private Runnable showBtnRunnable = new Runnable() {
        @Override
        public void run() {
            showBtnView();
        }
    };
    private InsInfoBean bean;
    private String doctorId = null;
    /**
     * Filled by setData and passed to the policy screen as the "policyNo" extra.
     */
    private String policyNo = null;

    /**
     * The bean travels in the arguments Bundle, so it must be Serializable; setData reads it
     * without a null check, so callers pass a non-null bean.
     */
    public static InsuranceCenterFragment newInstance(InsInfoBean bean) {
        InsuranceCenterFragment instance = new InsuranceCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INS_INFO_BEAN, bean);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and kept, so a later onCreateView returns the same tree while initView
        // still runs again, finding the views and setting the listeners anew.
        if (view == null) {
            view = inflater.inflate(R.layout.fg_insurance_center, null);
        }
        initView();

        return view;
    }


    private void initView() {
        rippleBackground = view.findViewById(R.id
                .ac_insurance_center_ripple);
        acInsuranceCenterCode = view.findViewById(R.id.ac_insurance_center_code);
        acInsuranceCenterCall = view.findViewById(R.id.ac_insurance_center_call);
        acInsuranceCenterNotice = view.findViewById(R.id
                .ac_insurance_center_notice);
        acInsuranceCenterDetails = view.findViewById(R.id
                .ac_insurance_center_details);
        acInsuranceCenterPolicy = view.findViewById(R.id
                .ac_insurance_center_policy);
        acInsuranceCenterToast = view.findViewById(R.id.ac_insurance_center_toast);
        acInsuranceCenterInfo = view.findViewById(R.id.ac_insurance_center_info);
        acInsuranceCenterSafety = view.findViewById(R.id
                .ac_insurance_center_safety);
        acInsuranceCenterRenewal = view.findViewById(R.id.ac_insurance_center_renewal);

        // Relies on the arguments that newInstance set.
        bean = (InsInfoBean) getArguments().getSerializable(INS_INFO_BEAN);

        // One ripple cycle lasts 5000 ms.
        rippleBackground.setRippleDuration(5000);

        acInsuranceCenterCall.setOnClickListener(this);
        acInsuranceCenterNotice.setOnClickListener(this);
        acInsuranceCenterDetails.setOnClickListener(this);
        acInsuranceCenterPolicy.setOnClickListener(this);
        acInsuranceCenterRenewal.setOnClickListener(this);

        setData(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_insurance_center_call:
                SDKActionUtils.callPhone(getActivity(), getString(R.string.sos_coll));
                break;
            case R.id.ac_insurance_center_notice:   //通知页面
                Intent intentNotice = new Intent(getActivity(), InsuranceNaticeActivity.class);
                startActivity(intentNotice);
                break;
            case R.id.ac_insurance_center_details:  //详情页面
                Intent intentDetails = new Intent(getActivity(), InsuranceDetailsActivity.class);
                startActivity(intentDetails);
                break;
            case R.id.ac_insurance_center_policy:   //保单页面
                Intent intentPolicy = new Intent(getActivity(), InsurancePolicyActivity.class);
                // Null if setData has not run.
                intentPolicy.putExtra("policyNo", policyNo);
                startActivity(intentPolicy);
                break;
            case R.id.ac_insurance_center_renewal:  //续保
                Intent intentRenewal = new Intent(getActivity(), InsuredInfoActivity.class);
                startActivity(intentRenewal);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A zero delay still defers the animation to a later pass of the message loop, after
        // onResume returns.
        handler.postDelayed(showBtnRunnable, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Starts the animation directly rather than through the handler.
        showBtnView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a run that is still pending so it cannot start after the fragment is destroyed.
        handler.removeCallbacks(showBtnRunnable);
    }

    /**
     * A tage of 0 to 3 picks one of four drawable and colour pairs; any other value keeps the
     * case-0 pair set before the switch.
     */
    private void setBackgroundColor(int tage) {
        int drawableId = R.drawable.jingling1;
        int colorId = R.color.rb_year_bg;
        switch (tage) {
            case 0:
                drawableId = R.drawable.jingling1;
                colorId = R.color.rb_year_bg;
                break;
            case 1:
                drawableId = R.drawable.jingling2;
                colorId = R.color.rb_quarter_bg;
                break;
            case 2:
                drawableId = R.drawable.jingling3;
                colorId = R.color.rb_moon_bg;
                break;
            case 3:
                drawableId = R.drawable.jingling4;
                colorId = R.color.rb_null_bg;
                break;
        }
        acInsuranceCenterSafety.setBackgroundResource(drawableId);
        rippleBackground.setRippleColor(getResources().getColor(colorId));
    }

    private void showBtnView() {
        // The same Animation instance is started on all three buttons so they move in step.
        Animation mAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.ins_btn);
        acInsuranceCenterNotice.startAnimation(mAnimation);
        acInsuranceCenterDetails.startAnimation(mAnimation);
        acInsuranceCenterPolicy.startAnimation(mAnimation);
    }

    /**
     * policyNo is copied first, so the policy button works whatever the dates are. When both dates
     * are non-blank, the expiry is read as seconds and turned into milliseconds by appending
     * "000". Subtracting now and dividing by dayLong gives whole days left, truncated toward zero;
     * for example, an expiry 2 days ahead gives 172,800,000 / 86,400,000 = 2. An expiry that is
     * not numeric makes Long.valueOf throw NumberFormatException.
     */
    private void setData(InsInfoBean bean) {
        policyNo = bean.getPolicyNo();
        // 86,400,000 ms fits in an int, and the long subtraction below widens it for the division.
        int dayLong = 24 * 60 * 60 * 1000;
        Date date = new Date();
        if (!StringUtil.isStringNull(bean.getEffectiveDate()) && !StringUtil
                .isStringNull(bean.getExpiryDate())) {
            long expiryDay = Long.valueOf(bean.getExpiryDate() + "000");
            long today = date.getTime();
            long l = (expiryDay - today) / dayLong;
        }

        // Shows the label and the policy number on two lines.
        acInsuranceCenterCode.setText("保单码\n" + policyNo);
    }
}
