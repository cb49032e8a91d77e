/*
 * A centred confirmation dialog with three ways out. The confirm button calls consentConfirm on
 * the interface given to the constructor and then dismisses. The cancel button and the
 * dialog_appointment_cha view only dismiss. The callback carries no data, so what confirming means
 * is left entirely to the caller.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;

public class ChangeAppointmentCallToPatientDialog extends BaseDialog {

    private AppointmentCallToPatientConfirmInterface confirmInterface;

    public interface AppointmentCallToPatientConfirmInterface{
        void consentConfirm();
    }

    public ChangeAppointmentCallToPatientDialog(Context context, AppointmentCallToPatientConfirmInterface confirmInterface) {
        super(context,R.style.dialog);
        setContentView(R.layout.dialog_appointmentlisttophone);
        this.confirmInterface = confirmInterface;
        initWindow(Gravity.CENTER, 1.0);
        initView();
    }

    private Button btnDialogConfirm;
    private RelativeLayout dialogAppointmentCha;
    private Button btnDialogCancel;
    private String timeslot = null;
    private void initView() {
        btnDialogConfirm = findViewById(R.id.btn_dialog_confirm);
        dialogAppointmentCha = findViewById(R.id.dialog_appointment_cha);
        btnDialogCancel = findViewById(R.id.btn_dialog_cancel);

        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The callback runs before dismiss, so anything the caller starts from it happens
                 // while this dialog is still showing.
                 confirmInterface.consentConfirm();
                dismiss();
            }
        });

        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A third way out: tapping this view closes the dialog without notifying the caller.
        dialogAppointmentCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
