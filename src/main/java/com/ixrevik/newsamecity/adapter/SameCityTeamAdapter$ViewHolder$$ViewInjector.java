/*
 * Binds the seven child views of a same-city team row (logo, name, member count, the two score
 * views, location and distance) to a SameCityTeamAdapter.ViewHolder by id, and reset clears them
 * again. Each lookup is cast to the declared field type.
 */
package com.ixrevik.newsamecity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.XCRoundRectImageView;

public class SameCityTeamAdapter$ViewHolder$$ViewInjector {
  /**
   * Any id missing from the inflated layout makes findRequiredView fail, and its error message
   * names the field it was meant for.
   */
  public static void inject(ButterKnife.Finder finder, final SameCityTeamAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_team_logo, "field 'mIvTeamLogo'");
    target.mIvTeamLogo = (XCRoundRectImageView) view;
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
    target.mTvTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_num, "field 'mTvTeamNum'");
    target.mTvTeamNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shi_li, "field 'mTvShiLi'");
    target.mTvShiLi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_no_shi_li, "field 'mTvNoShiLi'");
    target.mTvNoShiLi = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = (TextView) view;
  }

  /**
   * Nulls all seven fields so the holder holds no views after reset.
   */
  public static void reset(SameCityTeamAdapter.ViewHolder target) {
    target.mIvTeamLogo = null;
    target.mTvTeamName = null;
    target.mTvTeamNum = null;
    target.mTvShiLi = null;
    target.mTvNoShiLi = null;
    target.mTvLocation = null;
    target.mTvDistance = null;
  }
}
