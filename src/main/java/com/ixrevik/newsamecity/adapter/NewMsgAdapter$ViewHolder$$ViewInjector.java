/*
 * Binds the five child views of a new-message row to the fields of a NewMsgAdapter.ViewHolder by
 * their ids, casting each view to its field's type, and reset later sets those same five fields
 * back to null.
 */
package com.ixrevik.newsamecity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class NewMsgAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails at once on a missing id, with the quoted field name in its message,
   * rather than leaving a null field; a view of the wrong class fails at the cast that follows.
   */
  public static void inject(ButterKnife.Finder finder, final NewMsgAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ci_photo, "field 'mCiPhoto'");
    target.mCiPhoto = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_team_captain, "field 'mTvTeamCaptain'");
    target.mTvTeamCaptain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_context, "field 'mTvContext'");
    target.mTvContext = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'mMsgNum'");
    target.mMsgNum = (TextView) view;
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views alive.
   */
  public static void reset(NewMsgAdapter.ViewHolder target) {
    target.mCiPhoto = null;
    target.mTvTeamCaptain = null;
    target.mTvTime = null;
    target.mTvContext = null;
    target.mMsgNum = null;
  }
}
