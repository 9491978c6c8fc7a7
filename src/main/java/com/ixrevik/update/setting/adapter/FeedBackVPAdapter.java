/*
 * Holds the feedback pages and their tab titles in two separate fields that the caller sets, and
 * the page count follows the fragment list.
 */
package com.ixrevik.update.setting.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrevik.activity.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the feedback screen; the tab titles are given in the same order as the fragments.
 */
public class FeedBackVPAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty. getPageTitle indexes it by page position, so it needs at least as many titles
     * as there are fragments, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String[] titles = new String[0];
    /**
     * Replaced, not copied, by setFragments; the pager sees the new list only after it is told of
     * the change.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public FeedBackVPAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
