/*
 * Centered prompt that closes its host Activity whenever it is dismissed, unless the reset button
 * was pressed. onClick clears a flag for the reset button, and dismiss reads that flag before
 * finishing the Activity.
 */
package com.talnono.doctor.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseDialog;

public class SecretSecurityToastDialog extends BaseDialog implements View.OnClickListener {

    private TextView cancelBtn;
    private TextView canfirmBtn;
    private boolean finishActivity = true;
    private Activity activity;

    public SecretSecurityToastDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dg_secret_security_toast);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        initWindow(Gravity.CENTER, 0.6);
        initView();
    }

    private void initView() {
        cancelBtn = findViewById(R.id.dg_secret_security_reSet);
        canfirmBtn = findViewById(R.id.dg_secret_security_confirm);
        cancelBtn.setOnClickListener(this);
        canfirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dg_secret_security_reSet:
                // Only the reset button keeps the Activity open. Once cleared, the flag is never
                // set back to true.
                finishActivity = false;
                dismiss();
                break;
            case R.id.dg_secret_security_confirm:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Any dismissal with the flag still set, including the confirm button, finishes the
        // Activity before the dialog itself closes.
        if (finishActivity)
            activity.finish();
        super.dismiss();
    }
}
