/*
 * Shows the clinic's current balance, with a back arrow that closes the screen. ButterKnife.bind
 * fills the view fields in onCreate. When the screen is created, it sets the title and requests
 * the balance for the clinic id held by AppApplication. getBalance shows a progress dialog before
 * the request, and each result callback dismisses it.
 */
package com.talnono.doctor.ui.me.balance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.balance.BalanceBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 余额提现
 * The server has no withdrawal call: this screen shows the clinic's balance (clinicBalance) and
 * tells that the service staff handle withdrawals.
 */
public class BalanceWithdrawalsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;                    //返回
    @BindView(R.id.title_text)
    TextView titleText;                     //标题
    @BindView(R.id.ac_balance_withdrawals_money)
    TextView acBalanceWithdrawalsMoney;     //账户金额

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_balance_withdrawals;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        titleText.setText(R.string.me_withdraw_title);
        getBalance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * title_back is the only view wired to this handler, so it finishes without checking the id.
     */
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        // The same clinicId goes into the signed map and is also passed to the request directly,
        // so the two stay in step.
        String clinicId = AppApplication.getClinicId();
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", clinicId);
        // The map is used only to compute mdkey. The request itself carries clinicId and that key.
        String mdkey = Encrypted.getMdKey(params);

        // The dialog stays up until onSuccess or onFail below dismisses it.
        showHttpDialog();
        Call<BaseBean<BalanceBean>> call = RetrofitBase.retrofitService().postClinicBalance(clinicId, mdkey);
        BaseTask<BalanceBean> baseTask = new BaseTask<>(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                // Appends the text 元 to the value getBalance returns, so a balance of 12.5 shows
                // as 12.5元.
                acBalanceWithdrawalsMoney.setText(bean.getBalance() + "元");
                dismissHttpDialog();
            }

            @Override
            public void onFail(int code) {
                dismissHttpDialog();
            }
        });
    }
}
