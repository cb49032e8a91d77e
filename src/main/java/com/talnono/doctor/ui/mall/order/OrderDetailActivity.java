/*
 * Shows one shop order in two passes. onActivityCreated binds the views, fills the number, status
 * and payable from the AaDataBean in the intent, then calls postData to ask the server for the
 * full record. On success, showDetail overwrites those fields with the server's values, fills the
 * time, address, remark and freight, and refills productList, which ProductAdapter draws from. On
 * failure the first-pass values stay and the server's message is toasted.
 */
package com.talnono.doctor.ui.mall.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.BaseListAdapter;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.eBean.mall.order.AaDataBean;
import com.talnono.doctor.eBean.mall.order.SkuInfoBean;
import com.talnono.doctor.eBean.mall.order.details.DAddressBean;
import com.talnono.doctor.eBean.mall.order.details.DOrderBean;
import com.talnono.doctor.eBean.mall.order.details.DProductsBean;
import com.talnono.doctor.eBean.mall.order.details.DetailBean;
import com.talnono.doctor.http.HttpUrls;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.OrderStateUtil;
import com.talnono.doctor.utils.StringUtil;
import com.talnono.doctor.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One order's details: number, status, time, delivery address, products, remark, freight and
 * payable. Started with the order under AA_DATA_BEAN (an AaDataBean): its number, status and
 * payable show at once, the rest when DataManager.postOrderDetail answers for its number.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key. The caller must put a Serializable AaDataBean under it, because
     * onActivityCreated casts the extra and reads from it at once.
     */
    public static final String AA_DATA_BEAN = "aaDataBean";

    private ImageView titleBack;
    private TextView titleText;
    private TextView noText;
    private TextView stateText;
    private TextView timeText;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView remarkText;
    private TextView freightText;
    private TextView paymentText;
    private MyListView listView;

    /**
     * The order passed in by the intent; postData sends its order number.
     */
    private AaDataBean aaDataBean;
    /**
     * Shared by the activity and ProductAdapter: showDetail refills it in place and getView reads
     * it by position. It is only cleared and refilled, never replaced.
     */
    private final List<DProductsBean> productList = new ArrayList<>();
    private ProductAdapter adapter;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_order_detail;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        titleBack = findViewById(R.id.title_back);
        titleText = findViewById(R.id.title_text);
        noText = findViewById(R.id.ac_order_detail_no);
        stateText = findViewById(R.id.ac_order_detail_state);
        timeText = findViewById(R.id.ac_order_detail_time);
        nameText = findViewById(R.id.ac_order_detail_name);
        phoneText = findViewById(R.id.ac_order_detail_phone);
        addressText = findViewById(R.id.ac_order_detail_address);
        remarkText = findViewById(R.id.ac_order_detail_remark);
        freightText = findViewById(R.id.ac_order_detail_freight);
        paymentText = findViewById(R.id.ac_order_detail_payment);
        listView = findViewById(R.id.ac_order_detail_listView);

        titleBack.setOnClickListener(this);
        titleText.setText(R.string.order_detail);

        adapter = new ProductAdapter();
        listView.setAdapter(adapter);

        // The cast needs an AaDataBean under AA_DATA_BEAN. The number, status and payable set next
        // are shown only until the detail request answers.
        aaDataBean = (AaDataBean) getIntent().getSerializableExtra(AA_DATA_BEAN);
        noText.setText("订单编号：" + aaDataBean.getOrder_no());
        OrderStateUtil.setOrderState(aaDataBean.getStatus(), stateText);
        paymentText.setText("实付款：￥" + aaDataBean.getPayment());
        // Called last, so every view the callbacks touch is already bound.
        postData();
    }

    /**
     * Only the title back arrow is registered with this listener, so no other id reaches this
     * switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Fetches the detail on the io scheduler and delivers it on the main thread, where the
     * callbacks can touch views. The progress dialog stays up until one of the two callbacks
     * closes it.
     */
    private void postData() {
        showHttpDialog();
        DataManager.getInstance().postOrderDetail(aaDataBean.getOrder_no())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<DetailBean>() {
                    // The dialog closes before drawing, so the details appear once it is gone.
                    @Override
                    protected void onHandleSuccess(DetailBean detailBean) {
                        dismissHttpDialog();
                        showDetail(detailBean);
                    }

                    // The fields keep the values from the intent; the server's message is toasted
                    // and logged with its code.
                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(OrderDetailActivity.this, msg);
                        LogUtil.e("OrderDetailActivity", code + ":" + msg);
                    }
                });
    }

    /**
     * Each part of the answer is applied only when present. A missing order or address leaves
     * those views as they were; missing products leave the list empty.
     */
    private void showDetail(DetailBean detailBean) {
        DOrderBean order = detailBean.getOrder();
        if (order != null) {
            noText.setText("订单编号：" + order.getOrder_no());
            OrderStateUtil.setOrderState(order.getStatus(), stateText);
            // A null creation time shows the bare label rather than the word null.
            timeText.setText("下单时间：" + (order.getCreate_time() == null ? "" : order.getCreate_time()));
            // An empty remark shows "无备注". Likewise, an empty freight on the next line shows 0, so
            // freight "" gives "运费：￥0".
            remarkText.setText("备注：" + (StringUtil.isStringNull(order.getRemark()) ? "无备注" : order.getRemark()));
            freightText.setText("运费：￥" + (StringUtil.isStringNull(order.getFreight()) ? "0" : order.getFreight()));
            paymentText.setText("实付款：￥" + order.getPayment());
        }
        DAddressBean address = detailBean.getAddress();
        if (address != null) {
            nameText.setText("收货人：" + address.getRecipients());
            phoneText.setText(address.getRecipientPhone());
            // Joins province, city, town and detail with single spaces, so parts A, B, C and D
            // show as "A B C D".
            addressText.setText(address.getProvince() + " " + address.getCity() + " " + address.getTown() + " " + address.getAddressDetail());
        }
        // Cleared first, so a second answer replaces the rows instead of appending to them.
        productList.clear();
        if (detailBean.getProducts() != null) {
            productList.addAll(detailBean.getProducts());
        }
        // Redraws even when nothing was added, so an answer without products leaves the list
        // showing no rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * The order's products: photo, name, tax mark, spec lines and their total (price times
     * quantity over the lines).
     */
    private class ProductAdapter extends BaseListAdapter<DProductsBean> {

        /**
         * Hands the base adapter the activity's productList, the same list that showDetail
         * refills.
         */
        ProductAdapter() {
            super(OrderDetailActivity.this, productList);
        }

        /**
         * Rows are recycled but have no holder, so the five views are looked up on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_order_detail_product, parent, false);
            }
            ImageView photo = convertView.findViewById(R.id.item_order_detail_product_photo);
            TextView name = convertView.findViewById(R.id.item_order_detail_product_name);
            TextView tax = convertView.findViewById(R.id.item_order_detail_product_tax);
            TextView spec = convertView.findViewById(R.id.item_order_detail_product_spec);
            TextView price = convertView.findViewById(R.id.item_order_detail_product_price);

            DProductsBean bean = productList.get(position);
            // The photo URL is the product image base followed by the product's logo path.
            GlideUtil.glideUrl(OrderDetailActivity.this, photo, HttpUrls.PRODUCT_IMG_URL + bean.getProductscLogo());
            name.setText(bean.getProduct_name());
            // The tax mark shows only when shui is exactly "含税". A null shui hides it, because
            // equals is called on the literal.
            tax.setVisibility("含税".equals(bean.getShui()) ? View.VISIBLE : View.GONE);
            // Spec lines are "name:quantity" joined by newlines. For example, two skus give
            // "Red:2" and "Blue:1" on separate lines.
            StringBuilder specs = new StringBuilder();
            // Sum over the sku lines of price times quantity. A line missing either value is still
            // listed but adds nothing. With prices "12.5" and "3" and quantities "2" and "1", the
            // total is 12.5*2 + 3*1 = 28.0.
            double total = 0;
            if (bean.getSkuInfo() != null) {
                for (SkuInfoBean sku : bean.getSkuInfo()) {
                    if (specs.length() > 0) {
                        specs.append("\n");
                    }
                    specs.append(sku.getSkuName()).append(":").append(sku.getQuantity());
                    if (sku.getPrice() != null && sku.getQuantity() != null) {
                        total += Double.parseDouble(sku.getPrice()) * Integer.parseInt(sku.getQuantity());
                    }
                }
            }
            spec.setText(specs.toString());
            // The row shows this computed total, formatted by decimalFormatPrice, not a price from
            // the server. A product with no sku lines shows 0.
            price.setText("￥" + StringUtil.decimalFormatPrice(total));
            return convertView;
        }
    }
}
