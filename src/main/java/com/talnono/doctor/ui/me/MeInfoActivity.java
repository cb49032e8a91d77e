/*
 * Shows the signed-in doctor's personal details: name, sex, ID card value, phone and introduction.
 * Each value is read through P.getString under a fixed key, and both the title back arrow and the
 * bottom button close the screen. The view fields are bound by ButterKnife in onCreate, and
 * initViews dereferences all of them, so the binding must be in place before initViews runs.
 */
package com.talnono.doctor.ui.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.adtool.P;
import com.talnono.doctor.base.BaseActivity;

public class MeInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_indroduce)
    TextView tvIndroduce;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    protected int getMainContentViewId() {
        return R.layout.activity_me_info;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Each value is fetched by key at display time. The screen shows whatever is stored when it
     * opens and does not refresh afterwards.
     */
    private void initViews() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.personal_information);
        btnBack.setOnClickListener(this);
        tvCard.setText(P.getString(this, "doctorcheck"));
        // Only the stored value "0" selects the female label. A missing value or any other value,
        // including "1" or an empty string, shows the male label.
        if (P.getString(this, "doctorSex") != null && P.getString(this, "doctorSex").equals("0")) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
        tvPhone.setText(P.getString(this, "doctormobile"));
        tvIndroduce.setText(P.getString(this, "doctorabout"));
        tvName.setText(P.getString(this, "doctorname"));
    }

    @Override
    public void onClick(View v) {
        // Both registered views lead to the same action of closing the activity. Any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
