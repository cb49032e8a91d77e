/*
 * Drives a password reset as panels that are swapped inside one screen. In the phone panel an SMS
 * code is requested and then checked, the next panel takes the new password twice, and the final
 * panel's button closes the screen. onClick routes each button by view id to a step method, and
 * each successful server call hides the current panel and shows the next one. The phone number
 * from the first step is kept in bindMobile and later sent as the account with the new password,
 * so the steps must run in that order.
 */
package com.talnono.doctor.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.EncryptedUtil;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.PublicRequest;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.interf.DefaultCallBack;
import com.talnono.doctor.utils.SendSmsTimerUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * 医生忘记密码界面
 */
public class ForgetOfDoctorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    // 修改密码
    @BindView(R.id.ac_forget_main3_new_ed)
    EditText acForgetMain3NewEd;          //新密码
    @BindView(R.id.ac_forget_main3_re_ed)
    EditText acForgetMain3ReEd;          //确认密码
    @BindView(R.id.ac_forget_main3_confirm)
    TextView acForgetMain3Confirm;        //确定
    @BindView(R.id.ac_forget_main4_login)
    TextView acForgetMain4Login;        //去登录
    //获取验证码
    @BindView(R.id.ac_forget_main2_phone_mobile)
    EditText acForgetMain2PhoneMobile;    //手机号码
    @BindView(R.id.ac_forget_main2_phone_code)
    EditText acForgetMain2PhoneCode;         //验证码
    @BindView(R.id.ac_forget_main2_phone_get)
    TextView acForgetMain2PhoneGet;       //获取验证码
    @BindView(R.id.ac_forget_main2_phone_confirm)
    TextView acForgetMain2PhoneConfirm;   //确定


    /**
     * These panel layouts are found by id in initView rather than through ButterKnife. Moving
     * between steps is done only by changing their visibility.
     */
    private LinearLayout mainPhoneLayout;
    private LinearLayout mainThreeLayout;
    private LinearLayout mainFourLayout;

    /**********************数据项************************/
    private int page = 0;
    private LinearLayout securityLayout = null;
    private String account;             //账号

    /**
     * Set from the phone field whenever a code is requested or checked, and reused as the account
     * in setNewPassword.
     */
    private String bindMobile;          //绑定手机号码
    private String securityProblem;     //密保问题
    private String securityPassword;    //答案

    /**
     * A countdown helper tied to the get-code button. It is created in initView and started each
     * time a code is requested with a non-empty phone number.
     */
    private SendSmsTimerUtil sendSmsTimerUtil;

    /**
     * LoginActivity opens this screen when the app is running in doctor mode.
     */
    public static void actionStart(Context context) {
        StartActivityUtil.startActivity(context, ForgetOfDoctorActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_forget_doctor;
    }

    @Override
    protected void initParams(Bundle params) {

    }

    @Override
    protected void initView() {
        // This must run before any field is used below, because it fills the @BindView fields
        // through ForgetOfDoctorActivity_ViewBinding. The activity is then added to the
        // application-wide list that the other screens also join.
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        titleBack.setOnClickListener(this);//返回键点击事件
        titleText.setText(R.string.get_back_password);
        sendSmsTimerUtil = new SendSmsTimerUtil(acForgetMain2PhoneGet, "#dddddd");

        mainPhoneLayout = findViewById(R.id.ac_forget_two_phone);
        mainThreeLayout = findViewById(R.id.ac_forget_three);
        mainFourLayout = findViewById(R.id.ac_forget_four);

        // One listener, this activity, handles every button, and onClick tells them apart by view
        // id.
        acForgetMain2PhoneGet.setOnClickListener(this);
        acForgetMain2PhoneConfirm.setOnClickListener(this);
        acForgetMain3Confirm.setOnClickListener(this);
        acForgetMain4Login.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back://返回键点击事件
                back();
                break;
            case R.id.ac_forget_main2_phone_get:    //获取验证码
                // The trimmed number is stored in bindMobile even when nothing is sent. On empty
                // input the field's hint text is shown as the toast.
                bindMobile = acForgetMain2PhoneMobile.getText().toString().trim();
                if (StringUtil.isStringNull(bindMobile)) {
                    ToastUtil.showShortCenter(this, acForgetMain2PhoneMobile.getHint().toString());
                } else {
                    // The countdown starts before the request is made. The fixed strings
                    // "fogPassword" and "manager" are passed exactly as written, whatever the
                    // role.
                    sendSmsTimerUtil.start();
                    PublicRequest.getVerificationCode(bindMobile, "fogPassword", "manager", this);
                }

                break;
            case R.id.ac_forget_main2_phone_confirm: //移动电话密保----验证号码
                mobileVerification();
                break;

            case R.id.ac_forget_main3_confirm:    //新密码----设置密码
                setNewPassword();
                break;
            case R.id.ac_forget_main4_login:    //去登录
                // Finishing returns to the previous activity in the back stack.
                finish();
                break;
            default:
                break;
        }


    }

    private void back() {
        finish();
    }

    /**
     * 显示修改密码界面
     */
    private void showChangePasswordLayout() {
        // Moves from the phone step to the new-password step. It is reached only from the success
        // callback of the code check.
        mainPhoneLayout.setVisibility(View.GONE);
        mainThreeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 移动电话密保  验证号码
     */
    private void mobileVerification() {
        // The phone field is read again, so the number being checked, not the one used when the
        // code was requested, is what ends up in bindMobile. The phone is validated before the
        // code, and each empty field shows its own hint.
        bindMobile = acForgetMain2PhoneMobile.getText().toString().trim();
        if (StringUtil.isStringNull(bindMobile)) {
            ToastUtil.showShortCenter(this, acForgetMain2PhoneMobile.getHint().toString());
        } else {
            String code = acForgetMain2PhoneCode.getText().toString().trim();
            if (StringUtil.isStringNull(code)) {
                ToastUtil.showShortCenter(this, acForgetMain2PhoneCode.getHint().toString());
            } else {
                // Only success is handled here, and it advances to the new-password panel.
                PublicRequest.checkMobile(bindMobile, code, "fogPassword", this, new DefaultCallBack() {
                    @Override
                    public void onDefaultSuccess(Object result) {
                        showChangePasswordLayout();
                    }
                });
            }
        }

    }

    /**
     * 设置新密码
     */
    private void setNewPassword() {
        // The passwords are read without trimming, so leading and trailing spaces are kept and
        // count in the equality check. For example, "abc " and "abc" are reported as not matching.
        String password = acForgetMain3NewEd.getText().toString();
        if (StringUtil.isStringNull(password)) {
            ToastUtil.showShortCenter(this, acForgetMain3NewEd.getHint().toString());
        } else {
            String rePassword = acForgetMain3ReEd.getText().toString();
            if (StringUtil.isStringNull(rePassword)) {
                ToastUtil.showShortCenter(this, acForgetMain3ReEd.getHint().toString());
            } else {
                if (!password.equals(rePassword)) {
                    ToastUtil.showShortCenter(this, "两次密码不一致，请确认输入正确");
                } else {
                    // The role sent to the server is "doctor" when the app runs as a doctor, and
                    // "manager" otherwise.
                    String type = "manager";
                    if (AppApplication.isDoctor()) {
                        type = "doctor";
                    }
                    // The multipart form is built through EncryptedUtil. Its account is
                    // bindMobile, which holds the phone checked in the previous step.
                    List<MultipartBody.Part> parts = new EncryptedUtil.Builder().setParams("account", bindMobile)
                            .setParams("password", password).setParams("type", type).parts();

                    Call<BaseBean> call = RetrofitBase.retrofitService().postChangePassword(parts);

                    // BaseTask runs the call with this activity as its context and reports the
                    // result to the listener below.
                    BaseTask baseTask = new BaseTask<>(ForgetOfDoctorActivity.this, call);
                    baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                        @Override
                        public void onSuccess(Object result) {
                            // On success the new-password panel is replaced by the final panel
                            // with the go-to-login button.
                            mainThreeLayout.setVisibility(View.GONE);
                            mainFourLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onFail(int code) {

                        }
                    });

                }
            }
        }
    }
}
