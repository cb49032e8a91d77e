/*
 * Builds the account screen for the signed-in user, where each menu row opens another screen or
 * runs an action through one shared click handler. onCreateView inflates the layout, binds the
 * view fields with ButterKnife, then calls initViews, which needs both the bound fields and the
 * inflated view to attach listeners and to hide rows according to AppApplication.isDoctor().
 * onClick dispatches on the clicked view's id. The update row starts a version check that may show
 * an update dialog. The exit button sends a logout request, then at once clears local state,
 * finishes the tracked activities and opens the user-type screen.
 */
package com.talnono.doctor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseFragment;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.http.PublicRequest;
import com.talnono.doctor.interf.VersionCallBack;
import com.talnono.doctor.ui.login.CheckUserTypeActivity;
import com.talnono.doctor.ui.mall.address.AddressManagerActivity;
import com.talnono.doctor.ui.mall.order.OrderManagerActivity;
import com.talnono.doctor.ui.me.AddDoctorActivity;
import com.talnono.doctor.ui.me.CouponAddActivity;
import com.talnono.doctor.ui.me.HousekeeperActivity;
import com.talnono.doctor.ui.me.MeInfoActivity;
import com.talnono.doctor.ui.me.balance.BalanceActivity;
import com.talnono.doctor.ui.me.doctorManager.DoctorManagerActivity;
import com.talnono.doctor.ui.me.doctorManager.SchedulingActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceCenterActivity;
import com.talnono.doctor.ui.me.insurance.InsuranceListActivity;
import com.talnono.doctor.ui.me.safety.SafetySetActivity;
import com.talnono.doctor.utils.DialogUtil;
import com.talnono.doctor.utils.SDKActionUtils;
import com.talnono.doctor.utils.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as the click listener for most rows so that onClick can switch on their view ids; the
 * phone row gets its own anonymous listener instead.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.fg_me_password)
    TextView fgMePassword;
    @BindView(R.id.fg_me_pai)
    TextView fgMePai;
    @BindView(R.id.fg_me_add_clinic)
    TextView fgMeAddClinic;
    @BindView(R.id.fg_me_order)
    TextView fgMeOrder;
    @BindView(R.id.fg_me_address)
    TextView fgMeAddress;
    @BindView(R.id.fg_me_update_lay)
    LinearLayout fgMeUpdate;
    @BindView(R.id.fg_me_update)
    TextView fgMeUpdateText;
    @BindView(R.id.fg_me_add_insurance)
    TextView fgMeAddInsurance;

    @BindView(R.id.fg_me_housekeeper)
    TextView fgMeHousekeeper;
    @BindView(R.id.fg_me_doctor_manager)
    TextView fgMeDoctorManager;

    @BindView(R.id.fg_me_account_balance)
    TextView fgMeAccountBalance;

    @BindView(R.id.fg_me_add_coupon)
    TextView fgMeAddCoupon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_me_info)
    LinearLayout layMeInfo;
    @BindView(R.id.btn_exit_login)
    TextView btnExitLogin;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;

    @BindView(R.id.iv_doctor_icon)
    ImageView ivDoctorIcon;


    /**
     * Root view inflated in onCreateView; initViews reads its context for the version name, so it
     * must be set before initViews runs.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's layout parameters are not resolved against the container
        // and nothing is attached here; the returned view is attached by the fragment manager.
        view = inflater.inflate(R.layout.frament_me, null);
        // Binding must come before initViews, because each field initViews touches is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        fgMeAddClinic.setOnClickListener(this);
        fgMeAddress.setOnClickListener(this);
        fgMeDoctorManager.setOnClickListener(this);

        fgMeOrder.setOnClickListener(this);
        fgMePai.setOnClickListener(this);
        fgMePassword.setOnClickListener(this);
        fgMeUpdate.setOnClickListener(this);
        fgMeAddInsurance.setOnClickListener(this);
        fgMeHousekeeper.setOnClickListener(this);
        fgMeAccountBalance.setOnClickListener(this);
        fgMeAddCoupon.setOnClickListener(this);
        btnExitLogin.setOnClickListener(this);

        // Prefixes the installed version name with "V ", so a version name of 1.2.0 shows as "V
        // 1.2.0".
        fgMeUpdateText.setText("V " + VersionUtil.getVersionName(view.getContext()));
        // The phone row dials straight through SDKActionUtils with this listener rather than going
        // through the shared onClick.
        llCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SDKActionUtils.callPhone(getActivity(), "4000000000");
            }
        });

        // Doctors keep the scheduling and add-clinic rows but lose order, address, coupon, balance
        // and housekeeper. Other users lose scheduling, add-clinic and the address line, and
        // layMeInfo gets no listener for them, so the lay_me_info case in onClick is reached only
        // for doctors.
        if (AppApplication.isDoctor()) {
            // A doctor's name and address open the doctor's profile.
            layMeInfo.setOnClickListener(this);
            fgMeOrder.setVisibility(View.GONE);
            fgMeAddress.setVisibility(View.GONE);
            fgMeAddCoupon.setVisibility(View.GONE);
            fgMeAccountBalance.setVisibility(View.GONE);
            fgMeHousekeeper.setVisibility(View.GONE);
            tvName.setText(P.getString(getContext(), "doctorname"));
            tvAddress.setText(P.getString(getContext(), "doctoraddress"));
            tvTitle.setText("医生信息");
        } else {
            fgMePai.setVisibility(View.GONE);
            fgMeAddClinic.setVisibility(View.GONE);
            tvName.setText(P.getString(getContext(), "clinicName"));
            tvAddress.setVisibility(View.GONE);
        }
        // Hidden after the role branch, so this row stays hidden whatever isDoctor returns.
        fgMeDoctorManager.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        // Most cases start one screen with a plain Intent; the address, update, phone and exit
        // cases do more, and an id not listed does nothing.
        switch (v.getId()) {
            case R.id.fg_me_pai:
                Intent intentPai = new Intent(getActivity(), SchedulingActivity.class);
                startActivity(intentPai);
                break;
            case R.id.lay_me_info:
                startActivity(new Intent(getActivity(), MeInfoActivity.class));
                break;
            case R.id.fg_me_add_clinic:
                Intent addClinic = new Intent(getActivity(), AddDoctorActivity.class);
                startActivity(addClinic);
                break;
            case R.id.fg_me_add_insurance:
                Intent insurance;
                // The role is checked again at click time, so the same row leads to a different
                // insurance screen for doctors than for other users.
                if (AppApplication.isDoctor())
                    insurance = new Intent(getActivity(), InsuranceCenterActivity.class);
                else
                    insurance = new Intent(getActivity(), InsuranceListActivity.class);
                startActivity(insurance);
                break;
            case R.id.fg_me_doctor_manager:
                Intent manager = new Intent(getActivity(), DoctorManagerActivity.class);
                startActivity(manager);
                break;
            case R.id.fg_me_order:
                Intent intentOrder = new Intent(getActivity(), OrderManagerActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.fg_me_address:
                // Opens address management through AddressManagerActivity.actionStart with true
                // and -1 instead of building an Intent here.
                AddressManagerActivity.actionStart(getActivity(), true, -1);
                break;
            case R.id.fg_me_password:
                Intent intentPassword = new Intent(getActivity(), SafetySetActivity.class);
                startActivity(intentPassword);
                break;
            case R.id.fg_me_housekeeper:
                Intent intentKeeper1 = new Intent(getActivity(), HousekeeperActivity.class);
                startActivity(intentKeeper1);
                break;
            case R.id.fg_me_account_balance:
                Intent intentAccountBalance = new Intent(getActivity(), BalanceActivity.class);
                startActivity(intentAccountBalance);
                break;
            case R.id.fg_me_add_coupon:
                Intent intentAddCoupon = new Intent(getActivity(), CouponAddActivity.class);
                startActivity(intentAddCoupon);
                break;
            case R.id.fg_me_update_lay:
                checkVersion();
                break;
            case R.id.ll_call_phone:
                //拨打电话
                String telephone = "02100000000";
                SDKActionUtils.callPhone(getActivity(), telephone);
                break;
            case R.id.btn_exit_login:
                // If logout throws synchronously, the stack trace is printed and the user-type
                // screen is still started, so the user still leaves the account screen.
                try {
                    logout();
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intentLogin = new Intent(getActivity(), CheckUserTypeActivity.class);
                    startActivity(intentLogin);
                }
                break;
        }
    }

    private void logout() {
        // Shows the progress dialog that both observer callbacks dismiss.
        showHttpDialog();
        // The request runs on the io scheduler and delivers on the main thread, where the dialog
        // may be touched; success only dismisses the dialog, and an error is logged with its code
        // and message first.
        DataManager.getInstance()
                .onLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        LogUtil.e("MeFragment--logout", code + " : " + msg);
                        dismissHttpDialog();
                    }
                });

        // Runs right after subscribing, without waiting for the server reply, so local sign-out
        // happens even when the request fails.
        AppApplication.getInstance().logout(getActivity(), false);
        // Finishes each activity held in AppApplication.lists before the user-type screen is
        // started.
        for (Activity activity : AppApplication.lists) {
            activity.finish();
        }
        // The intent's component is built from the application context, while the start itself
        // still goes through this fragment.
        Intent intent = new Intent(AppApplication.applicationContext, CheckUserTypeActivity.class);
        startActivity(intent);
    }

    /**
     * 版本更新
     */
    private void checkVersion() {
        // When VersionCallBack reports an update, its content and url go straight into
        // DialogUtil's update dialog; the true flag is passed through unchanged.
        PublicRequest.getVersion(getActivity(), true, new VersionCallBack() {
            @Override
            public void onUpdateVersion(String content, String url) {
                DialogUtil.showUpdateVersionDialog(getActivity(), content, url);
            }
        });
    }


}
