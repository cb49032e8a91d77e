/*
 * Shows an electronic insurance policy as one image. The policy number arrives as the POLICY_NO
 * intent extra, initView builds an image address from it, and GlideUtil loads that address into
 * the page's ImageView, with a back arrow that closes the screen.
 */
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
import com.talnono.doctor.utils.GlideUtil;

/**
 * 电子保单
 */
public class InsurancePolicyActivity extends BaseActivity {

    /**
     * Key of the intent extra that carries the policy number, which initView reads.
     */
    public static final String POLICY_NO = "policyNo";

    private static final String URL = "http://www.clinic-service.example/appDoctor/login/policy?";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.ac_insurance_policy_img)
    ImageView acInsurancePolicyImg;

    private String policyNo;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insurance_policy;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("电子保单");

        policyNo = getIntent().getStringExtra(POLICY_NO);
        // The file name wraps policyNo in parentheses after the Policy prefix, so policy number
        // 123 ends in Policy(123).PDF.jpg. A missing extra makes policyNo null, and concatenation
        // then writes the text null into the name.
        String imgUrl = "http://www.clinic-service.example/uploads/policy/" + "Policy" + "(" + policyNo + ").PDF.jpg";

        // ins_policy_default is passed as the drawable for GlideUtil to use with this address.
        GlideUtil.glideUrlDefault(this, acInsurancePolicyImg, imgUrl, R.drawable.ins_policy_default);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the @BindView title views against this activity's views once super.onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
