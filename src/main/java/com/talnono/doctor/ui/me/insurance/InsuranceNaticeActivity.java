package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.os.Bundle;

import com.talnono.doctor.R;

/**
 * 保单通知: the notes on the policy's start, end and renewal, opened from the policy page. The
 * details screen with its own layout and title.
 */
public class InsuranceNaticeActivity extends InsuranceDetailsActivity {

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insurance_notice;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        titleText.setText(R.string.me_ins_notice);
    }
}
