/*
 * Coupon redemption screen: tapping the text button sends the typed code, with the current clinic
 * id, to the coupon exchange endpoint. exchangeCoupon stops with a toast when
 * StringUtil.isStringNull flags the code. Otherwise it signs the same two values with
 * Encrypted.getMdKey, shows a progress dialog and hands the Retrofit call to BaseTask. Both
 * callbacks dismiss the progress dialog. On success a CouponDialog opens and the input is cleared.
 */
package com.talnono.doctor.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.CouponDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：优惠券添加页
 */
public class CouponAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these from the layout ids when bind(this) runs in onCreate.
     */
    @BindView(R.id.title_back)
    ImageView    titleBack;
    @BindView(R.id.title_text)
    TextView     titleText;
    @BindView(R.id.ac_coupon_editText)
    EditText     acCouponEditText;
    @BindView(R.id.ac_coupon_TextView)
    TextView     acCouponTextView;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_coupon_add;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        titleText.setText(R.string.coupon);
        titleText.setVisibility(View.VISIBLE);
        titleBack.setOnClickListener(this);
        acCouponTextView.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_coupon_TextView:
                // The raw, untrimmed text is passed, so any surrounding spaces reach the check and
                // the request as typed.
                exchangeCoupon(acCouponEditText.getText().toString());
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * 兑换优惠券
     */
    private void exchangeCoupon(String vouNumber) {
        // This return happens before the progress dialog is shown, so there is nothing to dismiss
        // on this path.
        if (StringUtil.isStringNull(vouNumber)) {
            ToastUtil.showShortCenter(CouponAddActivity.this, "请输入正确优惠券码");
            return;
        }
        String clinicId = AppApplication.getClinicId();
        //md5加密
        Map<String, Object> params = new HashMap<>();
        // The signature covers exactly these two entries, and the same clinicId and vouNumber are
        // passed as request arguments below, so the two must change together.
        params.put("clinic_id", clinicId);
        params.put("voucher", vouNumber);
        String mdkey = Encrypted.getMdKey(params);
        // The dialog is shown before the call starts, and each callback below dismisses it; a new
        // outcome path without dismissHttpDialog would leave it on screen.
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postExchangeCoupon(clinicId, vouNumber, mdkey);
        // BaseTask runs the call and reports through the listener. With the raw listener type,
        // onSuccess receives a plain Object, which this screen does not read.
        BaseTask baseTask = new BaseTask<>(CouponAddActivity.this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The dialog always receives the same literal "500", not a value taken from the
                // response.
                CouponDialog dialog = new CouponDialog(CouponAddActivity.this, "500");
                dialog.show();
                // Clearing the field lets the next code be typed without deleting the old one.
                acCouponEditText.setText("");
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                // On failure this screen only hides the progress dialog; it shows no message and
                // keeps the typed code.
                dismissHttpDialog();
            }
        });
    }
}
