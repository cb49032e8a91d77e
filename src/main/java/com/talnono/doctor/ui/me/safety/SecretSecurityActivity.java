/*
 * Lets the user set a security question and answer. initView builds a one-level picker over seven
 * fixed questions, and picking one writes its text into the question label. submit treats a label
 * that still equals the please_check_problem string as no choice, and it requires a non-empty
 * answer. It then posts the question text, answer, manager id and clinic id with an mdkey
 * signature computed from the same values. A successful response opens SecretSecurityToastDialog,
 * and failures are ignored.
 */
package com.talnono.doctor.ui.me.safety;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.SecretSecurityToastDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SecretSecurityActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_secret_security_problem_text)
    TextView acSecretSecurityProblemText;
    @BindView(R.id.ac_secret_security_problem_layout)
    LinearLayout acSecretSecurityProblemLayout;
    @BindView(R.id.ac_secret_security_answer)
    EditText acSecretSecurityAnswer;
    @BindView(R.id.ac_secret_security_confirm)
    TextView acSecretSecurityConfirm;
    /**
     * Built once in initView and reused each time the question row is tapped.
     */
    private OptionsPickerView problemPickerView;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_secret_security;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.secret_security);
        acSecretSecurityProblemLayout.setOnClickListener(this);
        acSecretSecurityConfirm.setOnClickListener(this);
        // The list is final because the anonymous selection listener reads it; the question text,
        // not its index, is what gets sent.
        final ArrayList<String> list = new ArrayList<>();
        list.add("您母亲的姓名是？");
        list.add("您父亲的姓名是？");
        list.add("您配偶的姓名是？");
        list.add("您的出生地是？");
        list.add("您指导老师的名字是？");
        list.add("对您影响最大的人是？");
        list.add("您的工号是？");
        // The listener writes the chosen question text into the label, which submit later reads
        // back.
        problemPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                acSecretSecurityProblemText.setText(list.get(options1));
            }
        }).setCyclic(false, false, false).build();
        // A single list makes this a one-level picker, so only options1 in the listener carries a
        // selection; for example, picking the third row gives options1 = 2 and list.get(2).
        problemPickerView.setPicker(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_secret_security_problem_layout:
                problemPickerView.show();
                break;
            case R.id.ac_secret_security_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        String problem = acSecretSecurityProblemText.getText().toString().trim();
        // The label text doubles as the selection state: while it still equals the
        // please_check_problem string, the user is asked to pick a question and nothing is sent.
        if (problem.equals(getString(R.string.please_check_problem))) {
            ToastUtil.showShortCenter(this, getString(R.string.please_check_problem));
            return;
        }

        String answer = acSecretSecurityAnswer.getText().toString().trim();
        // An answer that is empty after trim shows the answer field's hint as the toast.
        if (null == answer || answer.equals("")) {
            ToastUtil.showShortCenter(this, acSecretSecurityAnswer.getHint().toString());
            return;
        }

        // The map holds the same four values passed to postSafetyProblem and serves only to
        // compute mdkey, so both must change together.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("security_question", problem);
        paramsMap.put("security_answer", answer);
        paramsMap.put("manager_id", AppApplication.getManagerId());
        paramsMap.put("clinic_id", AppApplication.getClinicId());
        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postSafetyProblem(
                problem,
                answer,
                AppApplication.getManagerId(),
                AppApplication.getClinicId(), mdkey);
        // No progress dialog is shown for this request.
        BaseTask baseTask = new BaseTask<BaseBean>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {

            @Override
            public void onSuccess(Object result) {
                // The dialog opens on top of this screen, which is not finished.
                SecretSecurityToastDialog dialog = new SecretSecurityToastDialog(SecretSecurityActivity.this);
                dialog.show();
            }

            // Failures are ignored here, leaving the form as entered.
            @Override
            public void onFail(int errCode) {

            }
        });

    }

}
