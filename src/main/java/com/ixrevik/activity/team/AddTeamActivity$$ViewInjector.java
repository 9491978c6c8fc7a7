/*
 * Binds five views of an AddTeamActivity to its fields and clears them again. inject looks up each
 * view by resource ID through the ButterKnife finder and casts it to the field's widget type, and
 * reset sets the same five fields back to null.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class AddTeamActivity$$ViewInjector {
  /**
   * findRequiredView fails when the ID is not found, and the quoted field name goes into its
   * error, so either every field is set or the call fails.
   */
  public static void inject(ButterKnife.Finder finder, final AddTeamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_team_city, "field 'mTvSelect'");
    target.mTvSelect = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_teamName, "field 'mEtTeamName'");
    target.mEtTeamName = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtSure'");
    target.mBtSure = (Button) view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
  }

  public static void reset(AddTeamActivity target) {
    target.mTvSelect = null;
    target.mEtTeamName = null;
    target.mBtSure = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
