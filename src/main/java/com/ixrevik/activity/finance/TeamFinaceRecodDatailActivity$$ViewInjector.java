/*
 * Binds each view of TeamFinaceRecodDatailActivity's layout to its field, and clears those fields
 * again. inject looks up twenty-four ids through the finder on source, casts each view to the
 * field's declared type and stores it on target. reset sets the same twenty-four fields back to
 * null. inject has to run after the activity's content view is set, since every lookup is required
 * and the finder searches the inflated hierarchy. Every field use after reset needs another inject
 * first.
 */
package com.ixrevik.activity.finance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

// Generated code from Butter Knife. Do not modify!
public class TeamFinaceRecodDatailActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when source has no view with that id, and the quoted string
   * names the field in that failure. The casts are only checked at run time, so a layout id that
   * inflates a different widget class than the field's type fails here with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final TeamFinaceRecodDatailActivity target, Object source) {
    View view;
    // The back control is held as a FrameLayout, so in the layout R.id.back must be a FrameLayout
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamFianceDatail_showDatail, "field 'mLlTeamFinaceShowDatail'");
    target.mLlTeamFinaceShowDatail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_teamFianceDatail_upAndDown, "field 'mIvIsUp'");
    target.mIvIsUp = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_teamFianceDatail_datail, "field 'mLlTeamFianceDatail'");
    target.mLlTeamFianceDatail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_money, "field 'mTvTeamPublicMoney'");
    target.mTvTeamPublicMoney = (TextView) view;
    // expandListView must inflate as the project's ExpendedListView, not a plain ListView, or this
    // cast fails.
    view = finder.findRequiredView(source, R.id.expandListView, "field 'mListView'");
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFinaceDatail_recodNum, "field 'mTvTeamRecoNum'");
    target.mTvTeamRecoNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_changeAccount, "field 'mTvTeamChangeAccount'");
    target.mTvTeamChangeAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_changeMoney, "field 'mTvTeamChangeMoney'");
    target.mTvTeamChangeMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_type, "field 'mTvTeamFinaceType'");
    target.mTvTeamFinaceType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_remark, "field 'mTvTeamFianceRemark'");
    target.mTvTeamFianceRemark = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamFianceDatail_match, "field 'mLlTeamFianceMatch'");
    target.mLlTeamFianceMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_matchResult, "field 'mTvTeamFinaceMatchResult'");
    target.mTvTeamFinaceMatchResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_vsTeamName, "field 'mTvTeamFinaceVsTeamName'");
    target.mTvTeamFinaceVsTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_vsType, "field 'mTvTeamFinaceVsType'");
    target.mTvTeamFinaceVsType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_vsTime, "field 'mTvTeamFinaceVsTime'");
    target.mTvTeamFinaceVsTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_vsAddress, "field 'mTvTeamFinaceVsAddress'");
    target.mTvTeamFinaceVsAddress = (TextView) view;
    // The team picture is cast to the project's CircularImage, so the layout must declare that
    // custom view for this id.
    view = finder.findRequiredView(source, R.id.iv_teamFinaceDatail_teamPic, "field 'mIvTeamFinaceTeamPic'");
    target.mIvTeamFinaceTeamPic = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_teamName, "field 'mTvTeamFianceTeamName'");
    target.mTvTeamFianceTeamName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_recodWriter, "field 'mTvTeamFinaceRecodWriter'");
    target.mTvTeamFinaceRecodWriter = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamFianceDatail_recodTime, "field 'mTvTeamFianceRecodTime'");
    target.mTvTeamFianceRecodTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_teamFinaceDatail_updataRecod, "field 'mLlTeamFianceUpdataRecod'");
    target.mLlTeamFianceUpdataRecod = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_teamFinaceDatail_deleteRecod, "field 'mLlTeamFianceDeleteRecod'");
    target.mLlTeamFianceDeleteRecod = (LinearLayout) view;
    // Twenty-four bindings end here, one for each @InjectView field of the activity.
    view = finder.findRequiredView(source, R.id.ll_matchDatail, "field 'mLlDatail'");
    target.mLlDatail = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields inject filled, in the same order. It leaves the views, their
   * listeners and the activity's other state untouched, so click listeners set on the views stay
   * registered.
   */
  public static void reset(TeamFinaceRecodDatailActivity target) {
    target.mFlBack = null;
    target.mLlTeamFinaceShowDatail = null;
    target.mIvIsUp = null;
    target.mLlTeamFianceDatail = null;
    target.mTvTeamPublicMoney = null;
    target.mListView = null;
    target.mTvTeamRecoNum = null;
    target.mTvTeamChangeAccount = null;
    target.mTvTeamChangeMoney = null;
    target.mTvTeamFinaceType = null;
    target.mTvTeamFianceRemark = null;
    target.mLlTeamFianceMatch = null;
    target.mTvTeamFinaceMatchResult = null;
    target.mTvTeamFinaceVsTeamName = null;
    target.mTvTeamFinaceVsType = null;
    target.mTvTeamFinaceVsTime = null;
    target.mTvTeamFinaceVsAddress = null;
    target.mIvTeamFinaceTeamPic = null;
    target.mTvTeamFianceTeamName = null;
    target.mTvTeamFinaceRecodWriter = null;
    target.mTvTeamFianceRecodTime = null;
    target.mLlTeamFianceUpdataRecod = null;
    target.mLlTeamFianceDeleteRecod = null;
    target.mLlDatail = null;
  }
}
