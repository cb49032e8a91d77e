/*
 * Lets the user either bind a phone number to the account or, when started with the isForgetPayPwd
 * extra set to true, prove ownership of the already bound number before a payment password is
 * reset. initView reads a boolean once to pick the mode. onClick uses that boolean to choose the
 * verification-code API name and to decide whether the confirm button runs submit or
 * mobileVerification. In reset mode getBindMobile fetches the stored number into a disabled field,
 * so the code is requested and checked for that number. On success, bind mode finishes the screen
 * and reset mode returns result 1001 to the caller.
 */
package com.talnono.doctor.ui.me.safety;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.duyangs.zbaselib.util.ToastUtil;
import com.google.gson.Gson;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.PublicRequest;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.interf.DefaultCallBack;
import com.talnono.doctor.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SafetyMobileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its value is the same key initView reads with getBooleanExtra, so callers can use this
     * constant when putting the extra.
     */
    public static final String IS_GORGET_PAY_PWD = "isForgetPayPwd";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_safety_mobile_phone)
    EditText acSafetyMobilePhone;
    @BindView(R.id.ac_safety_mobile_code)
    EditText acSafetyMobileCode;
    @BindView(R.id.ac_safety_mobile_get)
    TextView acSafetyMobileGet;
    @BindView(R.id.ac_safety_mobile_confirm)
    TextView acSafetyMobileConfirm;
    /**
     * Set once from the intent in initView; false, which is also the default when the extra is
     * absent, means bind mode.
     */
    private boolean isForgetPayPwd = false;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_safety_mobile;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.binding_mobile);
        acSafetyMobileGet.setOnClickListener(this);
        acSafetyMobileConfirm.setOnClickListener(this);
        isForgetPayPwd = getIntent().getBooleanExtra("isForgetPayPwd", false);
        // In reset mode the field is locked so the user cannot type in another number; it stays
        // empty if getBindMobile fails.
        if (isForgetPayPwd) {
            acSafetyMobilePhone.setEnabled(false);
            getBindMobile();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_safety_mobile_get:
                // The API name sent with the code request depends on the mode: bind mode sends
                // bindmobile and reset mode sends checkMobile; the phone text is passed on without
                // validation here.
                String api = "bindmobile";
                if (isForgetPayPwd) {
                    api = "checkMobile";
                }
                PublicRequest.getVerificationCode(acSafetyMobilePhone.getText().toString().trim(), api, "manager", this);
                break;
            case R.id.ac_safety_mobile_confirm:
                // Reset mode returns right away so that submit, which would bind the number, never
                // runs.
                if (isForgetPayPwd) {
                    mobileVerification();
                    return;
                }
                submit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound view fields are null until this runs, so any code touching the views must come
        // after it.
        ButterKnife.bind(this);
    }

    private void submit() {
        String mobile = acSafetyMobilePhone.getText().toString().trim();
        // A number that fails StringUtil.checkPhoneNumber stops here with a toast, before any
        // dialog or request.
        if (null == mobile || !StringUtil.checkPhoneNumber(mobile)) {
            ToastUtil.showShortCenter(this, getString(R.string.please_set_mobile));
            return;
        }
        String code = acSafetyMobileCode.getText().toString().trim();
        if (StringUtil.isStringNull(code)) {
            // An empty code shows the code field's own hint text as the toast.
            ToastUtil.showShortCenter(this, acSafetyMobileCode.getHint().toString());
            return;
        }
        String type = "bindmobile";
        // The map carries the same five values passed to postBindMobile and is used only to derive
        // mdkey, so both must be kept in step when a parameter changes.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", mobile);
        paramsMap.put("manager_id", AppApplication.getManagerId());
        paramsMap.put("clinic_id", AppApplication.getClinicId());
        paramsMap.put("code", code);
        paramsMap.put("type", type);
        String mdkey = Encrypted.getMdKey(paramsMap);
        showHttpDialog();
        Call<BaseBean> call = RetrofitBase.retrofitService().postBindMobile(mobile,
                AppApplication.getManagerId(), AppApplication.getClinicId(),
                code, type,
                mdkey);
        BaseTask baseTask = new BaseTask<BaseBean>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {

            @Override
            public void onSuccess(Object result) {
                dismissHttpDialog();
                ToastUtil.showShortCenter(SafetyMobileActivity.this, "手机绑定成功");
                finish();
            }

            @Override
            public void onFail(int errCode) {
                dismissHttpDialog();
            }
        });

    }

    /**
     * Asks the server for the number bound to the current manager; no progress dialog is shown,
     * and a failure is ignored, leaving the locked field empty.
     */
    private void getBindMobile() {
        Map<String, Object> params;
        params = new HashMap<>();
        params.put("manager_id", AppApplication.getManagerId());
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean> call = RetrofitBase.retrofitService().postCheckMobile(AppApplication.getManagerId(), mdkey);
        BaseTask baseTask = new BaseTask<BaseBean>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {

            @Override
            public void onSuccess(Object result) {
                // The result is serialized with Gson and re-parsed with fastjson just to read its
                // mobile field; a missing field yields null, which checkBindMobile ignores.
                String mobile = JSON.parseObject(new Gson().toJson(result)).getString("mobile");
                checkBindMobile(mobile);
            }

            @Override
            public void onFail(int errCode) {

            }
        });
    }

    /**
     * A null or empty number leaves the phone field untouched.
     */
    public void checkBindMobile(String mobile) {
        if (StringUtil.isStringNull(mobile)) {
            return;
        }
        acSafetyMobilePhone.setText(mobile);
    }

    private void mobileVerification() {
        // The number is not validated because in this mode it comes from the server-filled, locked
        // field.
        String mobile = acSafetyMobilePhone.getText().toString().trim();
        String code = acSafetyMobileCode.getText().toString().trim();
        if (StringUtil.isStringNull(code)) {
            ToastUtil.showShortCenter(this, acSafetyMobileCode.getHint().toString());
            return;
        }
        showHttpDialog();
        // Only the success path is handled here, and the progress dialog is closed inside that
        // callback.
        PublicRequest.checkMobile(mobile, code, "checkMobile", this, new DefaultCallBack() {
            @Override
            public void onDefaultSuccess(Object result) {
                dismissHttpDialog();
                backPayPwdActivity();
            }
        });
    }

    private void backPayPwdActivity() {
        ToastUtil.showShortCenter(this, "手机号码验证成功，请设置新支付密码");
        // A caller that started this screen for a result receives code 1001 before the screen
        // closes.
        setResult(1001);
        finish();
    }
}
