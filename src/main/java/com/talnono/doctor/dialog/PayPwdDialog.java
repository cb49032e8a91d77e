/*
 * Centered dialog that collects a payment password and checks it with the server. When input is
 * finished, validatePwd posts the clinic id and the password together with a signature over both.
 * On success it calls the caller's ValidatePwdInterface and then closes. On failure it only hides
 * the loading dialog, so the user can enter the password again.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.view.PayPwdEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PayPwdDialog extends BaseDialog {

    private PayPwdEditText payPwdEditText;
    private ValidatePwdInterface validatePwdInterface;

    public PayPwdDialog(Context context, ValidatePwdInterface validatePwdInterface) {
        super(context, R.style.dialog);
        setContentView(R.layout.dg_pay_pwd);
        initWindow(Gravity.CENTER, 1.0);
        this.validatePwdInterface = validatePwdInterface;
        payPwdEditText = findViewById(R.id.dg_pay_pwd_edit);
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 40);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                validatePwd(pwd);
            }
        });
    }

    /**
     * The signature map has to hold exactly the values passed to postValidatePwd.
     */
    private void validatePwd(final String pwd) {
        showHttpDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", AppApplication.getClinicId());
        params.put("paymentPassword", pwd);
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postValidatePwd(AppApplication.getClinicId(), pwd, mdkey);
        BaseTask baseTask = new BaseTask(mContext, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dismissHttpDialog();
                // The callback runs before this dialog closes. For PayDialog that means the
                // payment request starts first.
                validatePwdInterface.validate();
                dismiss();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * Implemented by PayDialog to continue a balance payment once the password is accepted.
     */
    public interface ValidatePwdInterface {
        void validate();
    }
}
