/*
 * Stand-in for the Umeng community SDK's main community screen. Written for this project from
 * the way the app uses it; the community itself is not rebuilt, so the screen only says that
 * it is not available.
 */
package com.umeng.simplify.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The community tab: a plain text saying the community is not available here.
 */
public class CommunityMainFragment extends Fragment {

    private int backButtonVisibility = View.VISIBLE;

    /** The screen has no back button; the wish is kept only. */
    public void setBackButtonVisibility(int visibility) {
        // The value is kept but never read, because no back button is drawn.
        backButtonVisibility = visibility;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One centred text fills the tab in place of the community's feeds and screens.
        TextView text = new TextView(inflater.getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setText("球友社区暂不可用");
        return text;
    }
}
