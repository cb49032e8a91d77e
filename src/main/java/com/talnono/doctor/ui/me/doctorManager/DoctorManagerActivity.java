/*
 * Shows the clinic's doctors in a list: initView takes the list returned by
 * AppApplication.getDocotors() and hands it to a DoctorManagerAdapter on the ListView. The title
 * back button, the only click this screen acts on, closes it.
 */
package com.talnono.doctor.ui.me.doctorManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.base.BaseActivity;
import com.talnono.doctor.eBean.DoctorsByClinicDataBean;
import com.talnono.doctor.ui.me.DoctorManagerAdapter;

import java.util.List;

public class DoctorManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_doctor_manager_listView)
    ListView acDoctorManagerListView;

    private List<DoctorsByClinicDataBean> doctors;
    private DoctorManagerAdapter adapter;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_doctor_manager;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        // The back button is wired by hand here, which is why this class implements
        // View.OnClickListener.
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.doctor_manager);
        doctors = AppApplication.getDocotors();
        // The adapter gets the same list reference kept in doctors, and getDocotors is read only
        // once, when the screen opens.
        adapter = new DoctorManagerAdapter(this, doctors);
        acDoctorManagerListView.setAdapter(adapter);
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
            default:
                break;
        }
    }
}
