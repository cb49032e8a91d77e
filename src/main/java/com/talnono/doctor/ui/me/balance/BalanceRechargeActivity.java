/*
 * Takes a recharge amount and a payment channel, asks the server to create the order, then hands
 * the order to the Alipay or WeChat Pay SDK. The edit text's watcher keeps amount in step with the
 * input, and the radio group keeps payType in step with the chosen channel. recharge reads both
 * when confirm is tapped. For Alipay, the server result is used as an order string and paid on a
 * worker thread that posts its result to AliHandlerUtil's handler. For WeChat, the result's fields
 * are copied into a PayReq and sent through the WeChat API.
 */
package com.talnono.doctor.ui.me.balance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.duyangs.zbaselib.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.WxReqBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.payAli.AliHandlerUtil;
import com.talnono.doctor.utils.InputMoneyFilter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 账户充值
 */

public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;                            //返回
    @BindView(R.id.title_text)
    TextView titleText;                             //标题
    @BindView(R.id.base_title_text)
    TextView baseTitleText;                         //右侧文字
    @BindView(R.id.ac_balance_recharge_edit)
    EditText acBalanceRechargeEdit;                 //充值金额
    @BindView(R.id.ac_balance_recharge_rb)
    RadioGroup acBalanceRechargeRb;                 //充值方式
    @BindView(R.id.ac_balance_recharge_confirm)
    TextView acBalanceRechargeConfirm;              //确认充值

    /**
     * Mirrors the edit text and is updated on every change. It is 0.0 while the field is empty or
     * holds only a point.
     */
    private double amount = 0.0;        //充值金额
    /**
     * Starts at 1, so Alipay is used unless the radio group reports a switch to the WeChat button.
     */
    private int payType = 1;            //支付类型 1.支付宝 2.微信
    private AliHandlerUtil aliHandlerUtil;
    /**
     * The worker thread that runs the Alipay call, kept as a field for use again in onDestroy.
     */
    private Thread aliPayThread;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_balance_recharge;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        titleText.setText(R.string.account_recharge);

        acBalanceRechargeRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ac_balance_recharge_ali:  //支付宝
                        payType = 1;
                        break;

                    case R.id.ac_balance_recharge_wx:   //微信
                        payType = 2;
                        break;

                    default:
                        break;
                }
            }
        });

        acBalanceRechargeEdit.setFilters(new InputFilter[]{new InputMoneyFilter()});
        acBalanceRechargeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Double.valueOf throws on "" and on ".", so both map to 0. Any other text is
                // parsed, so "12.5" becomes 12.5.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    amount = 0.00;
                } else {
                    amount = Double.valueOf(s.toString());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.base_title_text, R.id.ac_balance_recharge_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:   //返回
                finish();
                break;

            case R.id.ac_balance_recharge_confirm:  //确认充值
                recharge();
                break;

            default:
                break;
        }
    }

    private void recharge() {
        // The checks run in order: a non-positive amount is rejected first, then anything below
        // 10000. For example, 9999.99 gets the minimum-amount message while 10000 goes on to the
        // request.
        if (amount <= 0) {
            ToastUtil.showShortCenter(this, "请输入正确金额");
        } else if (amount < 10000) {
            ToastUtil.showShortCenter(this, "充值最低额度不应小于一万元");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("clinic_id", AppApplication.getClinicId());
            params.put("amount", amount);
            params.put("payType", payType);
            // The signature hashes the same three values the call then sends as arguments, so the
            // map and the arguments must change together.
            String mdkey = Encrypted.getMdKey(params);

            showHttpDialog();
            Call<BaseBean> call = RetrofitBase.retrofitService().postRecharge(AppApplication
                            .getClinicId(), amount,
                    payType, mdkey);
            BaseTask baseTask = new BaseTask(this, call);
            baseTask.handleResponse(new BaseTask.BaseResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    if (payType == 1) {
                        // For Alipay, the string form of the payload is passed straight to the SDK
                        // as the order info.
                        String orderInfo = o.toString();
                        aliPay(orderInfo);

                    } else {
                        // The raw listener passes an untyped object, so it is written out with
                        // Gson and read back with fastjson to pick fields by name.
                        JSONObject jsonObject = JSON.parseObject(new Gson().toJson(o));
                        WxReqBean wxReqBean = new WxReqBean();
                        wxReqBean.setAppid(jsonObject.getString("appid"));
                        wxReqBean.setPartnerid(jsonObject.getString("partnerid"));
                        wxReqBean.setPrepayid(jsonObject.getString("prepayid"));
                        // The server field is named package, which is a Java keyword, so the bean
                        // stores it as packageX.
                        wxReqBean.setPackageX(jsonObject.getString("package"));
                        wxReqBean.setNoncestr(jsonObject.getString("noncestr"));
                        // timestamp is read as an integer here and turned back into a string for
                        // PayReq in wxPay.
                        wxReqBean.setTimestamp(jsonObject.getInteger("timestamp"));
                        wxReqBean.setSign(jsonObject.getString("sign"));
                        wxPay(wxReqBean);
                    }

                    dismissHttpDialog();
                }

                @Override
                public void onFail(int code) {
                    dismissHttpDialog();
                }
            });
        }
    }

    public void aliPay(final String orderInfo) {
        aliHandlerUtil = new AliHandlerUtil();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BalanceRechargeActivity.this);
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread rather
                // than the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map goes to the handler from AliHandlerUtil as msg.obj with what = 1,
                // and the handler receives it on its own thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                aliHandlerUtil.getmHandler().sendMessage(msg);
            }
        };

        aliPayThread = new Thread(payRunnable);
        aliPayThread.start();
    }

    public void wxPay(WxReqBean bean) {
        // The same app id string creates the API, registers the app and fills the request. The
        // bean's appid field is not read here.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");

        PayReq payRequest = new PayReq();
        payRequest.appId = "YOUR_WX_APP_ID";
        payRequest.partnerId = bean.getPartnerid();
        payRequest.prepayId = bean.getPrepayid();
        payRequest.packageValue = bean.getPackageX();
        payRequest.nonceStr = bean.getNoncestr();
        payRequest.timeStamp = String.valueOf(bean.getTimestamp());
        payRequest.sign = bean.getSign();
        // sendReq returns false when the request could not be handed to WeChat, and that case is
        // reported to the user. The payment outcome itself is not handled in this class.
        if (!api.sendReq(payRequest)) {
            ToastUtil.showShortCenter(this, "未能调起微信支付，充值未完成");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // aliHandlerUtil is created only when an Alipay payment starts, so it is null if no
        // payment was made.
        if (aliHandlerUtil != null) {
            aliHandlerUtil.getmHandler().removeCallbacks(aliPayThread);
        }
    }
}
