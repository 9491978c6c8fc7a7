/*
 * Binds the team statistics screen's views to the fields of a TeamDataActivity and later releases
 * them. inject looks up each view by its resource id in the given source, casts it to the field's
 * declared type and stores it on the target, and reset sets those same 30 fields back to null.
 * inject must run after the layout holding these ids has been set, and the fields stay usable
 * until reset is called.
 */
package com.ixrevik.activity.team;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

/**
 * ButterKnife injector for TeamDataActivity: one static method fills every injected field and
 * another clears them all.
 */
public class TeamDataActivity$$ViewInjector {
  /**
   * Fills each of the 30 injected fields in turn, reusing one local View for every lookup; the
   * Finder decides how a view is looked up in source, for example an activity's content view.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.team.TeamDataActivity target, Object source) {
    View view;
    // findRequiredView fails when no view with the id exists, and its last argument names the
    // field in that failure message; the cast that follows throws ClassCastException if the layout
    // declares a different view class.
    view = finder.findRequiredView(source, R.id.iv_teamData_teamPic, "field 'mIvTeamPic'");
    target.mIvTeamPic = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_teamName, "field 'mTvTeamName'");
    target.mTvTeamName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_all_match, "field 'mLlAllMatach'");
    target.mLlAllMatach = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_year, "field 'mTvYear'");
    target.mTvYear = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_digit, "field 'mTvDigit'");
    target.mTvDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_fenshu, "field 'mTvFenShu'");
    target.mTvFenShu = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_yearNum, "field 'mYearNum'");
    target.mYearNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_scores, "field 'mTvScores'");
    target.mTvScores = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_winNum, "field 'mTvWinNum'");
    target.mTvWinNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_attendence, "field 'mLlAttendence'");
    target.mLlAttendence = (android.widget.LinearLayout) view;
    // The id, not the field name, decides which view lands in a field: the cl_matchMost_Image view
    // is stored in mWorkNumPic, and the mvpName and mvpDigit views further down fill mTvMvpName
    // and mTvMvpNum.
    view = finder.findRequiredView(source, R.id.cl_matchMost_Image, "field 'mWorkNumPic'");
    target.mWorkNumPic = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_matchMost_digit, "field 'mTvMatchMostDigit'");
    target.mTvMatchMostDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_workNum_name, "field 'mTvWorkNumName'");
    target.mTvWorkNumName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_workNum, "field 'mTvWorkNum'");
    target.mTvWorkNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_score, "field 'mLlScore'");
    target.mLlScore = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_goalNum_name, "field 'mTvGoalNumName'");
    target.mTvGoalNumName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cl_scoreMost_Image, "field 'mCiSorceMostImage'");
    target.mCiSorceMostImage = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_scoreMost_digit, "field 'mTvScoreMostDigit'");
    target.mTvScoreMostDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_goalNum, "field 'mTvGoalNum'");
    target.mTvGoalNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_assist, "field 'mLlAssist'");
    target.mLlAssist = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_assistNum_name, "field 'mTvAssistNumName'");
    target.mTvAssistNumName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ci_assistMost_Image, "field 'mCiAssistMostImage'");
    target.mCiAssistMostImage = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_assistMost_digit, "field 'mTvAssistMostDigit'");
    target.mTvAssistMostDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_teamData_assistNum, "field 'mTvAssistNum'");
    target.mTvAssistNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_mvp, "field 'mLlMvp'");
    target.mLlMvp = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ci_MVP_Image, "field 'mCiMVPImage'");
    target.mCiMVPImage = (com.ixrevik.view.CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_MVP_digit, "field 'mTvMVPDigit'");
    target.mTvMVPDigit = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mvpName, "field 'mTvMvpName'");
    target.mTvMvpName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mvpDigit, "field 'mTvMvpNum'");
    target.mTvMvpNum = (android.widget.TextView) view;
    // The back control is cast to FrameLayout, so the layout's back view must be a FrameLayout or
    // one of its subclasses.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (android.widget.FrameLayout) view;
  }

  /**
   * Clears the same 30 fields that inject sets, so none of them keeps a view reachable through the
   * target; a field used after this call is null until inject runs again.
   */
  public static void reset(com.ixrevik.activity.team.TeamDataActivity target) {
    target.mIvTeamPic = null;
    target.mTvTeamName = null;
    target.mLlAllMatach = null;
    target.mTvYear = null;
    target.mTvDigit = null;
    target.mTvFenShu = null;
    target.mYearNum = null;
    target.mTvScores = null;
    target.mTvWinNum = null;
    target.mLlAttendence = null;
    target.mWorkNumPic = null;
    target.mTvMatchMostDigit = null;
    target.mTvWorkNumName = null;
    target.mTvWorkNum = null;
    target.mLlScore = null;
    target.mTvGoalNumName = null;
    target.mCiSorceMostImage = null;
    target.mTvScoreMostDigit = null;
    target.mTvGoalNum = null;
    target.mLlAssist = null;
    target.mTvAssistNumName = null;
    target.mCiAssistMostImage = null;
    target.mTvAssistMostDigit = null;
    target.mTvAssistNum = null;
    target.mLlMvp = null;
    target.mCiMVPImage = null;
    target.mTvMVPDigit = null;
    target.mTvMvpName = null;
    target.mTvMvpNum = null;
    target.back = null;
  }
}
