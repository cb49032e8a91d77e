/*
 * Sets the account's safety password from a single text field. onClick routes the submit button to
 * submit, which checks that the field is not empty. It then reads the manager and clinic ids from
 * stored values through P and posts all three through DataManager as an RxJava stream. The request
 * runs on the IO scheduler and its result is delivered on the main thread, where either callback
 * closes the progress dialog and shows a toast. The screen stays open after success.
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

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.EmptyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SafetyPassActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_safety_password_edt)
    EditText acSafetyPasswordEdt;
    @BindView(R.id.ac_safety_password_btn)
    TextView btnSubmit;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_safety_password;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.set_safety_password);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are only assigned after this bind call, and initView relies on them.
        ButterKnife.bind(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_safety_password_btn:
                submit();
                break;
        }
    }

    private void submit() {
        String safetyPwd = acSafetyPasswordEdt.getText().toString().trim();
        // Both ids are read before validation, even when an empty password makes submit return
        // early.
        String mangeId = P.getString(this, "manager_id");
        String clinicId = P.getString(this, "clinic_id");
        // trim has already removed surrounding spaces, so a password of only spaces counts as
        // empty and the field's hint is shown instead.
        if (null == safetyPwd || safetyPwd.isEmpty()) {
            ToastUtil.showShortCenter(this, acSafetyPasswordEdt.getHint().toString());
            return;
        }
        showHttpDialog();

        DataManager.getInstance().postSafetyPassword(safetyPwd, mangeId, clinicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<List<EmptyBean>>() {

                    @Override
                    protected void onHandleSuccess(List<EmptyBean> EmptyBean) {
                        dismissHttpDialog();
                        // Success only shows a toast; the password stays in the field and the
                        // activity is not finished.
                        ToastUtil.showShortCenter(SafetyPassActivity.this.getApplicationContext(), getString(R.string.set_up_the_success));
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        // The server message is shown as is and logged with its code; for example,
                        // code 401 with message x gives the log text 401:x.
                        ToastUtil.showShortCenter(SafetyPassActivity.this.getApplicationContext(), msg);
                        LogUtil.e(SafetyPassActivity.class.getSimpleName(), code + ":" + msg);
                    }
                });
    }
}
