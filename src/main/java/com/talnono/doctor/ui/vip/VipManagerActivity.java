/*
 * Hosts a single VipFragment in the ac_vip_manager_frame container and sets it to picker mode. The
 * fragment's row tap then sets the result and finishes this activity, so whichever screen opened
 * it receives the chosen member. The title bar shows the list title, and the back icon simply
 * finishes with no result. onCreate binds the annotated views, and initView then wires the back
 * icon and adds the fragment.
 */
package com.talnono.doctor.ui.vip;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;

public class VipManagerActivity extends BaseActivity implements View.OnClickListener {
    private VipFragment vipFragment;
    private int tag = 0;
    private FragmentManager fragmentManager;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ac_vip_manager_frame)
    FrameLayout acVipManagerFrame;


    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_vip_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityCreated(Activity context, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.vip_list);
        initFragmentManager();
    }

    private void initFragmentManager() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // vipFragment is null on the first call, so the fragment is added to the frame; otherwise
        // the existing instance is shown.
        if (vipFragment == null) {
            vipFragment = new VipFragment();
            transaction.add(R.id.ac_vip_manager_frame, vipFragment);
        } else {
            transaction.show(vipFragment);
        }
        // Called before commit, and the commit runs later, so the fragment's initViews reads false
        // and builds the picker layout.
        vipFragment.setIsMain(false);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
