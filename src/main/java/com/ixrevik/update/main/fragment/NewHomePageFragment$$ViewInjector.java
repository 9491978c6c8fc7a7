/*
 * Binds the home-page fragment's view fields to the views in its inflated layout, and clears them
 * again. inject looks up each resource id through the ButterKnife finder, casts the view to the
 * field's declared type and assigns it on the target. reset sets the same 44 fields back to null.
 * inject must run after the layout is inflated and before any code reads the fields, because every
 * field stays null until this class fills it.
 */
package com.ixrevik.update.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

/**
 * ButterKnife finds this helper by adding the $$ViewInjector suffix to the target class name, so
 * renaming or moving the fragment means renaming or moving this class with it.
 */
public class NewHomePageFragment$$ViewInjector {
  /**
   * source is the object the finder searches, here the fragment's inflated root view. The single
   * view local is reused for every lookup, so each cast applies only to the view fetched on the
   * line just before it.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.main.fragment.NewHomePageFragment target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // layout. A layout that drops any of these ids therefore stops injection at that lookup and
    // leaves all later fields unset.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    // The layout does not check this cast. If R.id.scrollView is declared as a different widget in
    // XML, this throws ClassCastException when injection runs, not at compile time. Custom widget
    // types are written fully qualified, so they must exist under exactly that package.
    target.mScrollView = (com.ixrevik.view.MyScrollView) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mVpBanner'");
    target.mVpBanner = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, R.id.fl_banner, "field 'flBanner'");
    target.flBanner = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_trial, "field 'llTrial'");
    target.llTrial = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_finish_trial, "field 'tvFinishTrial'");
    target.tvFinishTrial = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_team_manage, "field 'mLlTeamManger'");
    target.mLlTeamManger = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutAddMatch, "field 'mLlAddMatch'");
    target.mLlAddMatch = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_invite_match_layout, "field 'mRlInvite'");
    target.mRlInvite = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.layoutPlayerManage, "field 'mLlPlayerManage'");
    target.mLlPlayerManage = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutFinanceManage, "field 'mLlFinanceManage'");
    target.mLlFinanceManage = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_invite_number, "field 'mTvInviteNum'");
    target.mTvInviteNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_show_detail, "field 'mIvShowDetail'");
    target.mIvShowDetail = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_first_year, "field 'mTvFirstYear'");
    target.mTvFirstYear = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_score, "field 'mTvFirstScore'");
    target.mTvFirstScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_assist, "field 'mTvFirstAssist'");
    target.mTvFirstAssist = (android.widget.TextView) view;
    // These camelCase ids are used exactly as written and must match the resource names in the
    // layout file.
    view = finder.findRequiredView(source, R.id.imgYearlyDataPlayerIcon, "field 'mIvPlayerIcon'");
    target.mIvPlayerIcon = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.txtYearDataPlayerName, "field 'mTvPlayerName'");
    target.mTvPlayerName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_number, "field 'userNumber'");
    target.userNumber = (android.widget.TextView) view;
    // The fragment later calls setProgress on this custom bar with a whole number taken from the
    // attendance rate, so this binding must succeed before that data arrives.
    view = finder.findRequiredView(source, R.id.pb_change, "field 'mProgress'");
    target.mProgress = (com.ixrevik.view.RoundCornerProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttend'");
    target.mTvAttend = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_qiandao_layout, "field 'signInLayout'");
    target.signInLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sign_days_view, "field 'signDaysView'");
    target.signDaysView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_view, "field 'signView'");
    target.signView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_live_permission, "field 'mIvApplyLive'");
    target.mIvApplyLive = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.fl_next_match, "field 'mFlNextMatch'");
    target.mFlNextMatch = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.vp_next_match, "field 'mVpNextMatch'");
    target.mVpNextMatch = (com.ixrevik.view.WrapContentHeightViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_last_match_layout, "field 'mLlLastMatch'");
    target.mLlLastMatch = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_last_match_own_layout, "field 'lastMatchOwnLayout'");
    target.lastMatchOwnLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_teamName, "field 'lastMatchTeamNameView'");
    target.lastMatchTeamNameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_type, "field 'mTvLastMatchType'");
    target.mTvLastMatchType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_time, "field 'mTvLastMatchTime'");
    target.mTvLastMatchTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_address, "field 'mTvLastMatchAddress'");
    target.mTvLastMatchAddress = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_score, "field 'mTvLastMatchScore'");
    target.mTvLastMatchScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_score_unconfirm, "field 'mTvLastMatchUnConfirmScore'");
    target.mTvLastMatchUnConfirmScore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_mvp_layout, "field 'mRlMVP'");
    target.mRlMVP = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_mvp_player_icon, "field 'mIvMVPIcon'");
    target.mIvMVPIcon = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_mvp_player_name, "field 'mTvMVPName'");
    target.mTvMVPName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mvp_player_number, "field 'mTvMVPNumber'");
    target.mTvMVPNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'mLlEvaluate'");
    target.mLlEvaluate = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlNoData'");
    target.mLlNoData = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_team, "field 'mTvCreatTeam'");
    target.mTvCreatTeam = (android.widget.TextView) view;
    // The fragment attaches its header and footer refresh listeners to this field right after
    // inject returns, so it must already be set at that point.
    view = finder.findRequiredView(source, R.id.home_refresh_page, "field 'mRefresh'");
    target.mRefresh = (com.ixrevik.view.PullToRefreshView) view;
    view = finder.findRequiredView(source, R.id.ll_no_match, "field 'mLlNoMatch'");
    target.mLlNoMatch = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_new_create_match, "field 'mTvCreateMatch'");
    target.mTvCreateMatch = (android.widget.TextView) view;
  }

  /**
   * Nulls exactly the 44 fields that inject assigns, in the same order, so the target stops
   * holding views from a destroyed layout. Any fragment code that touches these fields after reset
   * and before a new inject call gets null.
   */
  public static void reset(com.ixrevik.update.main.fragment.NewHomePageFragment target) {
    target.mScrollView = null;
    target.mVpBanner = null;
    target.flBanner = null;
    target.llTrial = null;
    target.tvFinishTrial = null;
    target.mLlTeamManger = null;
    target.mLlAddMatch = null;
    target.mRlInvite = null;
    target.mLlPlayerManage = null;
    target.mLlFinanceManage = null;
    target.mTvInviteNum = null;
    target.mIvShowDetail = null;
    target.mTvFirstYear = null;
    target.mTvFirstScore = null;
    target.mTvFirstAssist = null;
    target.mIvPlayerIcon = null;
    target.mTvPlayerName = null;
    target.userNumber = null;
    target.mProgress = null;
    target.mTvAttend = null;
    target.signInLayout = null;
    target.signDaysView = null;
    target.signView = null;
    target.mIvApplyLive = null;
    target.mFlNextMatch = null;
    target.mVpNextMatch = null;
    target.mLlLastMatch = null;
    target.lastMatchOwnLayout = null;
    target.lastMatchTeamNameView = null;
    target.mTvLastMatchType = null;
    target.mTvLastMatchTime = null;
    target.mTvLastMatchAddress = null;
    target.mTvLastMatchScore = null;
    target.mTvLastMatchUnConfirmScore = null;
    target.mRlMVP = null;
    target.mIvMVPIcon = null;
    target.mTvMVPName = null;
    target.mTvMVPNumber = null;
    target.mLlEvaluate = null;
    target.mLlNoData = null;
    target.mTvCreatTeam = null;
    target.mRefresh = null;
    target.mLlNoMatch = null;
    target.mTvCreateMatch = null;
  }
}
