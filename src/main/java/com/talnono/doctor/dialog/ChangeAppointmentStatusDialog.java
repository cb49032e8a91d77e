/*
 * A bottom dialog for choosing a visit length with a seek bar and marking it as unsure with a
 * check box. Confirming passes both values to AppointmentConfirmInterface.consentConfirm and
 * closes the dialog. Each progress change goes through countTimesLot, which maps the bar position
 * to 30, 60, 90 or 120 minutes, stores the minutes in timeslot and shows a matching label.
 * timeslot starts at -1 and changes only when the bar reports progress, so confirming before
 * touching the bar sends -1.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;

public class ChangeAppointmentStatusDialog extends  BaseDialog {

    private TextView dgChangeAppointmentText;
    private SeekBar dgChangeAppointmentSeekBar;
    private CheckBox dgChangeAppointmentCheckBox;
    private TextView dgChangeAppointmentConfirm;

    public interface AppointmentConfirmInterface{
        void consentConfirm(int timeslot,boolean is_unsure);
    }
    private AppointmentConfirmInterface confirmInterface;

    public ChangeAppointmentStatusDialog(Context context,AppointmentConfirmInterface confirmInterface) {
        super(context,R.style.dialog);
        setContentView(R.layout.dg_change_appointment_status);
        this.confirmInterface = confirmInterface;
        initWindow(Gravity.BOTTOM, 1.0);
        initView();
    }
    private int timeslot = -1;

    private void initView(){
        dgChangeAppointmentText = findViewById(R.id.dg_change_appointment_text);
        dgChangeAppointmentSeekBar = findViewById(R.id.dg_change_appointment_seekBar);
        dgChangeAppointmentCheckBox = findViewById(R.id.dg_change_appointment_checkBox);
        dgChangeAppointmentConfirm = findViewById(R.id.dg_change_appointment_confirm);
        dgChangeAppointmentConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check box is read at click time, while timeslot holds whatever the last
                // progress change set.
                confirmInterface.consentConfirm(timeslot,dgChangeAppointmentCheckBox.isChecked());
                dismiss();
            }
        });

        dgChangeAppointmentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                /*
                    就诊时长划分为30分钟、60分钟、90分钟、120分钟四个区间：
                    1.当seekBar从0-25时，为30分钟
                    2.当seekBar从25-50时，为60分钟
                    3.当seekBar从50-75时，为90分钟
                    4.当seekBar从75-100时，为120分钟
                    5.在dgChangeAppointmentText中显示当前时长
                 */
                countTimesLot(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Each boundary belongs to the lower bucket: progress 25 gives 30 minutes, 26 gives 60, 75
     * gives 90 and 76 gives 120. Progress above 100 matches no branch, so timeslot keeps its
     * previous value and the label shows an empty duration.
     */
    private void countTimesLot(int progress) {
        String toast = "";
        if(progress <= 25){
            timeslot = 30;
            toast = "30分钟";
        } else if (progress <= 50 && progress>25) {
            timeslot = 60;
            toast = "60分钟";
        } else if (progress <= 75 && progress>50) {
            timeslot = 90;
            toast = "1小时30分钟";
        } else if (progress <= 100 && progress>75) {
            timeslot = 120;
            toast = "2小时";
        }
        dgChangeAppointmentText.setText("当前所选时长为:"+toast);
    }
}
