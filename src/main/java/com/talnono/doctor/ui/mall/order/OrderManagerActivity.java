/*
 * Loads the clinic's orders from the server, sorts them into one list per status tab, and shows
 * the list for the checked tab in a RecyclerView. On startup, initView calls getOrderList; the
 * server response goes through setDataToList, which fills the five lists, and then createAdapter
 * and initAdapter show the current tab. Switching tabs only swaps which list the adapter shows,
 * with no new request. Row buttons call back through OrderOperation; each callback finds the order
 * by id in allOrderList and opens a dialog or a screen. An EventBus message or a return from the
 * evaluation screen triggers a full reload.
 */
package com.talnono.doctor.ui.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duyangs.zbaselib.util.LogUtil;
import com.duyangs.zbaselib.util.ToastUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.base.http.DataManager;
import com.talnono.doctor.base.http.RetrofitObserver;
import com.talnono.doctor.dialog.OrderToastDialog;
import com.talnono.doctor.dialog.PayDialog;
import com.talnono.doctor.eBean.mall.order.AaDataBean;
import com.talnono.doctor.eBean.mall.order.CXProductsBean;
import com.talnono.doctor.eBean.mall.order.OrderListBean;
import com.talnono.doctor.eBean.mall.order.ProductsBean;
import com.talnono.doctor.eBean.mall.order.SkuInfoBean;
import com.talnono.doctor.utils.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManagerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OrderManagerAdapter.OrderOperation, OnItemClickListener {

    /**
     * Request code for the evaluation screen; onActivityResult reloads the orders whenever this
     * code comes back, whatever the result code is.
     */
    public static final int UPDATA = 10001;//刷新页面
    /**
     * Message text that updateOrderList compares against; a MessageEvent carrying exactly this
     * string closes the pay dialog and reloads the orders.
     */
    public static final String UPDATE_ORDER_LIST = "updateOrderList";//刷新页面通知
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_order_manager_radioGroup)
    RadioGroup acOrderManagerRadioGroup;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;//footerviewAdapter
    private LRecyclerView lRecyclerView;
    private OrderManagerAdapter adapter;//适配器
    private PayDialog payDialog;//支付框
    /**
     * Value range is 0 to 4, set by onCheckedChanged: 0 all, 1 to pay, 2 to ship, 3 to receive, 4
     * to evaluate. It starts at 0, so the first load shows every order.
     */
    private int selectedTab = 0;//当前的tab
    //待支付订单  待发货订单  待签收订单  待评价订单  全部订单
    private List<AaDataBean> payOrderList, deliveredOrderList, receivedOrderList, evaluatedOrderList, allOrderList;
    private OrderToastDialog orderToastDialog;//订单操作
    private AaDataBean toastOperatingOrder;//操作中的订单

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_order_manager;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.order_manager);
        acOrderManagerRadioGroup.setOnCheckedChangeListener(this);
        lRecyclerView = findViewById(R.id.ac_order_manager_lrv);
        getOrderList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.ac_order_manager_all://全部
                selectedTab = 0;
                break;
            case R.id.ac_order_manager_pay://待支付
                selectedTab = 1;
                break;
            case R.id.ac_order_manager_delivered://待发货
                selectedTab = 2;
                break;
            case R.id.ac_order_manager_received://待签收
                selectedTab = 3;
                break;
            case R.id.ac_order_manager_evaluated://待评价
                selectedTab = 4;
                break;
            default:
                break;
        }
        createAdapter();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this); //注册EventBus

    }

    /**
     * 设置数据并创建适配器
     */
    private void createAdapter() {
        List<AaDataBean> aaDataBeans = null;
        switch (selectedTab) {
            case 0:
                aaDataBeans = allOrderList;
                break;
            case 1:
                aaDataBeans = payOrderList;
                break;
            case 2:
                aaDataBeans = deliveredOrderList;
                break;
            case 3:
                aaDataBeans = receivedOrderList;
                break;
            case 4:
                aaDataBeans = evaluatedOrderList;
                break;
        }
        initAdapter(aaDataBeans);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter(List<AaDataBean> dataBeans) {
        //初始化适配器
        if (adapter == null) {
            lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new OrderManagerAdapter(this, this);
            adapter.setDataList(dataBeans);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            lRecyclerView.setAdapter(mLRecyclerViewAdapter);
            lRecyclerView.setPullRefreshEnabled(false);
            lRecyclerView.setLoadMoreEnabled(false);
            AppApplication.setLRecyclerViewDefault(this, lRecyclerView, false);
            //添加分割线
            DividerDecoration devide = new DividerDecoration.Builder(this)
                    .setHeight(R.dimen.padding_little)
                    .setPadding(R.dimen.default_divider_padding)
                    .setColorResource(R.color.btn_gray)
                    .build();
            lRecyclerView.addItemDecoration(devide);
            // Row clicks come back to onItemClick, which uses the position inside the adapter's
            // current list.
            mLRecyclerViewAdapter.setOnItemClickListener(this);
        } else {
            adapter.setDataList(dataBeans);
        }
    }


    /**
     * 将数据添加进5个list,并将值赋值给adapter
     */
    private void setDataToList(OrderListBean orderListBean) {
        // Clearing the existing lists before refilling them keeps a reload from stacking the new
        // orders on top of the old ones.
        allOrderList = createOrderList(allOrderList);
        payOrderList = createOrderList(payOrderList);
        deliveredOrderList = createOrderList(deliveredOrderList);
        receivedOrderList = createOrderList(receivedOrderList);
        evaluatedOrderList = createOrderList(evaluatedOrderList);

        for (int i = 0; i < orderListBean.getAaData().size(); i++) {
            AaDataBean aaDataBean = resetData(orderListBean.getAaData().get(i));
            String status = aaDataBean.getStatus();
            allOrderList.add(aaDataBean);
            switch (status) {
                case "0":
                    payOrderList.add(aaDataBean);
                    break;
                case "1":
                    deliveredOrderList.add(aaDataBean);
                    break;
                case "2":
                    receivedOrderList.add(aaDataBean);
                    break;
                case "4":
                    evaluatedOrderList.add(aaDataBean);
                    break;
                case "3":
                    //已取消不放到list
                    break;
            }
        }
        createAdapter();
    }

    /**
     * 重新设置数据
     */
    private AaDataBean resetData(AaDataBean aaDataBean) {
        if (aaDataBean.getCxProducts() != null && !aaDataBean.getCxProducts().isEmpty()) {
            for (CXProductsBean cx : aaDataBean.getCxProducts()) {
                ProductsBean productsBean = new ProductsBean();
                productsBean.setProduct_id(cx.getProduct_id());
                productsBean.setProduct_name(cx.getProduct_name());
                productsBean.setSupplier_name(cx.getSupplier_name());
                productsBean.setProductscLogo(cx.getProductscLogo());
                productsBean.setSale_price(cx.getPrice());
                productsBean.setTao(cx.getZnum().getTao());
                productsBean.setShui(cx.getZnum().getShui());


                SkuInfoBean skuInfoBean = new SkuInfoBean();
                skuInfoBean.setOuterid(cx.getOuterid());
                skuInfoBean.setSkuName(cx.getZnum().getSkuName());
                // The quantity is fixed at one, so the product adapter's total for this entry
                // equals cx.getPrice() × 1.
                skuInfoBean.setQuantity("1");
                skuInfoBean.setPrice(cx.getPrice());

                List<SkuInfoBean> skuList = new ArrayList<>();
                skuList.add(skuInfoBean);
                productsBean.setSkuInfo(skuList);

                aaDataBean.getProducts().add(productsBean);
            }
        }
        return aaDataBean;
    }

    /**
     * 防止数据重复叠加
     */
    private List<AaDataBean> createOrderList(List<AaDataBean> aaDataBeans) {
        if (aaDataBeans == null) {
            aaDataBeans = new ArrayList<>();
        } else {
            aaDataBeans.clear();
        }
        return aaDataBeans;
    }


    /**
     * 获取订单列表
     */
    private void getOrderList() {
        //添加数据进适配器
        showHttpDialog();
        String clinic_id = P.getString(this, "clinic_id");
        DataManager.getInstance().postOrderList(clinic_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitObserver<OrderListBean>() {
                    @Override
                    protected void onHandleSuccess(OrderListBean orderListBean) {
                        setDataToList(orderListBean);//设置数据
                        dismissHttpDialog();
                    }

                    @Override
                    protected void onHandleError(int code, String msg) {
                        dismissHttpDialog();
                        ToastUtil.showShortCenter(OrderManagerActivity.this, msg);
                        LogUtil.e("OrderManagerActivity", code + ":" + msg);
                    }
                });
    }


    /**
     * 订单支付
     */
    private void goPay(String orderOn, String price) {
        // A new PayDialog is made on each call, and the reference is kept so that updateOrderList
        // can dismiss it when an update message arrives.
        payDialog = new PayDialog(this, this, orderOn, price);
        payDialog.show();
    }


    /**
     * 支付
     */
    @Override
    public void orderPay(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        toastOperatingOrder = aaDataBean;
        goPay(aaDataBean.getOrder_no(), aaDataBean.getPayment());
    }

    /**
     * 提醒发货
     */
    @Override
    public void orderReminder(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        toastOperatingOrder = aaDataBean;
        // The last argument selects the dialog's action. Within this class, 0 is used by
        // orderCancel, 1 by orderReminder, 2 by orderConfirm and 3 by orderDelete.
        orderToastDialog = new OrderToastDialog(this, aaDataBean.getOrder_no(), 1);
        orderToastDialog.show();
    }


    /**
     * 确认订单
     */
    @Override
    public void orderConfirm(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        toastOperatingOrder = aaDataBean;
        orderToastDialog = new OrderToastDialog(this, aaDataBean.getOrder_no(), 2);
        orderToastDialog.show();
    }

    /**
     * 订单评价
     */
    @Override
    public void orderEvaluated(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        Intent evaluatedIntent = new Intent(this, OrderEvaluatedActivity.class);
        evaluatedIntent.putExtra("aaDataBean", aaDataBean);
        startActivityForResult(evaluatedIntent, UPDATA);
    }

    /**
     * 取消订单
     */
    @Override
    public void orderCancel(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        toastOperatingOrder = aaDataBean;
        orderToastDialog = new OrderToastDialog(this, aaDataBean.getOrder_no(), 0);
        orderToastDialog.show();
    }

    /**
     * 删除订单
     */
    @Override
    public void orderDelete(String id) {
        AaDataBean aaDataBean = getOrderInfo(id);
        toastOperatingOrder = aaDataBean;
        orderToastDialog = new OrderToastDialog(this, aaDataBean.getOrder_no(), 3);
        orderToastDialog.show();
    }

    /**
     * 查看物流
     */
    @Override
    public void orderExpress(String id) {
        // Only shows a toast with the order id.
        ToastUtil.showShortCenter(this, "查看物流" + id);
    }


    /**
     * 根据订单id 查询订单
     */
    private AaDataBean getOrderInfo(String id) {
        AaDataBean aaDataBeans = null;
        for (AaDataBean aaDataBean : allOrderList) {
            if (aaDataBean.getId().equals(id)) {
                aaDataBeans = aaDataBean;
            }
        }
        return aaDataBeans;
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 自定义发布订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderList(MessageEvent event) {
        if (event.getMessage().equals(UPDATE_ORDER_LIST)) {
            // payDialog stays null until a payment has been started.
            if (payDialog != null) {
                payDialog.dismiss();
            }
            operatingList();
        }
    }

    /**
     * 操作后刷新数据
     */
    private void operatingList() {
        getOrderList();
    }


    // 回调执行相关操作，记得要super一下
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UPDATA:
                operatingList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent detailIntent = new Intent(this, OrderDetailActivity.class);
        AaDataBean aaDataBean = adapter.getDataList().get(position);
        detailIntent.putExtra("aaDataBean", aaDataBean);
        startActivity(detailIntent);
    }
}
