/*
 * Switches four bottom-tab fragments in one container. onCreate recovers fragments the manager
 * restored under their tags, then checks the work button so that onCheckedChanged shows the first
 * tab. showFragment hides the other added tabs and shows or adds the chosen one in a single
 * transaction.
 */
package com.talnono.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.vip.VipFragment;

/**
 * 主界面：底部四个标签（工作、会员、商城、我的）切换容器中的Fragment。
 * 各Fragment只在onCreateView中加载数据，所以第一次选中时才创建并添加，之后只显示/隐藏，保留已加载的内容。
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each tab's fragment is added under its tag and found again by it after recreation; renaming
     * a tag loses the fragments saved under the old one.
     */
    private static final String TAG_WORK = "work";
    private static final String TAG_VIP = "vip";
    private static final String TAG_SHOP = "shop";
    private static final String TAG_INFO = "info";

    @BindView(R.id.lay_main_contain)
    FrameLayout layMainContainer;
    @BindView(R.id.mMainWorkRb)
    RadioButton mMainWorkRb;
    @BindView(R.id.mMainVipRb)
    RadioButton mMainVipRb;
    @BindView(R.id.mMainShopRb)
    RadioButton mMainShopRb;
    @BindView(R.id.mMainInfoRb)
    RadioButton mMainInfoRb;
    @BindView(R.id.mMainRadioGroup)
    RadioGroup mMainRadioGroup;

    private HomeFragment homeFragment;
    private VipFragment vipFragment;
    private MallFragment mallFragment;
    private MeFragment meFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AppApplication.lists.add(this);
        //界面重建时取回已恢复的Fragment，不重复添加
        FragmentManager fragmentManager = getSupportFragmentManager();
        // findFragmentByTag gives null for a tab never added, and onCheckedChanged then creates
        // that tab on first selection.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(TAG_WORK);
        vipFragment = (VipFragment) fragmentManager.findFragmentByTag(TAG_VIP);
        mallFragment = (MallFragment) fragmentManager.findFragmentByTag(TAG_SHOP);
        meFragment = (MeFragment) fragmentManager.findFragmentByTag(TAG_INFO);
        // The listener is set before the check so that checking the work button reaches
        // onCheckedChanged.
        mMainRadioGroup.setOnCheckedChangeListener(this);
        mMainWorkRb.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mMainWorkRb:
                // Creating the fragment only when the field is null keeps one instance per tab; a
                // new one on each switch would add another copy to the container.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                showFragment(homeFragment, TAG_WORK);
                break;
            case R.id.mMainVipRb:
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                }
                showFragment(vipFragment, TAG_VIP);
                break;
            case R.id.mMainShopRb:
                if (mallFragment == null) {
                    mallFragment = new MallFragment();
                }
                showFragment(mallFragment, TAG_SHOP);
                break;
            case R.id.mMainInfoRb:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                showFragment(meFragment, TAG_INFO);
                break;
        }
    }

    //显示选中的标签页，隐藏其余已添加的标签页
    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : new Fragment[]{homeFragment, vipFragment, mallFragment, meFragment}) {
            // Tabs that are still null or not yet added are skipped, since there is nothing in the
            // container to hide.
            if (tab != null && tab != fragment && tab.isAdded()) {
                transaction.hide(tab);
            }
        }
        // A restored or earlier-added fragment is shown rather than added again under the same
        // tag.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.lay_main_contain, fragment, tag);
        }
        // commitNow applies the change before returning, so isAdded is already true at the next
        // switch.
        transaction.commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Fragment自己发起的请求（请求码高16位是Fragment的序号）由super交给发起的Fragment
        super.onActivityResult(requestCode, resultCode, data);
        //经本界面发起的请求交给各Fragment
        if ((requestCode >> 16) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
