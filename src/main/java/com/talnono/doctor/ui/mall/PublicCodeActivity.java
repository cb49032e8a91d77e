/*
 * Shows a fixed company bank account on a screen with a back button. The company, bank and account
 * number lines are hard-coded strings written in onActivityCreated, and the back button finishes
 * the activity.
 */
package com.talnono.doctor.ui.mall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;

public class PublicCodeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.dg_public_code_company)
    TextView dgPublicCodeCompany;
    @BindView(R.id.dg_public_code_bank)
    TextView dgPublicCodeBank;
    @BindView(R.id.dg_public_code_code)
    TextView dgPublicCodeCode;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_public_code;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing is loaded; all four texts are constants set whenever the screen is created.
        titleText.setText("对公账号");
        dgPublicCodeCompany.setText("公 司：示例企业");
        dgPublicCodeBank.setText("银 行：招商银行");
        dgPublicCodeCode.setText("账 号：000000000000000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired by ButterKnife to the title's back image, so tapping it closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onClick() {
        finish();

    }
}
