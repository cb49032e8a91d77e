package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;

/**
 * 保单通知: the notes on the policy's start, end and renewal, opened from the policy page.
 */
public class InsuranceNaticeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insurance_notice;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.me_ins_notice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
