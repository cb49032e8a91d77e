/*
 * Drives a payment password change in two modes held in type: 0 checks the current password with
 * the server, 1 sets a new one. The starting mode comes from the TYPE intent extra. A successful
 * check moves to mode 1, a successful set returns to mode 0, and a matching result from the
 * forgot-password screen jumps straight to mode 1. In either mode the widget's finish callback
 * stores the entry, the submit button sends it with the clinic id and a key from
 * Encrypted.getMdKey, and setStyle relabels the buttons for the current mode.
 */
package com.talnono.doctor.ui.me.balance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.me.safety.SafetyMobileActivity;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;
import com.talnono.doctor.view.PayPwdEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class PayPwdActivity extends BaseActivity {
    /**
     * Intent extra key read once in initViews; 0 or absent starts by checking the current
     * password, 1 starts by setting a new one.
     */
    public static final String TYPE = "type";

    @BindView(R.id.ac_pay_pwd_edit)
    PayPwdEditText acPayPwdEdit;
    @BindView(R.id.ac_pay_pwd_forget_btn)
    TextView forgetBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_pay_pwd_btn)
    TextView acPayPwdBtn;

    /**
     * Reset to null after each successful request, so the submit guard rejects presses until the
     * cleared widget reports a new entry.
     */
    private String password = null;
    /**
     * Rebuilt on each accepted press; only the key derived from it, mdkey, goes into the request.
     */
    private Map<String, Object> params;
    private String mdkey;
    private int type = 0;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_pay_pwd;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 页面数据初始化
     */
    private void initViews() {
        titleText.setText(R.string.payment_password);
        // Read before setStyle so the first labels match the requested mode.
        type = getIntent().getIntExtra(TYPE, 0);
        setStyle();
        acPayPwdEdit.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 40);
        acPayPwdEdit.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Filled in only when the input widget reports a finished entry. The submit guard
                // also compares it with what the box holds, so a digit deleted since is not sent.
                password = str;
                // Green marks the button as ready; setStyle and a successful set turn it back to
                // gray.
                acPayPwdBtn.setBackgroundResource(R.drawable.bg_green_radius_null);
            }
        });
        forgetBtn.setText(new TextStyleSpannable().addTextAndStyle(new TextStyle().setText("忘记支付密码")
                .setTextColorSpan(Color.BLUE).setUnderlineSpan(true)).toSpannableString());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ac_pay_pwd_btn, R.id.ac_pay_pwd_forget_btn, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_pay_pwd_btn:
                // No request is sent unless the box holds a finished entry.
                if (StringUtil.isStringNull(password) || !password.equals(acPayPwdEdit.getText())) {
                    ToastUtil.showShortCenter(this, "请输入密码");
                    break;
                }
                params = new HashMap<>();
                params.put("clinic_id", AppApplication.getClinicId());
                params.put("paymentPassword",password);
                // The key is computed from both map entries, so it must be derived after the
                // password is put in params and before either request uses it.
                mdkey = Encrypted.getMdKey(params);
                // Any other type value sends nothing once the key is computed.
                switch (type) {
                    case 0:
                        checkPassword();
                        break;
                    case 1:
                        setPassword();
                        break;
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_pay_pwd_forget_btn:
                Intent intent = new Intent(this, SafetyMobileActivity.class);
                // Request code 1001 is what onActivityResult checks on return.
                intent.putExtra("isForgetPayPwd", true);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * 设置新密码
     */
    private void setPassword() {
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postSetPayPassword(AppApplication.getClinicId(), password, mdkey);
        BaseTask baseTask = new BaseTask(PayPwdActivity.this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // Clearing both the widget and password forces a new finished entry before another
                // press passes the guard.
                acPayPwdEdit.clearText();
                password = null;
                ToastUtil.showShortCenter(PayPwdActivity.this, "新支付密码设置成功");
                acPayPwdBtn.setBackgroundResource(R.drawable.bg_gray_radius_null);
                dismissHttpDialog();
                // Back to mode 0, so a further change again starts by checking the current
                // password.
                type = 0;
                setStyle();
            }

            @Override
            public void onFail(int failCode) {
                // Only the dialog is dismissed; the mode, the widget text and the stored password
                // stay, so the user can press again.
                dismissHttpDialog();
            }
        });
    }

    /**
     * 验证原密码
     */
    private void checkPassword() {
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postCheckPayPassword(AppApplication.getClinicId(), password, mdkey);
        BaseTask baseTask = new BaseTask(PayPwdActivity.this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // Switching to mode 1 before setStyle makes the relabel show the set-new step, and
                // the entry is cleared so the verified password is not resent as the new one.
                type = 1;
                acPayPwdEdit.clearText();
                password = null;
                ToastUtil.showShortCenter(PayPwdActivity.this, "原支付密码验证成功");
                setStyle();
                dismissHttpDialog();
            }

            @Override
            public void onFail(int failCode) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * Relabels the submit button and shows the forgot link only in mode 0; every call also resets
     * the button to gray, undoing the ready color from onFinish.
     */
    private void setStyle() {
        switch (type) {
            case 0:
                acPayPwdBtn.setText("验证原支付密码");
                forgetBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                acPayPwdBtn.setText("设置新支付密码");
                forgetBtn.setVisibility(View.GONE);
                break;
        }
        acPayPwdBtn.setBackgroundResource(R.drawable.bg_gray_radius_null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must be 1001; then the check step is skipped and the
        // screen goes to mode 1.
        if (requestCode == 1001 && resultCode == 1001) {
            type = 1;
            setStyle();
        }
    }
}
