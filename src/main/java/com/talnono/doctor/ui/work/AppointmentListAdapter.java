/*
 * Binds appointment orders into item_appoint rows: patient name, order date, booked slot, clinic,
 * avatar, history counts and two action buttons. setBtnStyle sets the buttons' text, visibility
 * and enabled state from the order status. The adapter changes no data itself. Taps on accept or
 * refuse are passed, with the row position, to the ChangeStatus callback given by the owner, which
 * decides what happens next.
 */
package com.talnono.doctor.ui.work;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.appointment.ApolistBean;
import com.talnono.doctor.utils.DateUtil;
import com.talnono.doctor.utils.GlideUtil;
import com.talnono.doctor.utils.StringUtil;

public class AppointmentListAdapter extends ListBaseAdapter<ApolistBean> {
    /**
     * Callback that receives accept and refuse taps; it is fixed at construction and used by every
     * bound row.
     */
    private ChangeStatus changeStatus;

    public AppointmentListAdapter(Context context, ChangeStatus changeStatus) {
        super(context);
        this.changeStatus = changeStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appoint;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ApolistBean bean = mDataList.get(position);

        ImageView ivIcon = holder.getView(R.id.iv_icon);  //头像
        TextView tvName = holder.getView(R.id.tv_name);   //名字
        TextView tvTime = holder.getView(R.id.tv_time);   //时间
        TextView tvDate = holder.getView(R.id.tv_date);   //预约时间
        TextView tvClinic = holder.getView(R.id.tv_clinic); //预约诊所
        TextView tvOldAdvisory = holder.getView(R.id.tv_old_advisory);   //历史咨询
        TextView tvOldAppoint = holder.getView(R.id.tv_old_appoint);   //历史预约
        TextView tvOrderStatus = holder.getView(R.id.tv_order_status);   //订单状态
        TextView tvOrderRefuse = holder.getView(R.id.tv_order_refuse);   //订单拒接

        //昵称
        if (bean.getCustomerName() != null) {
            // The name is the talnono_user string followed by the customer name, or that string
            // alone when the name is null.
            tvName.setText(mContext.getString(R.string.talnono_user) + bean.getCustomerName());
        } else {
            tvName.setText(mContext.getString(R.string.talnono_user));
        }
        // The order timestamp is formatted by DateUtil with pattern yyyy-MM-dd, so only the date
        // part appears.
        tvTime.setText(DateUtil.TimeStamp2Date(bean.getOrderTime(), "yyyy-MM-dd"));
        // The slot reads as target date, a space, then hold_time and endTime joined by a dash.
        tvDate.setText("预约时间：" + bean.getTargetDate() + " "
                + bean.getHold_time() + "-" + bean.getEndTime());
        tvClinic.setText("预约诊所：" + bean.getClinicName());

        //头像
        if (StringUtil.isStringNull(bean.getPhoto())) {
            GlideUtil.glideCircleDrawable(mContext, ivIcon, R.mipmap.app_logo);
        } else {
            GlideUtil.glideCircleUrl(mContext, ivIcon, bean.getPhoto());
        }

        //历史咨询
        tvOldAdvisory.setText(mContext.getString(R.string.history_advisory) + bean.getAdvisory());

        //历史预约
        tvOldAppoint.setText(mContext.getString(R.string.history_appointment) + bean.getAppointment());
        //订单状态
        setBtnStyle(bean.getOrderStatus(), tvOrderStatus, tvOrderRefuse);


        // Listeners are set again on every bind, so each one captures the position of this bind
        // and reports that position to the callback.
        tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus.consent(position);
            }
        });

        tvOrderRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus.refuse(position);
            }
        });

    }

    //控制状态
    private void setBtnStyle(String orderStatus, TextView tvOrderStatus, TextView tvOrderRefuse) {
        String content;
        // Status "1" shows both buttons, enables them and labels the status button "agree".
        // Statuses "2", "3" and "4" hide the refuse button, disable the status button and set its
        // label. Only "1" sets the status button visible. Any other value changes nothing, so the
        // views keep their earlier state.
        switch (orderStatus) {
            case "1":
                content = mContext.getString(R.string.agree);
                tvOrderRefuse.setVisibility(View.VISIBLE);
                tvOrderStatus.setVisibility(View.VISIBLE);
                tvOrderStatus.setEnabled(true);
                tvOrderRefuse.setEnabled(true);
                tvOrderStatus.setText(content);
                break;
            case "2":
                content = mContext.getString(R.string.has_agree_to);
                tvOrderRefuse.setVisibility(View.GONE);
                tvOrderStatus.setEnabled(false);
                tvOrderStatus.setText(content);
                break;
            case "3":
                content = mContext.getString(R.string.has_refused);
                tvOrderRefuse.setVisibility(View.GONE);
                tvOrderStatus.setEnabled(false);
                tvOrderStatus.setText(content);
                break;
            case "4":
                content = mContext.getString(R.string.completed_visits);
                tvOrderRefuse.setVisibility(View.GONE);
                tvOrderStatus.setEnabled(false);
                tvOrderStatus.setText(content);
                break;
        }
    }

    /**
     * 修改状态
     **/
    public interface ChangeStatus {
        void consent(int position);

        void refuse(int position);
    }

}
