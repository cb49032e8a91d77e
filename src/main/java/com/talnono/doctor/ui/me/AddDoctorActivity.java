/*
 * Screen where the user enters an invite code to join a clinic. submit() trims the code, and if it
 * is empty shows the field's hint as a toast instead of sending anything. Otherwise it posts the
 * code with the stored doctorId through DataManager, runs the request on the RxJava io scheduler
 * and handles the result on the main thread. There a success toast, or the server's error message,
 * is shown. The @BindView fields are filled by ButterKnife in onCreate.
 */
package com.talnono.doctor.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * 加入医馆
 */
public class AddDoctorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife resolves these from the layout ids when bind(this) runs in onCreate; they stay
     * null before that.
     */
    @BindView(R.id.title_back)
    ImageView    titleBack;
    @BindView(R.id.title_text)
    TextView     titleText;
    @BindView(R.id.edt_invite)
    EditText     edtInvite;
    @BindView(R.id.btn_submit)
    TextView     btnSubmit;

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // The back arrow and the submit button share this activity as their listener, and onClick
        // tells them apart by view id.
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.join_clinic);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's content view, so this needs the content
        // view to be set first, which is why it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 申请提交
     */
    private void submit() {
        // Trimming makes input of only spaces count as empty, so "  " becomes "" and is rejected
        // below.
        String mInvite = edtInvite.getText().toString().trim();
        String doctorId = P.getString(AddDoctorActivity.this, "doctorId");
        if (TextUtils.isEmpty(mInvite)) {
            // No request is made for an empty code; the field's hint text doubles as the prompt.
            ToastUtil.showShortCenter(AddDoctorActivity.this, edtInvite.getHint().toString());
        } else {
            // The network work runs on the io scheduler, and callbacks return on the main thread
            // so the toasts are shown from the UI thread.
            DataManager.getInstance().postJoinClinic(mInvite, doctorId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<EmptyBean>() {
                        @Override
                        protected void onHandleSuccess(EmptyBean emptyBean) {
                            // Success only shows a toast; the screen stays open and the field
                            // keeps its text.
                            ToastUtil.showShortCenter(getApplicationContext(), getString(R.string.succeed_in));
                        }

                        @Override
                        protected void onHandleError(int code, String msg) {
                            // The server's message is shown to the user and also logged as
                            // code:msg under this class's tag.
                            ToastUtil.showShortCenter(getApplicationContext(), msg);
                           LogUtil.e("AddDoctorActivity",  code + ":" + msg);
                        }
                    });
        }
    }
}
