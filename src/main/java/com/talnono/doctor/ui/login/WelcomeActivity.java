/*
 * Shows a swipeable welcome sequence of three WelcomeFragment pages in a ViewPager backed by
 * LazyFragmentPagerAdapter. The fragments are created once in onCreate, numbered 1 to 3 and all
 * given the same false flag, and the activity adds itself to the application-wide activity list.
 */
package com.talnono.doctor.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.talnono.doctor.R;
import com.talnono.doctor.base.AppApplication;
import com.talnono.doctor.ui.WelcomeFragment;
import com.talnono.doctor.ui.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends FragmentActivity {
    private List<Fragment> fragmentList;
    private ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_welcome);
        AppApplication.lists.add(this);
        viewPager = findViewById(R.id.ac_welcome_viewPager);

        fragmentList = new ArrayList<>();
        fragmentList.add(WelcomeFragment.newInstance(1, false));
        fragmentList.add(WelcomeFragment.newInstance(2, false));
        fragmentList.add(WelcomeFragment.newInstance(3, false));

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        LazyFragmentPagerAdapter myFragmentPagerAdapter = new LazyFragmentPagerAdapter(supportFragmentManager, fragmentList);

        viewPager.setAdapter(myFragmentPagerAdapter);
        // With three pages, any page has at most two others, so a limit of 3 keeps every page
        // alive once it has been created.
        viewPager.setOffscreenPageLimit(3);

    }

}
