/*
 * Maps order status codes "0" to "8" to Chinese labels, and sets the two action buttons for each
 * status. Both methods switch on the status string, so a null status throws NullPointerException.
 */
package com.talnono.doctor.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.R;

public class OrderStateUtil {

    /**
     * 设置订单状态信息
     */
    public static final void setOrderState(String state, TextView orderState) {

        // A code outside "0" to "8" matches no case and leaves the TextView's previous text in
        // place.
        switch (state) {
            case "0":// 待付款
                orderState.setText("待付款");
                break;
            case "1":// 待发货
                orderState.setText("待发货");
                break;
            case "2":// 待收货
                orderState.setText("待收货");
                break;
            case "3":// 申请退款
                orderState.setText("申请退款");
                break;
            case "4":// 待评价
                orderState.setText("待评价");
                break;
            case "5":// 订单关闭
                orderState.setText("已关闭");
                break;
            case "6":// 退款处理中
                orderState.setText("退款处理中");
                break;
            case "7":// 退款成功
                orderState.setText("退款成功");
                break;
            case "8":// 已删除订单
                orderState.setText("已删除");
                break;
        }
    }

    /**
     * 设置按钮样式
     */
    public static final void setBtnStyle(Context context, String status, TextView btn1, TextView btn2) {
        // 待付款 取消订单，付款 -> 0
        // 待发货 提醒发货 -> 1
        // 待收货 确认收货 -> 2
        // 退款申请中 按钮不变 -> 3
        // 待评价 删除订单 -> 4
        // 已关闭订单 删除订单 -> 5
        // 其他状态隐藏两个按钮
        btn1.setVisibility(View.VISIBLE);
        // Both buttons are made visible first, so each case only hides what it does not need.
        // Without this, a button hidden for an earlier status would stay hidden.
        btn2.setVisibility(View.VISIBLE);
        switch (status) {
            // Unpaid: btn1 cancels the order and btn2 pays, styled red.
            case "0":
                btn1.setText(R.string.cancel_order);
                btn2.setText(R.string.pay);
                btn2.setTextColor(context.getResources().getColor(R.color.bg_red));
                btn2.setBackgroundResource(R.drawable.bg_red_btn);
                break;
            case "1":
                btn1.setText(R.string.cancel_order);
                // btn1 gets text and is then hidden, so only the reminder button shows. Status "2"
                // works the same way.
                btn1.setVisibility(View.GONE);
                btn2.setText(R.string.reminder_delivery);
                btn2.setTextColor(context.getResources().getColor(R.color.bg_red));
                btn2.setBackgroundResource(R.drawable.bg_red_btn);
                break;
            case "2":
                btn1.setText(R.string.search_express);
                btn1.setVisibility(View.GONE);
                btn2.setText(R.string.confirm_receipt);
                btn2.setTextColor(context.getResources().getColor(R.color.bg_green));
                btn2.setBackgroundResource(R.drawable.bg_white_radius_green);
                break;
            // Status "3" changes nothing after the reset, so both buttons stay visible with
            // whatever text and colours they had before.
            case "3":
                break;
            case "4":
                btn1.setText(R.string.delete_order);
                btn2.setText(R.string.evaluated);
                btn2.setTextColor(context.getResources().getColor(R.color.bg_green));
                btn2.setBackgroundResource(R.drawable.bg_white_radius_green);
                // btn2 is styled and then hidden, which leaves only the delete button in btn1.
                btn2.setVisibility(View.GONE);
                break;
            case "5":
                // Closed orders show delete on btn2, so it sits where pay or confirm appears for
                // other statuses.
                btn1.setVisibility(View.GONE);
                btn2.setText(R.string.delete_order);
                btn2.setTextColor(context.getResources().getColor(R.color.bg_green));
                btn2.setBackgroundResource(R.drawable.bg_white_radius_green);
                break;
            // Statuses "6", "7", "8" and any unknown code hide both buttons.
            default:
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
        }
    }
}
