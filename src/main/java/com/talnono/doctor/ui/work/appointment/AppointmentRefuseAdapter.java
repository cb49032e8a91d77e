/*
 * Binds each ApolistNewBean2 row to the item_appointment_refuse layout. Each row shows the patient
 * name, order time, yes/no labels for the two history flags, phone number, appointment date with
 * hold time, and clinic. The phone icon is the only view with a click handler. Tapping it passes
 * the row's adapter position to the ChangeStatus callback given to the constructor, and that
 * callback decides what happens next.
 */
package com.talnono.doctor.ui.work.appointment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.LReyclerViewBase.ListBaseAdapter;
import com.talnono.doctor.base.LReyclerViewBase.SuperViewHolder;
import com.talnono.doctor.eBean.appointment.ApolistNewBean2;

public class AppointmentRefuseAdapter extends ListBaseAdapter<ApolistNewBean2> {


    /**
     * Receives the phone-icon taps. It is set only in the constructor and called without a null
     * check, so it must be non-null before any row is clicked.
     */
    private ChangeStatus changeStatus;

    public interface ChangeStatus {
        void callToPatient(int position);
    }

    public AppointmentRefuseAdapter(Context context, ChangeStatus changeStatus) {
        super(context);
        this.changeStatus = changeStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointment_refuse;
    }

    /**
     * Runs once for each bound row. position indexes mDataList directly, so it must be within that
     * list's bounds.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        ApolistNewBean2 item = mDataList.get(position);

        ImageView ivHeadPic = holder.getView(R.id.iv_atr_headpic);

        TextView tvName = holder.getView(R.id.tv_atr_patientname);
        TextView tvTime = holder.getView(R.id.tv_atr_appointmenttime);

        TextView tvHistoricalConsulting = holder.getView(R.id.tv_atr_historicalconsultation);
        TextView tvHistoricalReservation = holder.getView(R.id.tv_atr_historicalreservation);

        TextView tvPatientPhone = holder.getView(R.id.tv_atr_patientphone);
        ImageView ivPatientphoneNum = holder.getView(R.id.iv_atr_patientphonenum);
        TextView tvPatientTime = holder.getView(R.id.tv_atr_patienappointtime);
        TextView tvPatientAddress = holder.getView(R.id.tv_atr_patienappointaddress);

        tvName.setText("患者姓名：" + item.getYyname());
        tvTime.setText("发起预约时间：" + item.getOrderTime());

        // Each history flag always writes one of two labels, so a recycled holder never keeps an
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
        // Date and hold time are joined by one space. String concatenation prints a null from
        // either getter as the text null.
        tvPatientTime.setText("预约时间：" + item.getTargetDate() + " " + item.getHold_time());
        // The address only decides whether this line is written; the text shown is the clinic
        // name. With a null address the line is cleared.
        if (item.getClinic_address() != null) {
            tvPatientAddress.setText("预约诊所：" + item.getClinic_name());
        } else {
            tvPatientAddress.setText("");
        }

        // A new listener replaces the old one on every bind and captures the position at bind
        // time. For example, binding this holder to the fourth row makes the tap report 3.
        ivPatientphoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeStatus.callToPatient(position);
            }
        });

    }

}
