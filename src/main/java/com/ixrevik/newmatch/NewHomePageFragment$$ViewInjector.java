/*
 * Binds the views of the home-page layout to the matching fields of NewHomePageFragment, and
 * clears them again. inject walks a fixed list of resource ids. For each id it asks the
 * ButterKnife finder for the view under the given source, casts it to the field's declared type
 * and stores it on the target. reset sets the same fields back to null. The fragment calls
 * ButterKnife.inject(this, homeView) right after inflating its layout, so every later use of these
 * fields depends on inject having finished first.
 */
package com.ixrevik.newmatch;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;
import com.ixrevik.view.RoundCornerProgressBar;
import com.ixrevik.view.WrapContentHeightViewPager;

/**
 * Holds no state of its own; both methods are static and act only on the target passed in.
 */
public class NewHomePageFragment$$ViewInjector {
    /**
     * source is the object the finder searches, which in the fragment's call is the inflated root
     * view, and target receives the results. Assignments run in a fixed order and a failed lookup
     * throws, so a missing id leaves the fields after it unset.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.newmatch.NewHomePageFragment target, Object source) {
        // One local is reused to hold each found view just long enough to cast it; nothing carries
        // over between steps.
        View view;
        // findRequiredView fails when the id has no view under source. The quoted third argument
        // names the field so that the error says which binding broke. Every lookup below follows
        // the same rule, so the layout must contain all of these ids.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        // The cast must match the view class declared in the layout. If this id were a plain
        // ScrollView rather than MyScrollView, this line would throw ClassCastException, and the
        // same holds for every cast below.
        target.mScrollView = (MyScrollView) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mVpBanner'");
        // The banner pager; the fragment later gives it a ViewPagerAdapter and drives it from its
        // auto-scroll handler.
        target.mVpBanner = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.fl_banner, "field 'flBanner'");
        target.flBanner = (RelativeLayout) view;
        // Id names and field names differ in places, as here; the quoted label always gives the
        // field, and the first argument gives the id to look for.
        view = finder.findRequiredView(source, R.id.rl_shi_yong_layout, "field 'trialLayout'");
        target.trialLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.endLayout, "field 'endTrialLayout'");
        target.endTrialLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_team_manage, "field 'mLlTeamManger'");
        target.mLlTeamManger = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layoutAddMatch, "field 'mLlAddMatch'");
        target.mLlAddMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_invite_match_layout, "field 'mRlInvite'");
        target.mRlInvite = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.layoutPlayerManage, "field 'mLlPlayerManage'");
        target.mLlPlayerManage = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.layoutFinanceManage, "field 'mLlFinanceManage'");
        target.mLlFinanceManage = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_invite_number, "field 'mTvInviteNum'");
        target.mTvInviteNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_show_detail, "field 'mIvShowDetail'");
        target.mIvShowDetail = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_first_year, "field 'mTvFirstYear'");
        target.mTvFirstYear = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_first_score, "field 'mTvFirstScore'");
        target.mTvFirstScore = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_first_assist, "field 'mTvFirstAssist'");
        target.mTvFirstAssist = (TextView) view;
        view = finder.findRequiredView(source, R.id.imgYearlyDataPlayerIcon, "field 'mIvPlayerIcon'");
        // CircularImage is a custom view, so the layout must declare exactly that class for this
        // cast to succeed.
        target.mIvPlayerIcon = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.txtYearDataPlayerName, "field 'mTvPlayerName'");
        target.mTvPlayerName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_player_number, "field 'userNumber'");
        target.userNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.pb_change, "field 'mProgress'");
        // The custom progress bar receives the attendance percentage parsed by the fragment.
        target.mProgress = (RoundCornerProgressBar) view;
        view = finder.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttend'");
        target.mTvAttend = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_qiandao_layout, "field 'signInLayout'");
        target.signInLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_sign_days_view, "field 'signDaysView'");
        target.signDaysView = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sign_view, "field 'signView'");
        target.signView = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_live_permission, "field 'mIvApplyLive'");
        target.mIvApplyLive = (ImageView) view;
        view = finder.findRequiredView(source, R.id.fl_next_match, "field 'mFlNextMatch'");
        target.mFlNextMatch = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.vp_next_match, "field 'mVpNextMatch'");
        // The next-match pager must be the WrapContentHeightViewPager subclass, not a plain
        // ViewPager.
        target.mVpNextMatch = (WrapContentHeightViewPager) view;
        view = finder.findRequiredView(source, R.id.ll_last_match_layout, "field 'mLlLastMatch'");
        target.mLlLastMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_last_match_own_layout, "field 'lastMatchOwnLayout'");
        target.lastMatchOwnLayout = (LinearLayout) view;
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
        view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'mLlEvaluate'");
        target.mLlEvaluate = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlNoData'");
        target.mLlNoData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_create_team, "field 'mTvCreatTeam'");
        target.mTvCreatTeam = (TextView) view;
        view = finder.findRequiredView(source, R.id.home_refresh_page, "field 'mPrefresh'");
        // The pull-to-refresh container whose header listener triggers a home reload in the
        // fragment.
        target.mPrefresh = (PullToRefreshView) view;
        view = finder.findRequiredView(source, R.id.ll_no_match, "field 'mLlNoMatch'");
        target.mLlNoMatch = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_new_create_match, "field 'mTvCreateMatch'");
        target.mTvCreateMatch = (TextView) view;
    }

    /**
     * Drops every reference that inject set, in the same order. After it runs, any read of these
     * fields gives null until inject runs again.
     */
    public static void reset(com.ixrevik.newmatch.NewHomePageFragment target) {
        // Each assignment here mirrors one lookup in inject, so a field added there needs a
        // matching line here.
        target.mScrollView = null;
        target.mVpBanner = null;
        target.flBanner = null;
        target.trialLayout = null;
        target.endTrialLayout = null;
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
        target.mPrefresh = null;
        target.mLlNoMatch = null;
        target.mTvCreateMatch = null;
    }
}
