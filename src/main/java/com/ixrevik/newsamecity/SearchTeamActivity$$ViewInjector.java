/*
 * Binds the seven views of the team search screen: inject finds each id as a required view in
 * source and casts it into the matching target field, and reset nulls the same fields.
 */
package com.ixrevik.newsamecity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.xlistview.XListView;

public class SearchTeamActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.newsamecity.SearchTeamActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_context, "field 'mEtContext'");
    target.mEtContext = (EditText) view;
    // The field named mLlSearch is bound to the ll_new_message id; the description string passed
    // to findRequiredView names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_new_message, "field 'mLlSearch'");
    target.mLlSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'mXlistView'");
    target.mXlistView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
    target.mTvResult = (TextView) view;
    // Cast to TextView, so the layout view for bt_invite_team can be any TextView subclass, such
    // as a Button.
    view = finder.findRequiredView(source, R.id.bt_invite_team, "field 'mBtInviteTeam'");
    target.mBtInviteTeam = (TextView) view;
  }

  public static void reset(com.ixrevik.newsamecity.SearchTeamActivity target) {
    target.mLlBack = null;
    target.mEtContext = null;
    target.mLlSearch = null;
    target.mXlistView = null;
    target.mLlNoData = null;
    target.mTvResult = null;
    target.mBtInviteTeam = null;
  }
}
