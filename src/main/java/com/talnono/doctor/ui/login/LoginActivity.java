/*
 * A login screen that sets its title by role, doctor or manager, and signs out of the chat service
 * each time it is built. It hands the typed credentials to LoginUtil. Two text watchers keep the
 * login button's background in step with whether both fields have content. onClick dispatches the
 * password visibility toggle, the keep-login switch, login and the forgot-password route by view
 * id, and a successful login starts MainActivity.
 */
package com.talnono.doctor.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.chat.ChatHelper;
import com.talnono.doctor.ui.MainActivity;
import com.talnono.doctor.utils.LoginUtil;
import com.talnono.doctor.utils.StringUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_confirm_yan)
    ImageView ivConfirmYan;
    @BindView(R.id.ll_keep_login)
    LinearLayout llKeepLogin;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_wx_login)
    LinearLayout btnWxLogin;
    @BindView(R.id.iv_keep_login)
    ImageView ivKeepLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * True while the password is hidden, so the first tap on the eye icon shows it.
     */
    private boolean isWatch = true;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParams(Bundle params) {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBack.setVisibility(View.GONE);
        // This title is replaced straight away by one of the role titles below.
        titleText.setText(R.string.login);
        AppApplication.lists.add(this);
        if (AppApplication.isDoctor()) {
            titleText.setText("医生登录");
        } else {
            titleText.setText("管理员登录");
        }

        // Runs each time the login screen is built. All three callbacks are empty, so success,
        // error and progress are ignored.
        logoutIM();

        btnLogin.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        ivConfirmYan.setOnClickListener(this);
        llKeepLogin.setOnClickListener(this);
        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The password is trimmed but the new username text is checked raw, so a username made
            // only of spaces still counts as filled. For example, "  " plus "pw" turns the button
            // green. Only the background changes; the button stays clickable either way.
            @Override
            public void afterTextChanged(Editable s) {
                String mPassword = edtPassword.getText().toString().trim();
                if (!StringUtil.isStringNull(mPassword) && s.toString().length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.bg_green_radius_null);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_gray_radius_null);
                }
            }
        });
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This mirrors the username watcher: the username is trimmed and the new password text
            // is checked raw.
            @Override
            public void afterTextChanged(Editable s) {
                String mUsername = edtUsername.getText().toString().trim();
                if (!StringUtil.isStringNull(mUsername) && s.toString().length() > 0) {
                    btnLogin.setBackgroundResource(R.drawable.bg_green_radius_null);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_gray_radius_null);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 退出环信账号
     */
    private void logoutIM() {
        ChatHelper.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm_yan://查看密码
                if (isWatch) {
                    isWatch = false;
                    //显示密码
                    edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable editable = edtPassword.getText();
                    Selection.setSelection(editable, editable.length());

                } else {
                    isWatch = true;
                    //隐藏密码
                    edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    Editable editable = edtPassword.getText();
                    Selection.setSelection(editable, editable.length());
                }
                break;
            case R.id.ll_keep_login://保持登录
                // The icon's selected state is the keep-login flag that is read when login is
                // tapped.
                ivKeepLogin.setSelected(!ivKeepLogin.isSelected());
                break;
            case R.id.btn_login://登录
                // Both values are trimmed before they reach LoginUtil. The builder collects the
                // username, password, keep-login flag and callback, and build().login() starts the
                // attempt.
                String mUsername = edtUsername.getText().toString().trim();
                String mPassword = edtPassword.getText().toString().trim();
                LoginUtil.newInstance(this).setmUsername(mUsername).setmPassword(mPassword)
                        .setIvKeepLogin(ivKeepLogin.isSelected()).setLoginCallBack(new LoginUtil.LoginCallBack() {
                    @Override
                    public void onLoginSuccess() {
                        // This screen is not finished in this callback, so it stays in the back
                        // stack under MainActivity.
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }).build().login();
                break;
            case R.id.btn_wx_login://微信登录

                ToastUtil.showShortCenter(getApplicationContext(), "微信登录");
                break;
            case R.id.tv_forget://忘记密码
                // Doctors get the phone-only reset screen, and every other role gets
                // ForgetActivity.
                if (AppApplication.isDoctor()) {
                    ForgetOfDoctorActivity.actionStart(this);
                } else {
                    ForgetActivity.actionStart(this);
                }
                break;
            default:
                break;
        }
    }

}
