/*
 * A bottom dialog that collects a reason for refusing an appointment change and passes it to
 * AppointmentRefuseInterface.refuseConfirm before closing. The field shows a length counter out of
 * 100. Input that contains the example date has that exact template sentence removed first. If
 * only whitespace is left, the dialog shows a toast and stays open. The view fields carry
 * ButterKnife annotations, but in the shown constructor initView sets them with findViewById.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.duyangs.zbaselib.util.ToastUtil;
import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;
import com.talnono.doctor.utils.StringUtil;

public class ChangeAppointmentRefuseDialog extends BaseDialog {

    /**
     * Package-private so the generated binding class in the same package can assign it.
     */
    @BindView(R.id.dg_change_appointment_edit)
    EditText dgChangeAppointmentEdit;
    @BindView(R.id.dg_change_appointment_text)
    TextView dgChangeAppointmentText;
    @BindView(R.id.dg_change_appointment_confirm)
    TextView dgChangeAppointmentConfirm;

    private Context context;
    private AppointmentRefuseInterface refuseInterface;
    public interface AppointmentRefuseInterface{
        void refuseConfirm(String refuseTips);
    }

    public ChangeAppointmentRefuseDialog(Context context,AppointmentRefuseInterface refuseInterface) {
        super(context,R.style.dialog);
        setContentView(R.layout.dg_change_appointment_refuse);
        this.context = context;
        this.refuseInterface = refuseInterface;
        initWindow(Gravity.BOTTOM, 1.0);
        initView();
    }


    private void initView() {
        dgChangeAppointmentEdit = findViewById(R.id.dg_change_appointment_edit);
        dgChangeAppointmentText = findViewById(R.id.dg_change_appointment_text);
        dgChangeAppointmentConfirm = findViewById(R.id.dg_change_appointment_confirm);

        dgChangeAppointmentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dgChangeAppointmentText.setText(s.length() + "/" + 100);
            }
        });

        dgChangeAppointmentConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isStringNull(dgChangeAppointmentEdit.getText().toString())) {
                    ToastUtil.showShortCenter(context, "请填写拒绝原因");
                } else {
                    // Detection looks only for the date, but the removal below needs the whole
                    // template sentence. If the date appears without that exact sentence, nothing
                    // is removed and the text passes on as typed once it survives the trim check.
                    boolean contains = dgChangeAppointmentEdit.getText().toString().contains("2018-01-11");
                    String dgChangeAppointmentEditString;
                    if(contains){
                        // strip the example template text, keeping what was typed before and after it
                        dgChangeAppointmentEditString = dgChangeAppointmentEdit.getText().toString().replace("可以预约时间：(例如：2018-01-11 14:30)", "");
                        if (StringUtil.isStringNull(dgChangeAppointmentEditString.trim())) {
                            ToastUtil.showShortCenter(context, "请填写拒绝原因");
                            // Returning here skips dismiss, leaving the dialog open so the reason
                            // can be entered.
                            return;
                        }
                        refuseInterface.refuseConfirm(dgChangeAppointmentEditString);
                    }else{
                        refuseInterface.refuseConfirm(dgChangeAppointmentEdit.getText().toString());
                    }
                    dismiss();
                }
            }
        });
    }
}
