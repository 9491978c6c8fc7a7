/*
 * Binds the fifteen views of NewTeamFragment's layout to its fields and clears them again. inject
 * looks up each id in source through the ButterKnife Finder, casts the view to the field's type
 * and stores it on the target. reset sets the same fields back to null. inject must run after the
 * layout exists, because every lookup is required. reset belongs after the views are no longer
 * used.
 */
package com.ixrevik.update.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.MyScrollView;

public class NewTeamFragment$$ViewInjector {
    /**
     * Each findRequiredView call throws an exception naming the quoted field when the id is absent
     * from source. One missing view therefore stops the binding partway, and fields bound before
     * it stay set. A view of a different class in the layout raises ClassCastException at the
     * cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.main.fragment.NewTeamFragment target, Object source) {
        View view;
        // The finder searches source, which NewTeamFragment passes as its inflated root view, not
        // the fragment itself.
        view = finder.findRequiredView(source, R.id.rl_team_info, "field 'mRlteamInfo'");
        target.mRlteamInfo = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ci_team_logo, "field 'mCiTeamLogo'");
        target.mCiTeamLogo = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
        target.mTvTeamName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_strength, "field 'mTvTeamStrength'");
        target.mTvTeamStrength = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_match_num, "field 'mTvMatchNum'");
        target.mTvMatchNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_match_detail, "field 'mTvMatchDetail'");
        target.mTvMatchDetail = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_team_match_winNum, "field 'mTvWinNum'");
        target.mTvWinNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_year, "field 'mIvYear'");
        target.mIvYear = (ImageView) view;
        view = finder.findRequiredView(source, R.id.gv_team_view, "field 'mGvView'");
        target.mGvView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.txtTeamPlayerList, "field 'mTvPlayerNum'");
        target.mTvPlayerNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_team_listView, "field 'mElListView'");
        target.mElListView = (ExpendedListView) view;
        view = finder.findRequiredView(source, R.id.ll_no_data_layout, "field 'mLlLayout'");
        target.mLlLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.sc_have_data, "field 'mScHaveData'");
        target.mScHaveData = (MyScrollView) view;
        view = finder.findRequiredView(source, R.id.tv_create_team, "field 'mTvCreateTeam'");
        target.mTvCreateTeam = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_team_data, "field 'mRlTeamData'");
        target.mRlTeamData = (RelativeLayout) view;
    }

    /**
     * Nulls exactly the fields that inject assigns. A new binding added to inject needs a matching
     * line here, or the target keeps a reference to the old view.
     */
    public static void reset(com.ixrevik.update.main.fragment.NewTeamFragment target) {
        target.mRlteamInfo = null;
        target.mCiTeamLogo = null;
        target.mTvTeamName = null;
        target.mTvTeamStrength = null;
        target.mTvMatchNum = null;
        target.mTvMatchDetail = null;
        target.mTvWinNum = null;
        target.mIvYear = null;
        target.mGvView = null;
        target.mTvPlayerNum = null;
        target.mElListView = null;
        target.mLlLayout = null;
        target.mScHaveData = null;
        target.mTvCreateTeam = null;
        target.mRlTeamData = null;
    }
}
