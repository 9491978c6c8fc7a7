/*
 * Binds the nine view fields of InvitEditNextActivity to views in its layout and clears them
 * again. inject looks each view up by resource id through the finder and casts it to the field's
 * declared type, and reset sets the same nine fields to null. The field names in the description
 * strings match the fields each line assigns.
 */
package com.ixrevik.activity.match;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class InvitEditNextActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout without one of these ids fails here instead of leaving
     * a null field. A view whose real class differs from the field type fails on the cast, for
     * example a right slot that is not a FrameLayout.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.match.InvitEditNextActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (FrameLayout)view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTitle'");
        target.mTitle = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_right_image, "field 'changeIcon'");
        target.changeIcon = (ImageView)view;
        view = finder.findRequiredView(source, R.id.right, "field 'mChange'");
        target.mChange = (FrameLayout)view;
        view = finder.findRequiredView(source, R.id.tv_right_text, "field 'mTitleRight'");
        target.mTitleRight = (TextView)view;
        view = finder.findRequiredView(source, R.id.invitation_player_list_view, "field 'mListView'");
        target.mListView = (ExpendedListView)view;
        view = finder.findRequiredView(source, R.id.btn_send_invitation, "field 'mBtnSend'");
        target.mBtnSend = (Button)view;
        view = finder.findRequiredView(source, R.id.ll_no_player_layout, "field 'mLlNoPlayer'");
        target.mLlNoPlayer = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.sl_player_layout, "field 'mScrollView'");
        target.mScrollView = (ScrollView)view;
    }

    /**
     * Clears every field that inject set, so the activity stops holding its views; it does not
     * touch any other state.
     */
    public static void reset(com.ixrevik.activity.match.InvitEditNextActivity target) {
        target.mBack = null;
        target.mTitle = null;
        target.changeIcon = null;
        target.mChange = null;
        target.mTitleRight = null;
        target.mListView = null;
        target.mBtnSend = null;
        target.mLlNoPlayer = null;
        target.mScrollView = null;
    }
}
