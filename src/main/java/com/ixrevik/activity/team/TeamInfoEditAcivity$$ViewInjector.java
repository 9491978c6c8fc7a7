/*
 * Binds the nine view fields of TeamInfoEditAcivity to views found under the given source, and
 * clears them again. inject asks the ButterKnife finder for each required id and casts the view to
 * the field's declared type, so the layout's view classes must match those types. The quoted field
 * text is the label the finder uses when it reports a required id that is absent. reset sets every
 * one of the nine fields back to null, so the activity no longer holds those views.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class TeamInfoEditAcivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TeamInfoEditAcivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout)view;

    view = finder.findRequiredView(source, R.id.ll_teamInfoEdit_pic, "field 'mLlEdirPic'");
    target.mLlEdirPic = (LinearLayout)view;

    view = finder.findRequiredView(source, R.id.imageView, "field 'mIvTeamPic'");
    target.mIvTeamPic = (CircularImage)view;

    view = finder.findRequiredView(source, R.id.et_teamInfo_teamName, "field 'mEtTeamName'");
    target.mEtTeamName = (EditText)view;

    // The id carries an et_ prefix, but the cast is to TextView because the target field is
    // declared as a TextView.
    view = finder.findRequiredView(source, R.id.et_teamInfo_teamCity, "field 'mTvCity'");
    target.mTvCity = (TextView)view;

    view = finder.findRequiredView(source, R.id.et_teamInfo_time, "field 'mCreateTimeView'");
    target.mCreateTimeView = (TextView)view;

    view = finder.findRequiredView(source, R.id.et_teamInfoEdit_captainName, "field 'mEtCaptainName'");
    target.mEtCaptainName = (TextView)view;

    view = finder.findRequiredView(source, R.id.tv_teamInfoEdit_finish, "field 'mTvFinish'");
    target.mTvFinish = (TextView)view;

    view = finder.findRequiredView(source, R.id.ll_selcet, "field 'mLlSelect'");
    target.mLlSelect = (LinearLayout)view;
  }

  /**
   * reset nulls the same nine fields that inject assigns, so a new field must be added to both
   * methods.
   */
  public static void reset(TeamInfoEditAcivity target) {
    target.mFlBack = null;
    target.mLlEdirPic = null;
    target.mIvTeamPic = null;
    target.mEtTeamName = null;
    target.mTvCity = null;
    target.mCreateTimeView = null;
    target.mEtCaptainName = null;
    target.mTvFinish = null;
    target.mLlSelect = null;
  }
}
