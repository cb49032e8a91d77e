/*
 * Serves as the security settings menu: four rows each open another screen when tapped, and the
 * back arrow closes this one. initView sets click listeners on all rows and chooses which rows to
 * show from AppApplication.isDoctor. onClick maps each row id to its target activity. The binding
 * row starts SafetyMobileActivity without the isForgetPayPwd extra, so that screen opens in bind
 * mode.
 */
package com.talnono.doctor.ui.me.safety;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.ui.login.EditPassActivity;

public class SafetySetActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_safety_password)
    TextView acSafetyPassword;
    @BindView(R.id.ac_safety_secret_security)
    TextView acSafetySecretSecurity;
    @BindView(R.id.ac_safety_binding)
    TextView acSafetyBinding;
    @BindView(R.id.ac_safety_Safety_password)
    TextView acSafetySafetyPassword;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_safety;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.safety_set);
        acSafetyPassword.setOnClickListener(this);
        acSafetySecretSecurity.setOnClickListener(this);
        acSafetyBinding.setOnClickListener(this);
        acSafetySafetyPassword.setOnClickListener(this);
        // The login password row is shown for every account type. The other three rows are made
        // visible only for non-doctor accounts; otherwise they keep the visibility set in the
        // layout.
        acSafetyPassword.setVisibility(View.VISIBLE);
        if (!AppApplication.isDoctor()) {
            acSafetySafetyPassword.setVisibility(View.VISIBLE);
            acSafetyBinding.setVisibility(View.VISIBLE);
            acSafetySecretSecurity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are only assigned here, and initView uses them.
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.ac_safety_password:
                // The login password screen is started through its own static helper rather than a
                // plain intent.
                EditPassActivity.actionStart(this);

                break;
            case R.id.ac_safety_secret_security:
                Intent intent = new Intent(this, SecretSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.ac_safety_binding:
                // No extras are added, so SafetyMobileActivity reads isForgetPayPwd as false and
                // runs in bind mode.
                Intent intent1 = new Intent(this, SafetyMobileActivity.class);
                startActivity(intent1);
                break;
            case R.id.ac_safety_Safety_password:
                Intent intent2 = new Intent(this, SafetyPassActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
