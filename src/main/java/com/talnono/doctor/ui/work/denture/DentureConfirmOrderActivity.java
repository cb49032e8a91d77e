/*
 * Shows the confirmation page for a denture order. On creation it reads the package ids from the
 * launching intent and sets up the title bar and a list footer holding coupon and delivery-fee
 * rows. It then posts the ids to the server and fills the cart list, footer and total from the
 * reply. The pay button opens a PayDialog with the same ids and the returned total payment.
 * ButterKnife binding and EventBus registration happen in onCreate, and a "closeThis" message
 * received over EventBus dismisses that dialog and closes the page.
 */
package com.talnono.doctor.ui.work.denture;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.eBean.BaseBean;
import com.talnono.doctor.eBean.denture.DentureCartBean;
import com.talnono.doctor.eBean.denture.DentureConfirmOrderBean;
import com.talnono.doctor.eBean.denture.DentureConfirmOrderTotalBean;
import com.talnono.doctor.http.BaseTask;
import com.talnono.doctor.http.Encrypted;
import com.talnono.doctor.http.RetrofitBase;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.TextStyle;
import com.talnono.doctor.utils.TextStyleSpannable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class DentureConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ac_d_confirm_order_listView)
    ListView acDConfirmOrderListView;
    @BindView(R.id.ac_d_confirm_order_total)
    TextView acDConfirmOrderTotal;
    @BindView(R.id.ac_d_confirm_order_pay)
    TextView acDConfirmOrderPay;
    @BindView(R.id.ac_d_confirm_order_bottom)
    LinearLayout acDConfirmOrderBottom;
    /**
     * Intent extra key under which the caller passes the package ids string; the value is sent
     * unchanged as package_id and handed to the pay dialog.
     */
    public static final String PACKAGE_IDS = "packageIds";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Backing list for the adapter built over this same instance in initData; updateInfo appends
     * to it and then notifies the adapter.
     */
    private List<DentureCartBean> list;
    private DShoppingCartAdapter adapter;
    private String packageIds;
    private TextView couponText;
    private TextView couponUsedText;
    private TextView deliveryFeeText;
    private LinearLayout footerLayout;
    /**
     * Totals from the last successful reply; stays null until updateInfo receives a non-empty
     * denture list, and onClick reads its total payment when pay is tapped.
     */
    private DentureConfirmOrderTotalBean totalBean;
    /**
     * Assigned only when the pay button is clicked; closeThis dismisses whatever this holds.
     */
    private PayDialog dialog;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_denture_confirm_order;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Read before initData because getOrderInfo sends this value in its request.
        packageIds = getIntent().getStringExtra(PACKAGE_IDS);
        initViews();
        initData();
    }

    private void initViews() {
        titleBack.setOnClickListener(this);
        titleText.setText("确认义齿订单");
        acDConfirmOrderPay.setOnClickListener(this);

        // The footer is inflated with no parent and is attached to the list only after data
        // arrives, in updateInfo.
        footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ac_denture_confirm_order_footer, null);
        couponText = footerLayout.findViewById(R.id.ac_d_confirm_order_coupon);
        couponUsedText = footerLayout.findViewById(R.id.ac_d_confirm_order_couponUsed);
        deliveryFeeText = footerLayout.findViewById(R.id.ac_d_confirm_order_deliveryFee);
    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new DShoppingCartAdapter(this, list);
        adapter.setConfirm(true);
        acDConfirmOrderListView.setAdapter(adapter);
        getOrderInfo();
    }

    /**
     * With a non-empty denture list it appends the items, shows coupon, used coupon and delivery
     * fee each prefixed with ￥, and builds the total line from a plain "合计：" followed by a red "￥"
     * plus the total payment. With a null or empty list it only hides the bottom bar, leaving
     * totalBean unset.
     */
    private void updateInfo(DentureConfirmOrderBean bean) {
        if (bean.getDentureLists() != null && bean.getDentureLists().size() > 0) {
            list.addAll(bean.getDentureLists());
            adapter.notifyDataSetChanged();
            totalBean = bean.getTotal();
            couponText.setText("￥" + totalBean.getCoupon());
            couponUsedText.setText("￥" + totalBean.getCouponUsed());
            deliveryFeeText.setText("￥" + totalBean.getDeliveryFee());
            String totalPrice = String.valueOf(totalBean.getTotalPayment());
            acDConfirmOrderTotal.setText(new TextStyleSpannable().addTextAndStyle(new TextStyle().setText("合计：")).addTextAndStyle(new TextStyle().setText("￥" + totalPrice).setTextColorSpan(Color.RED)).toSpannableString());

            // Each call adds the footer again; getOrderInfo runs once from initData, so the footer
            // is added once.
            acDConfirmOrderListView.addFooterView(footerLayout);

            acDConfirmOrderBottom.setVisibility(View.VISIBLE);
        } else {
            acDConfirmOrderBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Signs the request by passing the same package_id map to Encrypted.getMdKey and sending that
     * key along with the ids. A successful reply goes to updateInfo, while a failure does nothing
     * and leaves the list empty.
     */
    private void getOrderInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("package_id", packageIds);
        String mdkey = Encrypted.getMdKey(params);
        Call<BaseBean<DentureConfirmOrderBean>> call = RetrofitBase.retrofitService().postDentureConfirmOrderInfo(packageIds, mdkey);
        BaseTask baseTask = new BaseTask(this, call);
        baseTask.handleResponse(new BaseTask.BaseResponseListener<DentureConfirmOrderBean>() {
            @Override
            public void onSuccess(DentureConfirmOrderBean bean) {
                updateInfo(bean);
            }

            @Override
            public void onFail(int code) {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the matching ViewBinding class.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so closeThis only receives events while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a background thread as set by the subscription mode; only the message "closeThis"
     * acts, any other is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void closeThis(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("closeThis")) {
            dialog.dismiss();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_d_confirm_order_pay:
                // The server's total is passed as text, together with the same package ids used to
                // load the order.
                dialog = new PayDialog(this, this, packageIds, String.valueOf(totalBean.getTotalPayment()), true, true);
                dialog.show();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }


}
