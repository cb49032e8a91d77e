/*
 * Shows the clinic's wallet balance and links to the detail list, recharge, withdrawal and
 * pay-password screens. On creation it asks the server for the manager's bound mobile and leaves
 * for the binding screen if the number is empty. Every resume and every pull-to-refresh fetches
 * the balance again. The fetched value is kept in account and drawn by showBalance, while one
 * failure code from the balance call sets isSetPayPwd, which the pay-password button then passes
 * on. Both requests are signed by hashing their parameter map with Encrypted.getMdKey.
 */
package com.talnono.doctor.ui.me.balance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.duyangs.zbaselib.util.ToastUtil;
import com.google.gson.Gson;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.balance.BalanceBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.ui.me.safety.SafetyMobileActivity;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的钱包
 */

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;                    //返回
    @BindView(R.id.title_text)
    TextView titleText;                     //标题
    @BindView(R.id.base_title_text)
    TextView baseTitleText;                 //右侧文字
    @BindView(R.id.ac_account_balance_recharge)
    TextView acAccountBalanceRecharge;      //充值
    @BindView(R.id.ac_account_balance_money)
    TextView acAccountBalanceMoney;         //账户金额
    @BindView(R.id.ac_account_balance_withdrawals)
    TextView acAccountBalanceWithdrawals;   //提现中
    @BindView(R.id.ac_account_balance_password)
    TextView acAccountBalancePassword;      //设置支付密码
    @BindView(R.id.ac_account_balance_refresh)
    SwipeRefreshLayout acAccountBalanceRefresh;

    /**
     * Holds the last balance from the server. It stays 0.0 until the first successful fetch, so
     * the screen first draws 0.0(元).
     */
    private double account = 0.0;
    /**
     * Set to true only by failure code 1344 from the balance call and reset by any successful
     * fetch. It is read when the pay-password button is clicked.
     */
    private boolean isSetPayPwd = false;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_balance;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        titleText.setText(R.string.account_balance);
        baseTitleText.setText("明细");
        baseTitleText.setVisibility(View.VISIBLE);

        showBalance();

        acAccountBalancePassword.setText(new TextStyleSpannable()
                .addTextAndStyle(new TextStyle()
                        .setText("设置支付密码")
                        .setTextColorSpan(Color.BLUE)
                        .setUnderlineSpan(true))
                .toSpannableString());
        // The withdrawal entry is hidden here, and no code in this class makes it visible again.
        acAccountBalanceWithdrawals.setVisibility(View.GONE);
        AppApplication.setSwipeRefreshLayoutStyle(acAccountBalanceRefresh);
        acAccountBalanceRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBalance();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The mobile check runs once per creation, not on resume, so coming back to this screen
        // does not repeat it.
        getBindMobile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is turned on by hand because this fetch is not started by a pull gesture,
        // and both callbacks of getBalance turn it off. Fetching on each resume keeps the balance
        // current after returning from recharge or withdrawal.
        acAccountBalanceRefresh.setRefreshing(true);
        getBalance();
    }

    @OnClick({R.id.ac_account_balance_recharge, R.id.ac_account_balance_withdrawals, R.id
            .ac_account_balance_password, R.id.title_back, R.id.base_title_text})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back:   //返回
                finish();
                break;
            case R.id.base_title_text:  //明细
                intent.setClass(BalanceActivity.this, BalanceDetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_account_balance_recharge:  //充值
                intent.setClass(BalanceActivity.this, BalanceRechargeActivity.class);
                startActivity(intent);
                break;

            case R.id.ac_account_balance_withdrawals:  //提现中
                intent.setClass(BalanceActivity.this, BalanceWithdrawalsActivity.class);
                startActivity(intent);
                break;

            case R.id.ac_account_balance_password:     //设置支付密码
                intent.setClass(BalanceActivity.this, PayPwdActivity.class);
                // The type=1 extra is added only when the last balance call failed with code 1344;
                // otherwise PayPwdActivity starts without it.
                if (isSetPayPwd) {//设置支付密码
                    intent.putExtra("type", 1);
                }
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        String clinicId = AppApplication.getClinicId();
        Map<String, Object> params = new HashMap<>();
        params.put("clinic_id", clinicId);
        // The signature covers the same clinic_id that is sent as a plain argument, so the map and
        // the call arguments must change together.
        String mdkey = Encrypted.getMdKey(params);

        Call<BaseBean<BalanceBean>> call = RetrofitBase.retrofitService().postClinicBalance
                (clinicId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                // The balance is parsed with Double.valueOf before the redraw, and a successful
                // fetch also clears isSetPayPwd.
                account = Double.valueOf(bean.getBalance());
                showBalance();
                isSetPayPwd = false;
                acAccountBalanceRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(int code) {
                // Only code 1344 changes state. Any other failure just stops the spinner and
                // leaves the previous balance on screen.
                if (code == 1344) {
                    isSetPayPwd = true;
                }
                acAccountBalanceRefresh.setRefreshing(false);
            }
        });
    }

    private void showBalance() {
        // Builds one spannable with the number at 60sp followed by the unit at 15sp. For example,
        // account 1250.5 shows "1250.5" large and "(元)" small. String.valueOf keeps Java's double
        // format, so 100 shows as "100.0".
        acAccountBalanceMoney.setText(new TextStyleSpannable()
                .addTextAndStyle(new TextStyle()
                        .setText(String.valueOf(account))
                        .setAbsoluteSizeSpSpan(this, 60))
                .addTextAndStyle(new TextStyle()
                        .setText("(元)")
                        .setAbsoluteSizeSpSpan(this, 15))
                .toSpannableString());
    }

    private void getBindMobile() {
        Map<String, Object> params = new HashMap<>();
        params.put("manager_id", AppApplication.getManagerId());
        String mdkey = Encrypted.getMdKey(params);

        Call<BaseBean> call = RetrofitBase.retrofitService().postCheckMobile(AppApplication
                .getManagerId(), mdkey);

        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The raw listener passes an untyped object, so Gson writes it back to JSON text
                // and fastjson reads the mobile field by name. A missing field yields null.
                String mobile = JSON.parseObject(new Gson().toJson(o)).getString("mobile");
                checkBindMobile(mobile);
            }

            // A failed check leaves the user on this screen.
            @Override
            public void onFail(int code) {

            }
        });
    }

    public void checkBindMobile(String mobile) {
        // When StringUtil.isStringNull reports no number, the screen opens the binding screen and
        // closes itself, so the wallet cannot stay open without a bound mobile. A non-empty number
        // does nothing.
        if (StringUtil.isStringNull(mobile)) {
            ToastUtil.showShortCenter(this, "请先绑定手机号");
            Intent intent = new Intent(BalanceActivity.this, SafetyMobileActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
