/*
 * Binds the activity's view fields to the views found under fixed resource ids, and releases them
 * again. inject asks the finder for each required view in source, casts it to the field's declared
 * widget type and stores it on target. reset sets those same nine fields back to null. Each id and
 * cast here has to match the corresponding @InjectView field in the activity, because a mismatched
 * type fails at the cast.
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

public class InviteEditNextActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.match.InviteEditNextActivity target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife puts in its error when the required
    // view is absent from source.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'changeIcon'");
    target.changeIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.right, "field 'mChange'");
    target.mChange = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'mTitleRight'");
    target.mTitleRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.invitation_player_list_view, "field 'mListView'");
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.btn_send_invitation, "field 'mBtnSend'");
    target.mBtnSend = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_no_player_layout, "field 'mLlNoPlayer'");
    target.mLlNoPlayer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sl_player_layout, "field 'mScrollView'");
    target.mScrollView = (ScrollView) view;
  }

  public static void reset(com.ixrevik.activity.match.InviteEditNextActivity target) {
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
