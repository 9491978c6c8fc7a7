/*
 * Serves a fixed list of fragments to a ViewPager: page n is list element n, and the page count is
 * the list size, so the list must not be null when the pager asks.
 */
package com.ixrevik.newsamecity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the same-city screen (all teams, fight notices), in list order.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
