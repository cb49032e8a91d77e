/*
 * Loads one denture order from the server by the id passed in the starting intent and offers the
 * action that fits its status. Each successful load hands the details to an embedded
 * DProductOrderFragment. The status string then sets the status label and decides which bottom
 * buttons appear: pay and cancel for "0", confirm receipt for "5". Paying opens PayDialog, and a
 * "closeThis" message on EventBus closes that dialog and reloads the order. Cancelling sets result
 * UPDATE and finishes the page, while confirming reloads the order and may first offer to phone
 * the patient.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.duyangs.zbaselib.util.ToastUtil;
import com.google.gson.Gson;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.dialog.ToastDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureOrderBean;
import com.talnono.doctor.eBean.denture.DentureOrderDetailsBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.SDKActionUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 义齿详情页
 */

public class DOrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the order id, which is read once in initView and sent with every
     * request on this page.
     */
    public static final String ORDER_ID = "orderId";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_d_order_details_status)
    TextView acDOrderDetailsStatus;
    @BindView(R.id.ac_d_order_details_btn)
    TextView acDOrderDetailsBtn;
    @BindView(R.id.ac_d_order_details_cancel)
    TextView acDOrderDetailsCancel;

    /**
     * Assigned only in goPay, so closeThis can dismiss the dialog that paying opened.
     */
    private PayDialog payDialog;
    /**
     * Status code of the last loaded order; onClick checks it to choose between paying and
     * confirming.
     */
    private String orderStatus;
    private DentureOrderDetailsBean orderDetailsBean;
    private String orderId;
    /**
     * Kept across reloads so that later loads reuse this fragment instead of adding another one to
     * the frame.
     */
    private DProductOrderFragment dProductOrderFragment;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_d_order_details;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleText.setText("义齿订单详情");
        orderId = getIntent().getStringExtra(ORDER_ID);
        getOrderInfo();
    }

    /**
     * Signs the order id with Encrypted.getMdKey and posts the id together with the signature. The
     * progress dialog is dismissed on both success and failure. This runs on first open, after a
     * confirmation succeeds and after the "closeThis" event.
     */
    private void getOrderInfo() {
        showHttpDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<DentureOrderBean>> call = RetrofitBase.retrofitService().postDentureOrderInfo(orderId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureOrderBean>() {
            @Override
            public void onSuccess(DentureOrderBean bean) {
                // A response without details leaves the fragment, the status label and the buttons
                // as they were.
                if (bean.getList() != null) {
                    orderDetailsBean = bean.getList();
                    initFragmentManager();
                }
                dismissHttpDialog();
            }

            @Override
            public void onFail(int eCode) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * The first call adds the fragment to the frame. Later calls hide and then show it in the same
     * transaction, so it stays visible and only receives the new details bean.
     */
    private void initFragmentManager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dProductOrderFragment != null) {
            transaction.hide(dProductOrderFragment);
        }
        if (dProductOrderFragment == null) {
            dProductOrderFragment = new DProductOrderFragment();
            transaction.add(R.id.ac_d_order_details_frame, dProductOrderFragment);
        } else {
            transaction.show(dProductOrderFragment);
        }
        dProductOrderFragment.setIsNew(false);
        dProductOrderFragment.setOrderDetailsBean(orderDetailsBean);
        transaction.commit();
        // The status must be stored before initOrderStatus runs, because that method switches on
        // it.
        orderStatus = orderDetailsBean.getStatus();
        initOrderStatus();
    }

    private void initOrderStatus() {
        // Both buttons start hidden, so a reload never leaves a button from the earlier status.
        // For example, if a reload returns "1" where "0" was shown before, pay and cancel both
        // disappear.
        acDOrderDetailsBtn.setVisibility(View.GONE);
        acDOrderDetailsCancel.setVisibility(View.GONE);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("订单状态：");
        // A code not listed here leaves only the "订单状态：" prefix on the label and both buttons
        // hidden.
        switch (orderStatus) {
            case "0":
                stringBuffer.append("未支付");
                acDOrderDetailsBtn.setVisibility(View.VISIBLE);
                acDOrderDetailsBtn.setText("支付");
                acDOrderDetailsCancel.setVisibility(View.VISIBLE);
                break;
            case "1":
                stringBuffer.append("已支付");
                break;
            case "2":
                stringBuffer.append("正在送往义齿厂");
                break;
            case "3":
                stringBuffer.append("已经送达义齿厂");
                break;
            case "4":
                stringBuffer.append("义齿正在生产中");
                break;
            case "5":
                stringBuffer.append("义齿正在配送中");
                acDOrderDetailsBtn.setVisibility(View.VISIBLE);
                acDOrderDetailsBtn.setText("确认收货并通知用户");
                break;
            case "6":
                stringBuffer.append("订单完成");
                break;
            case "7":
                stringBuffer.append("申请退款中");
                break;
            case "8":
                stringBuffer.append("退款成功");
                break;
        }
        acDOrderDetailsStatus.setText(stringBuffer.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Only the "closeThis" message is handled: it closes the pay dialog
     * and reloads the order so the new status is shown. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeThis(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("closeThis")){
            payDialog.dismiss();
            getOrderInfo();
        }
    }

    /**
     * The order id is passed as orderOn, and the price is passed as a string.
     */
    private void goPay(String orderOn, String orderPrice) {
        payDialog = new PayDialog(this, this, orderOn, orderPrice, true);
        payDialog.show();
    }

    private void cancelOrder() {
        showHttpDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        String mdkey = Encrypted.getMdKey(paramsMap);
        // Uses the same id-plus-signature request shape as getOrderInfo. The body's data is not
        // read; only success matters here.
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureOrderCancel(orderId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showShortCenter(DOrderDetailsActivity.this, "订单已取消");
                // Result code UPDATE tells the caller the order was cancelled. The page then closes
                // without reloading.
                setResult(DentureOrderListActivity.UPDATE);
                finish();
                dismissHttpDialog();
            }

            @Override
            public void onFail(int eCode) {
                dismissHttpDialog();
            }
        });
    }

    private void confirmOrder() {
        showHttpDialog();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("order_id", orderId);
        String mdkey = Encrypted.getMdKey(paramsMap);
        Call<BaseBean> call = RetrofitBase.retrofitService().postDentureOrderConfirm(orderId, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The untyped body is serialised with Gson and reparsed with fastjson to read its
                // "call" field. "1" opens the phone prompt. Any other value, or a missing field,
                // shows a success toast instead. The order is reloaded in both cases.
                JSONObject json = JSON.parseObject(new Gson().toJson(o));
                String call = json.getString("call");
                if (call != null && call.equals("1")){
                    callCustom();
                } else {
                    ToastUtil.showShortCenter(DOrderDetailsActivity.this, "操作成功");
                }
                getOrderInfo();
                dismissHttpDialog();
            }

            @Override
            public void onFail(int eCode) {
                dismissHttpDialog();
            }
        });
    }

    /**
     * The confirm button dials the mobile number from the loaded order details through
     * SDKActionUtils.callPhone. The cancel label only names the button that closes the dialog.
     */
    private void callCustom() {
        ToastDialog toastDialog = new ToastDialog(this);
        toastDialog.setToastString("该用户非医牙啊注册用户，是否电话通知？");
        toastDialog.setCancelString("取消");
        toastDialog.setConfirmBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDKActionUtils.callPhone(DOrderDetailsActivity.this, orderDetailsBean.getMobile());
            }
        });
        toastDialog.show();
    }

    @OnClick({R.id.ac_d_order_details_cancel, R.id.ac_d_order_details_btn, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_d_order_details_cancel:
                cancelOrder();
                break;
            case R.id.ac_d_order_details_btn:
                // The button is visible only for "0" and "5", so other statuses do nothing here.
                // The amount is num times price: for example, num "2" and price "150.5" give
                // 301.0, sent as "301.0".
                if (orderStatus.equals("0")) {
                    double price = Double.valueOf(orderDetailsBean.getNum()) * Double.valueOf(orderDetailsBean.getPrice());
                    goPay(orderId, String.valueOf(price));
                } else if (orderStatus.equals("5")){
                    confirmOrder();
                }
                break;
            case R.id.title_back:
                // Closes the page without setting a result, unlike a successful cancel.
                finish();
                break;
        }
    }
}
