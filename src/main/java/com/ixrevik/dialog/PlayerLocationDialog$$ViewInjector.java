/*
 * Binds PlayerLocationDialog's avatar, number, name and body-data views, its tag grid and its
 * no-data panel to fields by id, and reset nulls the same six fields. Each lookup goes through
 * findRequiredView, which fails when the id is missing. Each result is then cast to its field's
 * type, so a layout element of a different class fails with a ClassCastException.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

public class PlayerLocationDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayerLocationDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_player_icon, "field 'mIvPlayerIcon'");
    target.mIvPlayerIcon = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_player_number, "field 'mTvPlayerNum'");
    target.mTvPlayerNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_name, "field 'mTvPlayerName'");
    target.mTvPlayerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_information, "field 'mTvPlayerInfor'");
    target.mTvPlayerInfor = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_personal_location, "field 'mGvGoodAtTag'");
    target.mGvGoodAtTag = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
  }

  /**
   * After this, the view fields are null until inject runs again.
   */
  public static void reset(PlayerLocationDialog target) {
    target.mIvPlayerIcon = null;
    target.mTvPlayerNum = null;
    target.mTvPlayerName = null;
    target.mTvPlayerInfor = null;
    target.mGvGoodAtTag = null;
    target.mLlNoData = null;
  }
}
