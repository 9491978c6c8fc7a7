/*
 * Supplies the fragment_first layout as this fragment's view.
 */
package com.ixrevik.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrevik.R;

public class ChangeTeamFragment extends BaseFragment{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, so the fragment manager attaches the returned view to
        // container; a fresh view is made on every call.
        View view = null;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_first, container, false);
        }
        return view;
    }
}
