/*
 * Insurance list screen that swaps between two fragments in one container: the list of policies
 * and, after a tap on the notice action in the title bar, the introduction. The tag field records
 * which one is shown. onClick and onBackPressed change tag and call initWidget, which hides both
 * fragments, then shows or adds the chosen one and sets the title and the action's visibility to
 * match. Back from the introduction returns to the list, and back from the list closes the screen.
 */
package com.talnono.doctor.ui.me.insurance;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.BaseActivity;

/**
 * 保险列表
 */
public class InsuranceListActivity extends BaseActivity implements View
        .OnClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.base_title_text_case)
    TextView baseTitleTextCase;
    private FragmentManager mFragmentManager;
    private InsuranceListFragment listFragment;
    private InsuranceIntroFragment introFragment;
    /**
     * 0 shows the list and 1 the introduction; it starts at 0, so the first initWidget shows the
     * list.
     */
    private int tag = 0;

    @Override
    protected int getMainContentViewId() {
        return R.layout.ac_insurance_list;
    }

    @Override
    protected void onActivityCreated(Activity activity, Bundle
            savedInstanceState) {
        initViews();
    }

    private void initViews() {
        titleBack.setOnClickListener(this);
        titleText.setText(R.string.insurance_list);
        baseTitleTextCase.setText(R.string.insurance_notice);
        baseTitleTextCase.setOnClickListener(this);
        baseTitleTextCase.setVisibility(View.VISIBLE);

        mFragmentManager = getSupportFragmentManager();
        initWidget();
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
                // Goes through onBackPressed so that the title arrow follows the same two-step
                // back as the system key.
                onBackPressed();
                break;
            case R.id.base_title_text_case:
                tag = 1;
                initWidget();
                break;
        }
    }

    //隐藏当前fragment
    private void hideFragments(FragmentTransaction transaction) {
        if (introFragment != null) transaction.hide(introFragment);
        if (listFragment != null) transaction.hide(listFragment);
    }

    /**
     * Fragments are added on first use and only shown after that, so the list keeps its loaded
     * data across switches. The title and the action's visibility are set in the same case, so
     * they always match the visible fragment.
     */
    private void initWidget() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (tag) {
            case 0:
                if (listFragment == null) {
                    listFragment = InsuranceListFragment.newInstance();
                    transaction.add(R.id.ac_insurance_list_fl, listFragment);
                } else {
                    transaction.show(listFragment);
                }
                titleText.setText(R.string.insurance_list);
                baseTitleTextCase.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (introFragment == null) {
                    introFragment = InsuranceIntroFragment.newInstance();
                    transaction.add(R.id.ac_insurance_list_fl, introFragment);
                } else {
                    transaction.show(introFragment);
                }
                titleText.setText(R.string.insurance_notice);
                baseTitleTextCase.setVisibility(View.GONE);
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // From the introduction, back resets tag and redraws the list instead of finishing.
        if (tag == 0) {
            finish();
        } else {
            tag = 0;
            initWidget();
        }
    }
}
