/*
 * Walks a user through password recovery in four steps shown as stacked layouts: enter an account,
 * pick one of the verification methods the server reports for it, pass that check, then set a new
 * password. The int field page records the visible step, and back() uses it to step backwards or
 * close the screen. getSecurityByAccount fills account, bindMobile, securityProblem and
 * securityPassword from the server response, and every later request reads those fields rather
 * than the first input box. Each successful verification leads to showChangePasswordLayout, and
 * setNewPassword sends the final change.
 */
package com.talnono.doctor.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.toolbar.BaseToolbar;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.EncryptedUtil;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.forget.SecurityByAccountBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.PublicRequest;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.interf.DefaultCallBack;
import com.talnono.doctor.utils.SendSmsTimerUtil;
import com.talnono.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four radio buttons mark the current step, and each transition checks the button for the
     * step it shows.
     */
    @BindView(R.id.ac_forget_account_one_rb)
    RadioButton acForgetAccountOneRb;
    @BindView(R.id.ac_forget_account_two_rb)
    RadioButton acForgetAccountTwoRb;
    @BindView(R.id.ac_forget_account_three_rb)
    RadioButton acForgetAccountThreeRb;
    @BindView(R.id.ac_forget_account_four_rb)
    RadioButton acForgetAccountFourRb;
    @BindView(R.id.ac_forget_main1_confirm)
    TextView acForgetMain1Confirm;
    @BindView(R.id.ac_forget_main1_edit)
    EditText acForgetMain1Edit;
    @BindView(R.id.ac_forget_main2_phone)
    TextView acForgetMain2Phone;
    @BindView(R.id.ac_forget_main2_problem)
    TextView acForgetMain2Problem;
    @BindView(R.id.ac_forget_main2_password)
    TextView acForgetMain2Password;
    @BindView(R.id.ac_forget_main2_phone_get)
    TextView acForgetMain2PhoneGet;
    @BindView(R.id.ac_forget_main2_phone_confirm)
    TextView acForgetMain2PhoneConfirm;
    @BindView(R.id.ac_forget_main2_problem_confirm)
    TextView acForgetMain2ProblemConfirm;
    @BindView(R.id.ac_forget_main2_password_confirm)
    TextView acForgetMain2PasswordConfirm;
    @BindView(R.id.ac_forget_main3_confirm)
    TextView acForgetMain3Confirm;
    @BindView(R.id.ac_forget_main4_login)
    TextView acForgetMain4Login;

    @BindView(R.id.ac_forget_main2_phone_mobile)
    TextView acForgetMain2PhoneMobile;          //手机号
    @BindView(R.id.ac_forget_main2_problem_text)
    TextView acForgetMain2ProblemText;          //密保问题
    @BindView(R.id.ac_forget_main2_phone_code)
    EditText acForgetMain2PhoneCode;            //验证码
    @BindView(R.id.ac_forget_main2_problem_edit)
    EditText acForgetMain2ProblemEdit;          //密保问题答案
    @BindView(R.id.ac_forget_main2_password_edit)
    EditText acForgetMain2PasswordEdit;         //密保答案
    @BindView(R.id.ac_forget_main3_new_ed)
    EditText acForgetMain3NewEd;                //新密码
    @BindView(R.id.ac_forget_main3_re_ed)
    EditText acForgetMain3ReEd;                 //重复新密码

    /**
     * Screen codes: 0 is account entry, 1 is method choice, 10 is the phone code, 11 is the
     * question answer, 12 is the security password, 2 is the new password and 3 is finished.
     * back() acts only on these values.
     */
    private int page = 0;
    private LinearLayout mainOneLayout;
    private LinearLayout mainTwoLayout;
    private LinearLayout mainPhoneLayout;
    private LinearLayout mainProblemLayout;
    private LinearLayout mainPasswordLayout;
    private LinearLayout mainThreeLayout;
    private LinearLayout mainFourLayout;
    private SendSmsTimerUtil sendSmsTimerUtil;
    //当前显示的安全验证布局
    private LinearLayout securityLayout = null;
    private String bindMobile;                      //绑定的手机号
    private String securityProblem;                 //密保问题
    private String securityPassword;                //密保答案
    /**
     * Taken from the server response rather than the typed text, and used as the account in every
     * later verification and in the password change.
     */
    private String account;                         //非绑定手机号账号，修改密码时传输

    public static void actionStart(Context context) {
        StartActivityUtil.startActivity(context, ForgetActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.ac_forget;
    }

    @Override
    protected void initParams(Bundle params) {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        // The toolbar arrow runs back(), so it walks back through the steps instead of closing the
        // screen at once.
        toolBarBuilder.setRsIdTitle(R.string.retrieve_password)
                .setOnClickListener(new BaseToolbar.OnClickListener() {
                    @Override
                    public void navigationOnClick(View v) {
                        back();
                    }

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return false;
                    }
                })
                .build();
        // The code-request button is handed to SendSmsTimerUtil together with a colour string, and
        // start() is called on it before each code request.
        sendSmsTimerUtil = new SendSmsTimerUtil(acForgetMain2PhoneGet, "#dddddd");
        mainOneLayout = findViewById(R.id.ac_forget_one);
        mainTwoLayout = findViewById(R.id.ac_forget_two);
        mainPhoneLayout = findViewById(R.id.ac_forget_two_phone);
        mainProblemLayout = findViewById(R.id.ac_forget_two_problem);
        mainPasswordLayout = findViewById(R.id.ac_forget_two_password);
        mainThreeLayout = findViewById(R.id.ac_forget_three);
        mainFourLayout = findViewById(R.id.ac_forget_four);
        acForgetMain1Confirm.setOnClickListener(this);
        acForgetMain2Phone.setOnClickListener(this);
        acForgetMain2Problem.setOnClickListener(this);
        acForgetMain2Password.setOnClickListener(this);
        acForgetMain2PhoneGet.setOnClickListener(this);
        acForgetMain2PhoneConfirm.setOnClickListener(this);
        acForgetMain2ProblemConfirm.setOnClickListener(this);
        acForgetMain2PasswordConfirm.setOnClickListener(this);
        acForgetMain3Confirm.setOnClickListener(this);
        acForgetMain4Login.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //重新获取验证码
            case R.id.ac_forget_main2_phone_get:
                sendSmsTimerUtil.start();
                //发送短信请求
                PublicRequest.getVerificationCode(bindMobile, "fogPassword", "manager", ForgetActivity.this);
                break;
            //绑定手机验证
            case R.id.ac_forget_main2_phone_confirm:
                mobileVerification();
                break;
            //根据账号查询密保信息
            case R.id.ac_forget_main1_confirm:
                getSecurityByAccount();
                break;
            //绑定手机号
            case R.id.ac_forget_main2_phone:
                // Each method button swaps step two for its own layout and sets page to its code
                // from 10 to 12, so back() returns to step two.
                showSecurityLayout(mainPhoneLayout);
                acForgetMain2PhoneMobile.setText(bindMobile);
                page = 10;
                break;
            //密保问题
            case R.id.ac_forget_main2_problem:
                showSecurityLayout(mainProblemLayout);
                acForgetMain2ProblemText.setText(securityProblem);
                page = 11;
                break;
            //密保答案
            case R.id.ac_forget_main2_password:
                showSecurityLayout(mainPasswordLayout);
                page = 12;
                break;
            //密保答案的确认按钮
            case R.id.ac_forget_main2_password_confirm:
                passwordVerification();
                break;
            //密保问题答案验证
            case R.id.ac_forget_main2_problem_confirm:
                problemVerification();
                break;
            //修改密码confirm
            case R.id.ac_forget_main3_confirm:
                setNewPassword();
                break;
            //跳转登录
            case R.id.ac_forget_main4_login:
                finish();
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                break;
            // Uses the same backward walk as the toolbar arrow.
            case R.id.title_back:
                back();
                break;
        }
    }

    private void back() {
        // Each case hides the current layout, shows the previous one and lowers page. For example,
        // from 11 the question layout is hidden and page returns to 1. Pages 0 and 3 close the
        // screen with the same slide-out as the login button, and any other value does nothing.
        switch (page) {
            case 1:
                mainTwoLayout.setVisibility(View.GONE);
                mainOneLayout.setVisibility(View.VISIBLE);
                acForgetAccountOneRb.setChecked(true);
                page = 0;
                break;
            case 2:
                // showChangePasswordLayout has already hidden the verification layouts, so going
                // back from step three shows only the method choice.
                mainThreeLayout.setVisibility(View.GONE);
                mainTwoLayout.setVisibility(View.VISIBLE);
                acForgetAccountTwoRb.setChecked(true);
                page = 1;
                break;
            case 10:
            case 11:
            case 12:
                securityLayout.setVisibility(View.GONE);
                mainTwoLayout.setVisibility(View.VISIBLE);
                page = 1;
                break;
            case 0:
            case 3:
                finish();
                overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                break;
        }

    }

    //根据账号查询密保信息的接口调用
    private void getSecurityByAccount() {
        String account = acForgetMain1Edit.getText().toString().trim();
        if (account == null || account.equals("")) {
            // An empty account shows the field's own hint as the toast message.
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain1Edit.getHint().toString());
            return;
        }
        String mdkey;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account", account);
        // mdkey is computed from a map holding the same values as the call arguments, so a new
        // parameter has to go into both the map and the call; problemVerification and
        // passwordVerification follow the same pattern.
        mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean<SecurityByAccountBean>> call = RetrofitBase.retrofitService().postSecurityByAccount(account, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<SecurityByAccountBean>() {
            @Override
            public void onSuccess(SecurityByAccountBean bean) {
                initSecurityData(bean);
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    /**
     * Moves to step two and shows only the methods that have data: a method button is hidden when
     * StringUtil.isStringNull holds for its value. For example, a response with a mobile number
     * and no question or password shows only the phone option, and if all three are empty, step
     * two shows no option.
     */
    private void initSecurityData(SecurityByAccountBean bean) {
        mainTwoLayout.setVisibility(View.VISIBLE);
        mainOneLayout.setVisibility(View.GONE);
        account = bean.getAccount();
        bindMobile = bean.getMobile();
        securityProblem = bean.getSecurity_question();
        securityPassword = bean.getSecurity_password();
        if (StringUtil.isStringNull(bindMobile)) {
            acForgetMain2Phone.setVisibility(View.GONE);
        } else {
            acForgetMain2Phone.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isStringNull(securityProblem)) {
            acForgetMain2Problem.setVisibility(View.GONE);
        } else {
            acForgetMain2Problem.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isStringNull(securityPassword)) {
            acForgetMain2Password.setVisibility(View.GONE);
        } else {
            acForgetMain2Password.setVisibility(View.VISIBLE);
        }
        // Setting page to 1 lets back() return to account entry.
        page = 1;
        acForgetAccountTwoRb.setChecked(true);
    }

    //将所选中的安全验证基质对应的界面显示
    private void showSecurityLayout(LinearLayout layout) {
        mainTwoLayout.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        securityLayout = layout;
    }

    //显示设置密码布局
    private void showChangePasswordLayout() {
        // Hides all three verification layouts rather than only securityLayout, then marks step
        // three.
        acForgetAccountThreeRb.setChecked(true);
        mainPhoneLayout.setVisibility(View.GONE);
        mainProblemLayout.setVisibility(View.GONE);
        mainPasswordLayout.setVisibility(View.GONE);
        mainThreeLayout.setVisibility(View.VISIBLE);
        page = 2;
    }

    //手机号认证方式
    private void mobileVerification() {
        String code = acForgetMain2PhoneCode.getText().toString().trim();
        if (StringUtil.isStringNull(code)) {
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain2PhoneCode.getHint().toString());
            return;
        }
        // The code is checked against bindMobile with the same "fogPassword" purpose used when it
        // was requested; only the success callback is given, and it opens step three.
        PublicRequest.checkMobile(bindMobile, code, "fogPassword", ForgetActivity.this, new DefaultCallBack() {
            @Override
            public void onDefaultSuccess(Object o) {
                showChangePasswordLayout();
            }
        });
    }

    //密保问题验证
    private void problemVerification() {
        String answer = acForgetMain2ProblemEdit.getText().toString().trim();
        if (StringUtil.isStringNull(answer)) {
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain2ProblemEdit.getHint().toString());
            return;
        }
        String mdkey;
        Map<String, Object> paramsMap = new HashMap<>();
        // account comes from the field filled by initSecurityData, not from the step-one input.
        paramsMap.put("account", account);
        paramsMap.put("securityAnswer", answer);
        mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postCheckSecurityAnswer(account, answer, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showChangePasswordLayout();
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    //密保答案验证
    private void passwordVerification() {
        String password = acForgetMain2PasswordEdit.getText().toString().trim();
        if (StringUtil.isStringNull(password)) {
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain2PasswordEdit.getHint().toString());
            return;
        }
        String mdkey;
        Map<String, Object> paramsMap = new HashMap<>();
        // The answer is checked against the recovered account, and success opens step three just
        // as the other two methods do.
        paramsMap.put("account", account);
        paramsMap.put("securityPassword", password);
        mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postCheckSecurityPassword(account, password, mdkey);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showChangePasswordLayout();
            }

            @Override
            public void onFail(int code) {
            }
        });
    }

    //设置新密码
    private void setNewPassword() {
        // Unlike the other inputs, these two values are not trimmed, so spaces typed around the
        // password are sent as part of it.
        String password = acForgetMain3NewEd.getText().toString();
        if (StringUtil.isStringNull(password)) {
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain3NewEd.getHint().toString());
            return;
        }
        String rePassword = acForgetMain3ReEd.getText().toString();
        if (StringUtil.isStringNull(rePassword)) {
            ToastUtil.showShortCenter(ForgetActivity.this, acForgetMain3ReEd.getHint().toString());
            return;
        }
        // For example, "abc12" and "abc13" both pass the empty checks but differ, so the mismatch
        // toast shows and nothing is sent.
        if (!password.equals(rePassword)) {
            ToastUtil.showShortCenter(ForgetActivity.this, "两次密码不一致，请确认输入正确");
            return;
        }
        //此处根据是否为医生账号判断修改类型
        String type = "manager";
        if (AppApplication.isDoctor()) {
            type = "doctor";
        }
        //修改密码
        List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                .setParams("account", account)
                .setParams("password", password)
                .setParams("type", type)
                .parts();
        Call<BaseBean> call = RetrofitBase.retrofitService().postChangePassword(parts);
        BaseTask baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // Success shows step four and sets page to 3, so back() then closes the screen.
                mainThreeLayout.setVisibility(View.GONE);
                mainFourLayout.setVisibility(View.VISIBLE);
                acForgetAccountFourRb.setChecked(true);
                page = 3;
            }

            @Override
            public void onFail(int code) {
            }
        });
    }
}
