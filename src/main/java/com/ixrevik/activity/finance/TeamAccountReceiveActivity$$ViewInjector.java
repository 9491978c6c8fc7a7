/*
 * Binds the income screen's eight view fields by resource id in inject and clears them in reset.
 * The tab labels are cast to TextView and the back control to FrameLayout. The three underline
 * views are stored as plain View with no cast. Every lookup is required, so a missing id stops
 * injection.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamAccountReceiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.finance.TeamAccountReceiveActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team_pay, "field 'mTvTeamPay'");
    target.mTvTeamPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sponsor_pay, "field 'mTvSponsorPay'");
    target.mTvSponsorPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_pay, "field 'mTvOtherPay'");
    target.mTvOtherPay = (TextView) view;
    // No cast is needed here because the target field is declared as View, so any view class at
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.view_one, "field 'lineOneView'");
    target.lineOneView = view;
    view = finder.findRequiredView(source, R.id.view_two, "field 'lineTwoView'");
    target.lineTwoView = view;
    view = finder.findRequiredView(source, R.id.view_three, "field 'lineThreeView'");
    target.lineThreeView = view;
  }

  public static void reset(com.ixrevik.activity.finance.TeamAccountReceiveActivity target) {
    target.mBack = null;
    target.mTvTitle = null;
    target.mTvTeamPay = null;
    target.mTvSponsorPay = null;
    target.mTvOtherPay = null;
    target.lineOneView = null;
    target.lineTwoView = null;
    target.lineThreeView = null;
  }
}
