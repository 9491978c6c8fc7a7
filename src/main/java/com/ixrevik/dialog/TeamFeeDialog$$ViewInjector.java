/*
 * Binds TeamFeeDialog's four annotated fields. inject finds each required view in the source by id
 * and casts it to the field's type, and reset sets all four back to null.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class TeamFeeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TeamFeeDialog target, Object source) {
    View view;
    // The quoted text names the field in the error findRequiredView raises when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_team_player, "field 'mIvPlayer'");
    target.mIvPlayer = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_not_pay, "field 'mTvNoPay'");
    target.mTvNoPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_remind, "field 'mBtnRemind'");
    target.mBtnRemind = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) view;
  }

  public static void reset(TeamFeeDialog target) {
    target.mIvPlayer = null;
    target.mTvNoPay = null;
    target.mBtnRemind = null;
    target.mBtnConfirm = null;
  }
}
