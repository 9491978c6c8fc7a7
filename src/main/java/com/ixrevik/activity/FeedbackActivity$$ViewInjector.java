/*
 * Copies the four views that FeedbackActivity's layout declares into its fields: inject looks up
 * each id in source through the finder and casts the view to the field's type, and reset sets the
 * same fields back to null.
 */
package com.ixrevik.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted field name in
    // that error; each cast then assumes the id names a view of the matching class.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.et_feedBack_advivce, "field 'mEtAdvice'");
    target.mEtAdvice = (EditText) view;
    view = finder.findRequiredView(source, R.id.player_feedback_image, "field 'mMvView'");
    target.mMvView = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.bt_feedBack_commit, "field 'mBtCommit'");
    target.mBtCommit = (Button) view;
  }

  public static void reset(FeedbackActivity target) {
    target.mFlBack = null;
    target.mEtAdvice = null;
    target.mMvView = null;
    target.mBtCommit = null;
  }
}
