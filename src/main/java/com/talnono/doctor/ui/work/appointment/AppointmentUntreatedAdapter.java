/*
 * Binds each ApolistNewBean2 row to the item_appointmentnew layout with patient, history, phone,
 * time and clinic text, plus agree and refuse buttons. Each button passes the row's adapter
 * position to its own method on the ChangeStatus callback given to the constructor. That callback
 * is where dialogs and status requests are handled.
 */
package com.talnono.doctor.ui.work.appointment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.appointment.ApolistNewBean2;

public class AppointmentUntreatedAdapter extends ListBaseAdapter<ApolistNewBean2> {


    /**
     * Target of both button taps. It is set only in the constructor and called without a check, so
     * it must be non-null before any button is pressed.
     */
    private ChangeStatus changeStatus;

    /**
     * The agree button calls consent and the refuse button calls refuse, each with the row's
     * position at bind time.
     */
    public interface ChangeStatus {
        void consent(int position);

        void refuse(int position);
    }

    public AppointmentUntreatedAdapter(Context context, ChangeStatus changeStatus) {
        super(context);
        this.changeStatus = changeStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointmentnew;
    }

    /**
     * position indexes mDataList directly, so it must be within bounds. Both click listeners below
     * capture it.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        ApolistNewBean2 item = mDataList.get(position);

        ImageView ivHeadPic = holder.getView(R.id.iv_at_headpic);

        TextView tvName = holder.getView(R.id.tv_at_name);
        TextView tvTime = holder.getView(R.id.tv_at_time);

        TextView tvHistoricalConsulting = holder.getView(R.id.tv_at_historicalconsulting);
        TextView tvHistoricalReservation = holder.getView(R.id.tv_at_historicalreservation);

        TextView tvPatientPhone = holder.getView(R.id.tv_at_patientphone);
        TextView tvPatientTime = holder.getView(R.id.tv_at_patienttime);
        TextView tvPatientAddress = holder.getView(R.id.tv_at_patientaddress);

        Button btnAgree = holder.getView(R.id.btn_at_agree);
        Button btnRefuse = holder.getView(R.id.btn_at_refuse);

        tvName.setText("患者姓名：" + item.getYyname());
        tvTime.setText("发起预约时间：" + item.getOrderTime());

        // Both history flags always write one of two labels, so a recycled holder never shows an
        // earlier row's text.
        if (item.isHistory_advisory()) {
            tvHistoricalConsulting.setText("历史咨询：有");
        } else {
            tvHistoricalConsulting.setText("历史咨询：无");
        }

        if (item.isHistory_appointment()) {
            tvHistoricalReservation.setText("历史预约：有");
        } else {
            tvHistoricalReservation.setText("历史预约：无");
        }


        tvPatientPhone.setText("电话：" + item.getPhone());
        // Date and hold time are joined by one space. String concatenation prints a null value as
        // null.
        tvPatientTime.setText("预约时间：" + item.getTargetDate() + " " + item.getHold_time());
        // The address only decides whether this line is written; the text shown is the clinic
        // name. With a null address the view is cleared.
        if (item.getClinic_address() != null) {
            tvPatientAddress.setText("预约诊所：" + item.getClinic_name());
        } else {
            tvPatientAddress.setText("");
        }


        // New listeners replace the old ones on each bind, so a recycled holder reports only its
        // current row. For example, binding it to row 2 makes both buttons send 2.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus.consent(position);
            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus.refuse(position);
            }
        });
    }

}
