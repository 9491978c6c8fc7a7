/*
 * Binds the home page fragment's view fields to widgets in an inflated layout and clears them
 * again. inject looks up each widget by its resource id in source through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on target. reset sets the same fields back
 * to null in the same order. HomePageFragment calls ButterKnife.inject once after inflating its
 * layout, which routes here, so every field below is non-null only after that call.
 */
package com.ixrevik.activity.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

/**
 * Holds only static methods; the $$ViewInjector suffix on the fragment's class name is how
 * ButterKnife finds this binder for HomePageFragment at runtime.
 */
public class HomePageFragment$$ViewInjector {
  /**
   * source is the root view inflated in onCreateView, and the finder resolves ids against it.
   * Every lookup is required, so a layout lacking any of these ids stops injection with an
   * exception at that field and leaves the fields after it unset; the third argument names the
   * field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final HomePageFragment target, Object source) {
    // One local is reused for every lookup; each result is cast and stored before the next call
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_first_showDetail, "field 'mTvShowDetail'");
    // The cast follows the field's declared type, so if the layout holds a different widget class
    // under this id the cast throws ClassCastException.
    target.mTvShowDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_year, "field 'mTvFirstYear'");
    target.mTvFirstYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_score, "field 'mTvFirstScore'");
    target.mTvFirstScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_assist, "field 'mTvFirstAssist'");
    target.mTvFirstAssist = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_banner, "field 'flBanner'");
    target.flBanner = (FrameLayout) view;
    // The id viewpager feeds mVpBanner, the pager the fragment advances every three seconds and
    // whose touch listener toggles parent interception.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mVpBanner'");
    target.mVpBanner = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_team_manage, "field 'mLlTeamManger'");
    target.mLlTeamManger = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_qiandao_layout, "field 'signInLayout'");
    target.signInLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sign_days_view, "field 'signDaysView'");
    target.signDaysView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sign_view, "field 'signView'");
    target.signView = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_shi_yong_layout, "field 'trialLayout'");
    target.trialLayout = (RelativeLayout) view;
    // The layout id endLayout is bound to endTrialLayout; clicking it clears the stored ids and
    // returns to the login screen.
    view = finder.findRequiredView(source, R.id.endLayout, "field 'endTrialLayout'");
    target.endTrialLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_player_infor_layout, "field 'playerInforLayout'");
    target.playerInforLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_player_number, "field 'userNumber'");
    target.userNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtYearDataPlayerName, "field 'mTvPlayerName'");
    target.mTvPlayerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgYearlyDataPlayerIcon, "field 'mIvPlayerIcon'");
    // CircularImage is an app view, so this cast only succeeds if the layout declares that class
    // for this id; the fragment later loads the player's picture into it through ImageUtils.
    target.mIvPlayerIcon = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.pb_change, "field 'mProgress'");
    target.mProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttend'");
    target.mTvAttend = (TextView) view;
    view = finder.findRequiredView(source, R.id.layoutAddMatch, "field 'mLlAddMatch'");
    target.mLlAddMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutPlayerManage, "field 'mLlPlayerManage'");
    target.mLlPlayerManage = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layoutFinanceManage, "field 'mLlFinanceManage'");
    target.mLlFinanceManage = (LinearLayout) view;
    // This id starts with ll, yet the field and the cast are RelativeLayout; the cast depends on
    // the widget class in the layout, not on the id's prefix.
    view = finder.findRequiredView(source, R.id.ll_invite_match_layout, "field 'mRlInvite'");
    target.mRlInvite = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.my_match_layout, "field 'mRlMyMatch'");
    target.mRlMyMatch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.my_match_listview, "field 'mListView'");
    // ExpendedListView receives the MatchListViewAdapter in setValue and forwards item clicks to
    // the fragment's onItemClick.
    target.mListView = (ExpendedListView) view;
    view = finder.findRequiredView(source, R.id.ll_own_match_layout, "field 'nextMatchOwnLayout'");
    target.nextMatchOwnLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_last_match_own_layout, "field 'lastMatchOwnLayout'");
    target.lastMatchOwnLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_last_match_layout, "field 'mLlLastMatch'");
    target.mLlLastMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_teamName, "field 'lastMatchTeamNameView'");
    target.lastMatchTeamNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_type, "field 'mTvLastMatchType'");
    target.mTvLastMatchType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_time, "field 'mTvLastMatchTime'");
    target.mTvLastMatchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_address, "field 'mTvLastMatchAddress'");
    target.mTvLastMatchAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_last_match_score, "field 'mTvLastMatchScore'");
    target.mTvLastMatchScore = (TextView) view;
    // This text is shown in place of the score while the last match is unconfirmed; the fragment
    // toggles it against mTvLastMatchScore.
    view = finder.findRequiredView(source, R.id.tv_last_match_score_unconfirm, "field 'mTvLastMatchUnConfirmScore'");
    target.mTvLastMatchUnConfirmScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_mvp_layout, "field 'mRlMVP'");
    target.mRlMVP = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_mvp_player_icon, "field 'mIvMVPIcon'");
    target.mIvMVPIcon = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_mvp_player_name, "field 'mTvMVPName'");
    target.mTvMVPName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mvp_player_number, "field 'mTvMVPNumber'");
    target.mTvMVPNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_next_match_layout, "field 'mLlNextMatch'");
    target.mLlNextMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_next_match_teamName, "field 'nextMatchTeamNameView'");
    target.nextMatchTeamNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next_match_type, "field 'nextMatchTypeView'");
    target.nextMatchTypeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next_match_time, "field 'mTvNextMatchTime'");
    target.mTvNextMatchTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next_match_address, "field 'mTvNextMatchAddress'");
    target.mTvNextMatchAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_next_match_score, "field 'mTvNextMatchScore'");
    target.mTvNextMatchScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_predict_layout, "field 'mLlPredict'");
    target.mLlPredict = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_predict_result, "field 'mTvPredict'");
    target.mTvPredict = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_apply_layout, "field 'mLlApplyOrVacate'");
    target.mLlApplyOrVacate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply'");
    target.mTvApply = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vacate, "field 'mTvVacate'");
    target.mTvVacate = (TextView) view;
    // mTvAVResult shows the sign-up or leave result and is animated in when the apply or vacate
    // button is pressed.
    view = finder.findRequiredView(source, R.id.tv_apply_or_vacate, "field 'mTvAVResult'");
    target.mTvAVResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_apply, "field 'mTvApplyEnd'");
    target.mTvApplyEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'mLlEvaluate'");
    target.mLlEvaluate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_matches, "field 'mLlNoMatch'");
    target.mLlNoMatch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlNoData'");
    target.mLlNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_team, "field 'mTvCreatTeam'");
    target.mTvCreatTeam = (TextView) view;
    // mIvApplyLive is made visible only when the home data's canVideo equals 1.
    view = finder.findRequiredView(source, R.id.iv_live_permission, "field 'mIvApplyLive'");
    target.mIvApplyLive = (ImageView) view;
    view = finder.findRequiredView(source, R.id.home_refresh_page, "field 'mPrefresh'");
    // mPrefresh owns the header and footer refresh listeners set in onCreateView; its header
    // completion is signalled from dissMissDialog after three replies.
    target.mPrefresh = (PullToRefreshView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'myScrollView'");
    // getDatas hides myScrollView and shows mLlNoData when no team id is stored.
    target.myScrollView = (MyScrollView) view;
  }

  /**
   * Nulls each field that inject assigned, in the same order, so target no longer refers to
   * widgets of that layout; using any of these fields afterwards without another inject throws
   * NullPointerException.
   */
  public static void reset(HomePageFragment target) {
    target.mTvShowDetail = null;
    target.mTvFirstYear = null;
    target.mTvFirstScore = null;
    target.mTvFirstAssist = null;
    target.flBanner = null;
    target.mVpBanner = null;
    target.mLlTeamManger = null;
    target.signInLayout = null;
    target.signDaysView = null;
    target.signView = null;
    target.trialLayout = null;
    target.endTrialLayout = null;
    target.playerInforLayout = null;
    target.userNumber = null;
    target.mTvPlayerName = null;
    target.mIvPlayerIcon = null;
    target.mProgress = null;
    target.mTvAttend = null;
    target.mLlAddMatch = null;
    target.mLlPlayerManage = null;
    target.mLlFinanceManage = null;
    target.mRlInvite = null;
    target.mRlMyMatch = null;
    target.mListView = null;
    target.nextMatchOwnLayout = null;
    target.lastMatchOwnLayout = null;
    target.mLlLastMatch = null;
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
    target.mLlNextMatch = null;
    target.nextMatchTeamNameView = null;
    target.nextMatchTypeView = null;
    target.mTvNextMatchTime = null;
    target.mTvNextMatchAddress = null;
    target.mTvNextMatchScore = null;
    target.mLlPredict = null;
    target.mTvPredict = null;
    target.mLlApplyOrVacate = null;
    target.mTvApply = null;
    target.mTvVacate = null;
    target.mTvAVResult = null;
    target.mTvApplyEnd = null;
    target.mLlEvaluate = null;
    target.mLlNoMatch = null;
    target.mLlNoData = null;
    target.mTvCreatTeam = null;
    target.mIvApplyLive = null;
    target.mPrefresh = null;
    target.myScrollView = null;
  }
}
