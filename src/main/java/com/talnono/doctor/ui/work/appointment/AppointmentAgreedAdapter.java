/*
 * List adapter for agreed appointments. onBindItemHolder fills one row from an ApolistNewBean2
 * taken from mDataList by position. A tap on the phone icon hands that position to the
 * ChangeStatus callback given in the constructor, which does the dialing.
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

public class AppointmentAgreedAdapter extends ListBaseAdapter<ApolistNewBean2> {

    /**
     * Receives the row position when the phone icon is tapped; the adapter itself places no call.
     */
    private ChangeStatus changeStatus;

    public AppointmentAgreedAdapter(Context context,ChangeStatus changeStatus) {
        super(context);
        this.changeStatus = changeStatus;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointment_agreed;
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ApolistNewBean2 apolistBean = mDataList.get(position);
        ImageView ivAtaHead = holder.getView(R.id.iv_ata_headpic);
        TextView tvAtaPatientName = holder.getView(R.id.tv_ata_patientname);
        TextView tv_ata_time = holder.getView(R.id.tv_ata_time);
        TextView tv_ata_historicalconsulting = holder.getView(R.id.tv_ata_historicalconsulting);
        TextView tv_ata_historicalreservation = holder.getView(R.id.tv_ata_historicalreservation);
        TextView tv_ata_patientphone = holder.getView(R.id.tv_ata_patientphone);
        ImageView iv_ata_patientphonenum = holder.getView(R.id.iv_ata_patientphonenum);
        TextView tv_ata_patienttime = holder.getView(R.id.tv_ata_patienttime);
        TextView tv_ata_patientaddress = holder.getView(R.id.tv_ata_patientaddress);

        tvAtaPatientName.setText("患者姓名："+apolistBean.getYyname());
        tv_ata_time.setText("发起预约时间："+apolistBean.getOrderTime());
        // Both history flags show only as yes or no.
        if(apolistBean.isHistory_advisory()){
            tv_ata_historicalconsulting.setText("历史咨询：有");
        }else {
            tv_ata_historicalconsulting.setText("历史咨询：无");
        }
        if(apolistBean.isHistory_appointment()){
            tv_ata_historicalreservation.setText("历史预约：有");
        }else {
            tv_ata_historicalreservation.setText("历史预约：无");
        }
        tv_ata_patientphone.setText("电话："+apolistBean.getPhone());
        // Target date and hold time are joined with one space.
        tv_ata_patienttime.setText("预约时间："+apolistBean.getTargetDate()+" "+apolistBean.getHold_time());
        // The address only decides whether the clinic name is shown; a null address leaves the
        // line empty.
        if(apolistBean.getClinic_address() !=null){
            tv_ata_patientaddress.setText("预约诊所："+apolistBean.getClinic_name());
        }else {
            tv_ata_patientaddress.setText("");
        }
        iv_ata_patientphonenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus.callToPatient(position);
            }
        });
    }

    /**
     * Implemented by the owner of the list to act on a phone tap for row index.
     */
    public interface ChangeStatus {
        void callToPatient(int index);
    }

}
