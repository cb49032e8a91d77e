/*
 * Feeds a ViewPager by handing out, for each position, the Fragment at that index of a list the
 * caller builds; the adapter keeps the caller's list itself.
 */
package com.talnono.doctor.ui.lazy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器：每页是列表中对应位置的Fragment
 */
public class LazyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public LazyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentManager calls this only when it has no fragment for this position yet.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
