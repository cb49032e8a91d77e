/*
 * Builds the order confirmation screen from the cart ids passed under CART_ID_LIST. createOrder
 * posts those ids with the manager and clinic ids, and setData fills the address header, the
 * expandable order list, the invoice footer, the gift lists and the running price. price is shared
 * state: setData totals the SKU prices and adds freight, a trial-product selection from the event
 * bus adds its prices, and deleteItem subtracts one. Address and invoice choices come back through
 * onActivityResult and trial-product choices through EventBus messages. goPay checks the address
 * and invoice title, then hands everything to PayDialog; it, the trial handlers and deleteItem all
 * rely on setData having run.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.eBean.mall.AddressBookBean;
import com.talnono.doctor.eBean.mall.cart.CartActiveContentBean;
import com.talnono.doctor.eBean.mall.cart.CartBean;
import com.talnono.doctor.eBean.mall.cart.CartProductBean;
import com.talnono.doctor.eBean.mall.cart.SkuBean;
import com.talnono.doctor.eBean.mall.cx.CXProductsInfoBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderAddressBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderBean;
import com.talnono.doctor.eBean.mall.order.ConfirmOrderInvoiceBean;
import com.talnono.doctor.eBean.mall.productsDetails.PShuiBean;
import com.talnono.doctor.ui.mall.address.AddressManagerActivity;
import com.talnono.doctor.ui.mall.cxProduct.CXProductFragment;
import com.talnono.doctor.ui.mall.cxProduct.CXProductPreviewAdapter;
import com.talnono.doctor.utils.MessageEvent;
import com.talnono.doctor.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, CXProductPreviewAdapter.OnDeleteListener {
    /**
     * Request codes for the address and invoice pickers. onActivityResult also requires the result
     * code to equal the same value before it reads the returned data.
     */
    public static final int CHECK_ADDRESS = 10001;
    public static final int CHECK_INVOICE = 10002;
    /**
     * Intent extra holding the cart ids as a string list; StringUtil.formatArray2 joins them for
     * each request and for the chooser.
     */
    public static final String CART_ID_LIST = "cratIdList";
    /**
     * EventBus message keys. CLOSE_THIS dismisses the pay dialog and closes this screen.
     * CHECK_CX_PRODUCT carries a PShuiBean whose spec and price become cxIdString and cxIsShui.
     * CX_PRODUCTS carries the list of chosen trial products.
     */
    public  static final String CLOSE_THIS = "closeThis";
    public static final String CHECK_CX_PRODUCT = "checkCXProduct";
    public static final String CX_PRODUCTS = "cXProducts";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_text_case)
    TextView textViewPublic;
    private TextView submitBtn;
    private LinearLayout headerLayout;
    private RelativeLayout addressLayout;
    private TextView nameText;
    private TextView moblieText;
    private TextView addressText;
    private LinearLayout footerLayout;  //footerView
    private LinearLayout invoiceLayout;
    private TextView freightText;
    private TextView invoiceText;
    private TextView priceText;
    private TextView discountText;
    private EditText remarkEdit;
    private TextView paymentText;

    private ConfirmOrderAdapter adapter;
    private ExpandableListView listView;
    private List<String> cartIdList;
    /**
     * Parallel lists: entry i of giftNumList is the quantity for entry i of giftProductIdList.
     * setData rebuilds both, and goPay reads their size.
     */
    private List<String> giftProductIdList, giftNumList;
    private String orderCratId;
    private String addressId;
    private List<ConfirmOrderInvoiceBean> invoiceList;
    /**
     * Payable total shown in paymentText and sent to PayDialog. It includes freight and the prices
     * of the chosen trial products, and it stays null until setData runs.
     */
    private Double price;
    private PayDialog dialog;

    /**
     * Set when any product in the order carries the taxed marker; goPay then demands an invoice
     * title and sends it.
     */
    private boolean hasInvoice = false;
    private TextView cxText;
    /**
     * Number of trial products allowed, taken from the server response and passed to the chooser
     * fragment.
     */
    private String cxProductNum;
    private ListView cxListView;
    private CXProductPreviewAdapter productPreviewAdapter;
    private List<CXProductsInfoBean> cxProductsList;
    /**
     * Chosen trial ids joined by StringUtil.formatArray2, or null when none are chosen; deleteItem
     * splits the string and joins it again.
     */
    private String cxIdString = null;
    private String cxIsShui = null;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_confirm_order;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.confirm_order);

        textViewPublic.setText("对公账号");
        textViewPublic.setVisibility(View.VISIBLE);
        textViewPublic.setOnClickListener(this);

        cartIdList = getIntent().getStringArrayListExtra(CART_ID_LIST); // 购物车ID列表

        cxText = findViewById(R.id.ac_confirm_order_cx);
        cxListView = findViewById(R.id.ac_confirm_order_cx_listView);
        //headerView
        headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ac_confirm_order_head, null);
        addressLayout = headerLayout.findViewById(R.id.ac_confirm_order_address_layout);
        nameText = headerLayout.findViewById(R.id.ac_confirm_order_username);
        moblieText = headerLayout.findViewById(R.id.ac_confirm_order_phone);
        addressText = headerLayout.findViewById(R.id.ac_confirm_order_address);
        //footerView
        footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ac_confirm_order_foot, null);
        remarkEdit = footerLayout.findViewById(R.id.ac_confirm_order_foot_remark);
        invoiceLayout = footerLayout.findViewById(R.id.ac_confirm_order_foot_invoice_lay);
        invoiceText = footerLayout.findViewById(R.id.ac_confirm_order_foot_invoice);
        priceText = footerLayout.findViewById(R.id.ac_confirm_order_foot_price);
        freightText = footerLayout.findViewById(R.id.ac_confirm_order_foot_freight);
        discountText = footerLayout.findViewById(R.id.ac_confirm_order_foot_discount);

        invoiceText.setOnClickListener(this);

        listView = findViewById(R.id.ac_confirm_order_listView);
        submitBtn = findViewById(R.id.ac_confirm_order_submit);
        paymentText = findViewById(R.id.ac_confirm_order_price);

        cxText.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Header and footer are added before setData calls setAdapter, which older Android
        // versions require for ListView.
        listView.addHeaderView(headerLayout);
        listView.addFooterView(footerLayout);
        createOrder();

    }

    @Override
    public void onClick(View v) {
        // Only the invoice case uses this intent; the other cases start their own screens.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.base_title_text_case:
                startActivity(new Intent(this, PublicCodeActivity.class));
                break;
            case R.id.ac_confirm_order_cx:
                // Passes the joined cart ids, the allowed count and the current selection
                // cxIdString, which is null when nothing is chosen.
                CXProductFragment.newInstance(StringUtil.formatArray2(cartIdList), cxProductNum, cxIdString).show(getSupportFragmentManager(), "xc-product");
                break;
            case R.id.ac_confirm_order_address_layout:
                AddressManagerActivity.actionStart(this, false, CHECK_ADDRESS);
                break;
            case R.id.ac_confirm_order_foot_invoice:  //发票信息
                intent.setClass(this, SetInvoiceInfoActivity.class);
                intent.putExtra("invoiceList", (Serializable) invoiceList);
                startActivityForResult(intent, CHECK_INVOICE);
                break;
            case R.id.ac_confirm_order_submit:
                goPay();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(ConfirmOrderActivity.this);
    }

    /**
     * Runs on a background thread. The two message checks are independent. dialog is the PayDialog
     * that goPay creates; it is null until goPay has shown one.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCloseOrCxProductChecked(MessageEvent messageEvent){
        if (messageEvent.getMessage().equals(CLOSE_THIS)){
            dialog.dismiss();
            finish();
        }
        if (messageEvent.getMessage().equals(CHECK_CX_PRODUCT)){
            PShuiBean bean = (PShuiBean) messageEvent.getObject();
            cxIdString = bean.getSpec();
            cxIsShui = bean.getPrice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCxProductsChosen(MessageEvent messageEvent){
        if (messageEvent.getMessage().equals(CX_PRODUCTS)){
            if (cxProductsList == null)
                cxProductsList = new ArrayList<>();
            if (cxProductsList.size() > 0) {
                // 先扣除上次选择的尝鲜商品价格，避免重复计价
                for (CXProductsInfoBean oldBean : cxProductsList){
                    price = price - Double.parseDouble(oldBean.getNow_price());
                }
                cxProductsList.clear();
            }
            // The event object is cast without a check, so it must be a List of
            // CXProductsInfoBean.
            cxProductsList.addAll((List<CXProductsInfoBean>) messageEvent.getObject());
            countNowPrice();
            initCXProductAdapter();
        }
    }

    private void countNowPrice() {
        // An empty selection leaves price unchanged; the payable text shows it either way.
        if (cxProductsList.size() != 0){
            for (CXProductsInfoBean bean : cxProductsList){
                price = price + Double.parseDouble(bean.getNow_price());
            }
        }
        paymentText.setText("￥"+ StringUtil.decimalFormatPrice(price));
    }

    private void initCXProductAdapter() {
        // The adapter is built once over cxProductsList; later selections only notify it.
        if (productPreviewAdapter == null) {
            productPreviewAdapter = new CXProductPreviewAdapter(this, cxProductsList);
            productPreviewAdapter.setOnDeleteListener(this);
            cxListView.setAdapter(productPreviewAdapter);
        }
        else {
            productPreviewAdapter.notifyDataSetChanged();
        }
    }

    private void setData(ConfirmOrderBean data) {
        // The trial-product prompt appears only when the server sends a count; otherwise cxText
        // keeps its layout state.
        if (!StringUtil.isStringNull(data.getChangxian())){
            cxProductNum = data.getChangxian();
            cxText.setText("可选"+data.getChangxian()+"样尝鲜商品");
            cxText.setVisibility(View.VISIBLE);
        }
        ConfirmOrderAddressBean addressBean = data.getAddress(); // 地址
        // With no address from the server, addressId stays null and goPay refuses to go on until
        // one is picked.
        if (addressBean != null) {
            addressId = addressBean.getId();
            nameText.setText("收货人：" + addressBean.getRecipients());
            moblieText.setText("电话：" + addressBean.getRecipientPhone());
            addressText.setText(addressBean.getProvince() + " " + addressBean.getCity() + " "
                    + addressBean.getTown() + " " + addressBean.getAddressDetail());
        }
        // Totals start again from zero and the gift lists are rebuilt, so each setData call
        // replaces the earlier figures.
        price = 0.0;
        giftProductIdList = new ArrayList<String>();
        giftNumList  = new ArrayList<String>();
        for (CartBean cartBean : data.getOrders()) {
            CartActiveContentBean activeContentBean = cartBean.getActiveContent();  //满送
            if (activeContentBean != null && activeContentBean.getFavirable_id()!= null){
                double totalPrice = Double.valueOf(activeContentBean.getTotalPrice());
                double giveGift_price = Double.valueOf(activeContentBean.getGiveGift_price());
                double giveGift_price2 = Double.valueOf(activeContentBean.getGiveGift_price2());
                double giftNum = 1;
                String activeProductId;
                // The higher tier wins when reached and its threshold is not zero. Example: total
                // 1000 with thresholds 300 and 800 picks the second gift. With give_modality "2"
                // the quantity is how many whole times the threshold is reached, so 1700 / 800 is
                // sent as "2.0".
                if (totalPrice >= giveGift_price2 && giveGift_price2!=0){
                    activeProductId = activeContentBean.getGiftProduct_id2();
                    if (activeContentBean.getGive_modality().equals("2")){ //按赠送重复
                        giftNum = Math.floor(totalPrice / giveGift_price2);
                    }
                    giftProductIdList.add(activeProductId);
                    giftNumList.add(String.valueOf(giftNum));
                }else if (totalPrice >= giveGift_price){
                    activeProductId = activeContentBean.getGiftProduct_id();
                    giftProductIdList.add(activeProductId);
                    giftNumList.add(String.valueOf(giftNum));
                }

            }
            // Each SKU's giprice is added once to price; this loop applies no quantity multiplier.
            for (CartProductBean productBean : cartBean.getProducts()){
                if (productBean.getShui()!= null && productBean.getShui().equals("含税")) {
                    invoiceLayout.setVisibility(View.VISIBLE); // 存在含税商品， 显示发票信息
                    hasInvoice = true;
                }
                for (SkuBean sku : productBean.getSku())
                price = price + Double.parseDouble(sku.getGiprice()); // 计算价格
            }
        }
        invoiceList = new ArrayList<>();
        if (data.getcTitles() != null && data.getcTitles().size() > 0){
            invoiceList.addAll(data.getcTitles());
            for (ConfirmOrderInvoiceBean invoiceTitle : invoiceList){
                // Only the first title whose last_use is "1" is shown. Without one, invoiceText is
                // left unchanged.
                if (invoiceTitle.getLast_use().equals("1")){ // 如果有默认抬头， 设为默认抬头
                    invoiceText.setText(invoiceTitle.getCTitle());
                    break;
                }
            }
        }
        // priceText shows the goods total before freight. Below 500, 20 is added. Example: 480
        // becomes 500 payable with freight ￥20; a total of exactly 500 gets no freight.
        priceText.setText("￥" + StringUtil.decimalFormatPrice(price));
        if (price < 500) {
            price = price + 20.00;
            freightText.setText("￥20");
        }
        paymentText.setText("￥" + StringUtil.decimalFormatPrice(price));
        List<CartBean> orders = data.getOrders();
        adapter = new ConfirmOrderAdapter(this, orders); // 显示不同的商品信息
        listView.setAdapter(adapter);
        // Groups are expanded one by one so every cart's products show without a tap.
        for (int i = 0; i < orders.size(); i++) {         // 展开所有项目
            listView.expandGroup(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when its code equals the request code; any other result, such as a
        // cancel, leaves the screen unchanged.
        switch (requestCode){
            case CHECK_ADDRESS:
                if (resultCode == CHECK_ADDRESS){
                    setOrderAddress(data);
                }
                break;
            case CHECK_INVOICE:
                if (resultCode == CHECK_INVOICE){
                    invoiceText.setText(data.getStringExtra("title"));
                }
                break;
        }
    }

    private void setOrderAddress(Intent data) {
        // Null data keeps the previous address and addressId.
        if (data != null){
            AddressBookBean address = (AddressBookBean) data.getSerializableExtra("address");
            addressId = address.getId();
            nameText.setText("收货人：" + address.getRecipients());
            moblieText.setText("电话：" + address.getRecipientPhone());
            addressText.setText(address.getProvince() + " " + address.getCity() + " " + address.getTown() + " " + address.getAddressDetail());
        }
    }

    private void createOrder() {
        showHttpDialog();
        String cartIds = StringUtil.formatArray2(cartIdList);
        String managerId = AppApplication.getManagerId();
        String clinicId = AppApplication.getClinicId();
        DataManager.getInstance()
                .postCreateOrder(cartIds, managerId, clinicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<ConfirmOrderBean>() {
                    @Override
                    protected void onHandleSuccess(ConfirmOrderBean confirmOrderBean) {
                        dismissHttpDialog();
                        setData(confirmOrderBean);
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(ConfirmOrderActivity.this, msg);
                        LogUtil.e("ConfirmOrderActivity", code+":"+msg);
                    }
                });
    }

    /**
     * Checks run in order: address first, then the invoice title when hasInvoice is set. Either
     * failure shows a toast and creates no dialog.
     */
    private void goPay() {
        // 购物车id
        String carts = StringUtil.formatArray2(cartIdList);
        if (addressId == null) {
            ToastUtil.showShortCenter(this, "请选择收获地址");
        } else {
            // A blank or whitespace-only remark is replaced by the default text; a non-blank
            // remark is sent untrimmed.
            String remark = "无备注";
            // 备注
            if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
                remark = remarkEdit.getText().toString();
            }
            // 发票提醒
            String cTitleText = invoiceText.getText().toString();
            if (hasInvoice) {
                if (cTitleText.equals("未设置发票抬头")){
                    ToastUtil.showShortCenter(this, cTitleText);
                    return;
                }
            }
            else {
                cTitleText = null;
            }
            // 促销信息
            String productIds = null, giftNums = null;
            // Both gift strings stay null when no cart reached a gift threshold.
            if (giftProductIdList.size() > 0) {
                productIds = StringUtil.formatArray2(giftProductIdList);
                giftNums = StringUtil.formatArray2(giftNumList);
            }

            // price is sent as String.valueOf of the double, for example "530.0", not the
            // formatted text shown on screen.
            dialog = new PayDialog(this, this, addressId, carts, remark, String.valueOf(price), cTitleText, productIds, giftNums, cxIdString, cxIsShui);
            dialog.show();
        }
    }

    @Override
    public void deleteItem(int position) {
        // Removes the trial product at position from cxIdString, the price and the list. Example:
        // price 530 and a deleted item with now_price 25 leave 505.
        List<String> cxIdList = StringUtil.reverseFormartArray2(cxIdString);
        String cxId = cxProductsList.get(position).getCx_id();
        if (cxIdList.contains(cxId)){
            for (int i=0;i< cxIdList.size();i++){
                if (cxId.equals(cxIdList.get(i))){
                    cxIdList.remove(i);
                }
            }
            // An emptied selection becomes null, matching the value used when nothing was ever
            // chosen.
            if (cxIdList.isEmpty()){
                cxIdString = null;
            }else {
                cxIdString = StringUtil.formatArray2(cxIdList);
            }
        }
        price = price - Double.parseDouble(cxProductsList.get(position).getNow_price());
        paymentText.setText("￥"+ StringUtil.decimalFormatPrice(price));
        // The item is removed only after its id and price have been read by position, because
        // removal shifts later indexes.
        cxProductsList.remove(position);
        productPreviewAdapter.notifyDataSetChanged();
    }
}
