/*
 * Changes the password of the signed-in user, with two request shapes chosen by
 * AppApplication.isDoctor. The same three fields serve both roles: for a doctor the first field is
 * the old password, and for others it is the account name, with the label switched to match. On
 * submit, checkIsEmpty validates the fields, and only if they pass does the chosen method build
 * multipart parts with EncryptedUtil.Builder, show the progress dialog and send the call through
 * BaseTask. The dialog is dismissed in both callbacks, and the screen finishes on success.
 */
package com.talnono.doctor.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.BaseActivity;
import com.duyangs.zbaselib.util.StartActivityUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.http.EncryptedUtil;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.StringUtil;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * 修改密码界面
 */
public class EditPassActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edt_old_pass)
    EditText edtOldPass;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.edt_old_log)
    TextView edtOldLog;

    public static void actionStart(Context context) {
        StartActivityUtil.startActivity(context, EditPassActivity.class);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_edit_pass;
    }

    @Override
    protected void initParams(Bundle params) {
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        initDefaultBaseToolbar(R.string.update_password);
        // Non-doctor users enter an account here instead of an old password, so the label is
        // changed; submitByClinic reads this same field as the account.
        if (!AppApplication.isDoctor()) {
            edtOldLog.setText("账号:");
        }
        btnSubmit.setOnClickListener(this);
        edtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button background follows the confirmation field, and clicks are not
                // blocked by it; checkIsEmpty still decides whether a request is sent.
                if (s.toString().length() > 0) {
                    btnSubmit.setBackgroundResource(R.drawable.bg_green_radius_null);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.bg_gray_radius_null);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    //修改密码（医生调用）：
    private void submitByDoctor() {
        String mOldPass = edtOldPass.getText().toString().trim();
        String mPassword = edtPassword.getText().toString().trim();
        String mConfirmPass = edtConfirmPassword.getText().toString().trim();
        // checkIsEmpty returns false only when every check passes, so the request is built only in
        // that case.
        if (!checkIsEmpty(true, mOldPass, mPassword, mConfirmPass)) {
            String doctorId = AppApplication.getDoctorId();
            List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                    .setParams("doctor_id", doctorId)
                    .setParams("oldpass", mOldPass)
                    .setParams("newpass", mConfirmPass)
                    .parts();
            // Both callbacks below dismiss this dialog, so it closes on success and on failure
            // alike.
            showHttpDialog();
            Call<BaseBean> call = RetrofitBase.retrofitService().postUpdatePassword(parts);
            BaseTask baseTask = new BaseTask<>(EditPassActivity.this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    dismissHttpDialog();
                    toast(R.string.password_set_success);
                    finish();
                }

                @Override
                public void onFail(int code) {
                    dismissHttpDialog();
                }
            });
        }
    }

    //修改密码（管理员调用）：
    private void submitByClinic() {
        String account = edtOldPass.getText().toString().trim();
        String mPassword = edtPassword.getText().toString().trim();
        String mConfirmPass = edtConfirmPassword.getText().toString().trim();
        // Non-doctor changes always send type "manager"; ForgetActivity.setNewPassword posts to
        // the same postChangePassword endpoint with "doctor" or "manager".
        String type = "manager";
        // The first field's value is sent as the account on this path.
        if (!checkIsEmpty(false, account, mPassword, mConfirmPass)) {
            List<MultipartBody.Part> parts = new EncryptedUtil.Builder()
                    .setParams("account", account)
                    .setParams("password", mConfirmPass)
                    .setParams("type", type)
                    .parts();
            showHttpDialog();
            Call<BaseBean> call = RetrofitBase.retrofitService().postChangePassword(parts);
            BaseTask baseTask = new BaseTask<>(EditPassActivity.this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    dismissHttpDialog();
                    toast(R.string.password_set_success);
                    finish();
                }

                @Override
                public void onFail(int code) {
                    dismissHttpDialog();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (AppApplication.isDoctor()) {
                    submitByDoctor();
                } else {
                    submitByClinic();
                }
                break;
        }
    }

    /**
     * Returns true when the input is not ready and false when it is. It checks in order: the first
     * field, the new password, the confirmation, then equality, and only the first failing check
     * shows its toast. For example, "abc", "pw1", "pw2" passes the three empty checks, fails
     * equality, shows the mismatch toast and returns true. isDoctor only picks the message for an
     * empty first field.
     */
    private boolean checkIsEmpty(boolean isDoctor, String account, String mPassword, String mConfirmPass) {
        boolean isEmpty = true;
        if (StringUtil.isStringNull(account)) {
            if (isDoctor) {
                toast(R.string.please_enter_your_old_password);
            } else {
                toast(getString(R.string.please_enter_your_account));
            }
        } else if (StringUtil.isStringNull(mPassword)) {
            toast(R.string.please_enter_new_password);
        } else if (StringUtil.isStringNull(mConfirmPass)) {
            toast(R.string.please_confirm_the_new_password);
        } else if (!mConfirmPass.equals(mPassword)) {
            toast(R.string.two_passwords_are_different);
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }
}
