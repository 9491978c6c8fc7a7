/*
 * Binds seven views of a SameCityActivity to its fields by resource id, and nulls those same
 * fields again. Call inject once the layout exists, and reset to release the views.
 */
package com.ixrevik.update.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SameCityActivity$$ViewInjector
{
  public SameCityActivity$$ViewInjector()
  {
  }

  /**
   * findRequiredView fails, naming the quoted field, when an id is absent from source; each cast
   * ties that id to the field's widget type, so changing a layout element's class breaks here.
   */
  public static void inject(ButterKnife.Finder finder, SameCityActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = ((ImageView)view);
    View view1 = finder.findRequiredView(source, R.id.tv_all_team, "field 'mTvAllTeam'");
    target.mTvAllTeam = ((TextView)view1);
    View view2 = finder.findRequiredView(source, R.id.tv_fighting, "field 'mTvFighting'");
    target.mTvFighting = ((TextView)view2);
    View view3 = finder.findRequiredView(source, R.id.fl_message, "field 'flMsg'");
    target.flMsg = ((FrameLayout)view3);
    View view4 = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = ((ViewPager)view4);
    View view5 = finder.findRequiredView(source, R.id.tv_team_notice, "field 'mTvNotice'");
    target.mTvNotice = ((TextView)view5);
    View view6 = finder.findRequiredView(source, R.id.tv_msg_num, "field 'mTvMsgNum'");
    target.mTvMsgNum = ((TextView)view6);
  }

  /**
   * Clears exactly the fields inject sets; a field added there must be added here too.
   */
  public static void reset(SameCityActivity target)
  {
    target.ivBack = null;
    target.mTvAllTeam = null;
    target.mTvFighting = null;
    target.flMsg = null;
    target.mViewPager = null;
    target.mTvNotice = null;
    target.mTvMsgNum = null;
  }
}
