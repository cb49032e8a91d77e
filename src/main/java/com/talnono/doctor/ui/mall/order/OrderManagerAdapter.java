/*
 * Adapter for one order row. It binds the order number, the status text, a product count and
 * total, a nested product list, and two action buttons. OrderStateUtil decides the status text and
 * the button styles. setBtnClick turns a button press into an OrderOperation callback, chosen by
 * the order's status. The adapter also implements IntentClick, so tapping a product inside a row
 * opens that order's detail screen.
 */
package com.talnono.doctor.ui.mall.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.mall.order.AaDataBean;
import com.talnono.doctor.eBean.mall.order.ProductsBean;
import com.talnono.doctor.utils.OrderStateUtil;
import com.talnono.doctor.view.MyListView;

import java.util.List;

public class OrderManagerAdapter extends ListBaseAdapter<AaDataBean> implements OrderManagerProAdapter.IntentClick {

    /**
     * The host that carries out the actions; OrderManagerActivity passes itself.
     */
    private OrderOperation orderOperation;

    public OrderManagerAdapter(Context context, OrderOperation orderOperation) {
        super(context);
        this.orderOperation = orderOperation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_manager;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
        TextView tvOrderId = viewHolder.getView(R.id.item_order_manager_id);//订单号
        TextView tvOrderState = viewHolder.getView(R.id.item_order_manager_state);//订单状态
        MyListView myListView = viewHolder.getView(R.id.item_order_manager_listView);//商品列表
        TextView tvOrderRemark = viewHolder.getView(R.id.item_order_manager_remark);
        TextView btnRight = viewHolder.getView(R.id.item_order_manger_btn1);
        TextView btnLeft = viewHolder.getView(R.id.item_order_manger_btn2);

        AaDataBean aaDataBean = mDataList.get(position);
        List<ProductsBean> goods = aaDataBean.getProducts();//商品列表
        //设置商品列表数据
        OrderManagerProAdapter pAdapter = new OrderManagerProAdapter(mContext, goods, this, position);
        myListView.setAdapter(pAdapter);

        //设置基础数据
        tvOrderId.setText("订单编号：" + aaDataBean.getOrder_no());
        OrderStateUtil.setOrderState(aaDataBean.getStatus(), tvOrderState);//设置状态
        // The count is the number of ProductsBean entries, including those added from cx products.
        // It is not the sum of their quantities.
        tvOrderRemark.setText("共" + aaDataBean.getProducts().size() + "件商品，合计￥" + aaDataBean.getPayment());

        //设置按钮
        OrderStateUtil.setBtnStyle(mContext, aaDataBean.getStatus(), btnRight, btnLeft);
        //按钮点击事件
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnClick(aaDataBean.getStatus(), aaDataBean.getId(), btnRight);
            }
        });
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnClick(aaDataBean.getStatus(), aaDataBean.getId(), btnLeft);
            }
        });


    }

    /**
     * btn1 (btnRight): "0" and "1" cancel, "2" shows shipping, "4" deletes. btn2 (btnLeft): "0"
     * pays, "1" reminds, "2" confirms receipt, "4" evaluates, "5" deletes. Status "3", and any
     * status a switch does not list, does nothing.
     */
    private void setBtnClick(String status, String id, TextView btn) {
        if (btn.getId() == R.id.item_order_manger_btn1) {
            switch (status) {
                case "0"://待支付
                    orderOperation.orderCancel(id);
                    break;
                case "1"://待发货
                    orderOperation.orderCancel(id);
                    break;
                case "2"://待签收
                    orderOperation.orderExpress(id);
                    break;
                case "3"://已取消
                    break;
                case "4"://待评价
                    orderOperation.orderDelete(id);
                    break;
            }
        } else {
            switch (status) {
                case "0"://待支付
                    orderOperation.orderPay(id);
                    break;
                case "1"://待发货
                    orderOperation.orderReminder(id);
                    break;
                case "2"://待签收
                    orderOperation.orderConfirm(id);
                    break;
                case "3"://已取消
                    break;
                case "4"://待评价
                    orderOperation.orderEvaluated(id);

                    break;
                case "5"://交易关闭
                    orderOperation.orderDelete(id);
                    break;
            }
        }
    }


    @Override
    public void goToDetail(int index) {
        Intent detailIntent = new Intent(mContext, OrderDetailActivity.class);
        detailIntent.putExtra("aaDataBean", mDataList.get(index));
        mContext.startActivity(detailIntent);
    }

    /**
     * Every method receives the order id, not the bean; the host looks the order up itself.
     */
    public interface OrderOperation {
        void orderPay(String id);//支付

        void orderReminder(String id);//提醒发货

        void orderConfirm(String id);//确认订单

        void orderEvaluated(String id);//评价订单

        void orderCancel(String id);//取消订单

        void orderDelete(String id);//删除订单

        void orderExpress(String id);//物流
    }
}
