/*
 * Centered dialog with a message and two buttons whose labels and click handlers the caller sets.
 * A button becomes visible once its label is set. Without a custom listener, either button only
 * closes the dialog through onClick.
 */
package com.talnono.doctor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;

public class ToastDialog extends BaseDialog implements View.OnClickListener{

    private TextView textView;
    private TextView cancelBtn;
    private TextView confirmBtn;

    private String toastString;
    private String cancelString;
    private String confirmString;

    public ToastDialog(Context context) {
        super(context, R.style.dialog,true);
        setContentView(R.layout.dg_toast);
        initWindow(Gravity.CENTER,0.6);
        textView=findViewById(R.id.dg_toast_text);
        cancelBtn=findViewById(R.id.dg_toast_cancel);
        confirmBtn=findViewById(R.id.dg_toast_confirm);
    }

    public void setToastString(String toastString) {
        this.toastString = toastString;
        textView.setText(toastString);
    }

    public void setCancelString(String cancelString) {
        this.cancelString = cancelString;

        setCancelBtn(cancelString,null);
    }

    /**
     * Passing null keeps the default close behaviour. A custom listener replaces it entirely, so
     * it must dismiss the dialog itself if the dialog should close.
     */
    public void setCancelBtn(String cancelString,View.OnClickListener cancelClick){
        cancelBtn.setText(cancelString);
        cancelBtn.setVisibility(View.VISIBLE);

        if (cancelClick==null)
            cancelBtn.setOnClickListener(this);
        else
            cancelBtn.setOnClickListener(cancelClick);
    }

    public void setConfirmString(String confirmString) {
        this.confirmString = confirmString;
        setConfirmBtn(confirmString,null);
    }

    /**
     * Same rule as setCancelBtn, applied to the confirm button.
     */
    public void setConfirmBtn(String cancelString,View.OnClickListener confirmClick){
        confirmBtn.setText(cancelString);
        confirmBtn.setVisibility(View.VISIBLE);
        if (confirmClick==null)
            confirmBtn.setOnClickListener(this);
        else
            confirmBtn.setOnClickListener(confirmClick);
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Reached only for buttons left on the default listener; both cases close the dialog and do
     * nothing else.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dg_toast_cancel:
                dismiss();
                break;
            case R.id.dg_toast_confirm:
                dismiss();
                break;
        }
    }
}
