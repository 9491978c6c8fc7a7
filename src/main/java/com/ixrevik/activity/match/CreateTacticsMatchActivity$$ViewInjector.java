/*
 * Copies view references from the activity's layout into the fields of CreateTacticsMatchActivity
 * and clears them again. inject looks up each required view by resource id through a ButterKnife
 * Finder and assigns it, cast to the field's declared type. reset sets the same 24 fields back to
 * null. The fields are written directly from this class in the same package, so they must stay
 * non-private, and inject has to run after the layout holding these ids exists in source.
 */
package com.ixrevik.activity.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.TouchScrollView;
import com.ixrevik.view.TouchView;

public class CreateTacticsMatchActivity$$ViewInjector {
    /**
     * source is what the Finder searches for the views. Every lookup is required, so an id absent
     * from the layout makes findRequiredView fail, and its quoted field description names the
     * field; the fields after that one stay unset. A view of a different class makes the cast
     * throw ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.match.CreateTacticsMatchActivity target, Object source) {
        View view;
        // The single view variable is reused for every lookup; only the cast on the following line
        // ties each result to a field type.
        view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
        target.mFlBack = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.right, "field 'mFlRight'");
        target.mFlRight = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.iv_right_image, "field 'mIvImage'");
        target.mIvImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tactics_layout, "field 'mTacticsLayout'");
        target.mTacticsLayout = (TouchView) view;
        view = finder.findRequiredView(source, R.id.rl_bg, "field 'mRlBg'");
        target.mRlBg = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tactic_scrollview, "field 'mTacticScroll'");
        target.mTacticScroll = (TouchScrollView) view;
        view = finder.findRequiredView(source, R.id.mv_location, "field 'mMvLoc'");
        target.mMvLoc = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.mv_players, "field 'mMvPlayers'");
        target.mMvPlayers = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tactic_name, "field 'mTvTaticName'");
        target.mTvTaticName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
        target.mEtRemark = (EditText) view;
        view = finder.findRequiredView(source, R.id.bt_add, "field 'mBtAdd'");
        target.mBtAdd = (Button) view;
        view = finder.findRequiredView(source, R.id.visit_photo, "field 'mCiVisitPhoto'");
        target.mCiVisitPhoto = (CircularImage) view;
        view = finder.findRequiredView(source, R.id.tv_visit_name, "field 'mTvVisitName'");
        target.mTvVisitName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_visit_num, "field 'mTvVisitNum'");
        target.mTvVisitNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.mv_tag, "field 'mGvTag'");
        target.mGvTag = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
        target.mTvResult = (TextView) view;
        view = finder.findRequiredView(source, R.id.duishou, "field 'mLlDuiShou'");
        target.mLlDuiShou = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
        target.mDrawer = (SlidingDrawer) view;
        view = finder.findRequiredView(source, R.id.renzhi, "field 'mTvHandle'");
        target.mTvHandle = (TextView) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ExpendedListView) view;
        view = finder.findRequiredView(source, R.id.gv_tactics_model, "field 'mGridView'");
        target.mGridView = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tv_no_players, "field 'mTvNoPlayers'");
        target.mTvNoPlayers = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_right_text, "field 'mTvDRHave'");
        target.mTvDRHave = (TextView) view;
    }

    /**
     * Drops all 24 references so the activity no longer holds the views; code that touches these
     * fields afterwards sees null, so call it only once the views are no longer used.
     */
    public static void reset(com.ixrevik.activity.match.CreateTacticsMatchActivity target) {
        target.mFlBack = null;
        target.mFlRight = null;
        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTacticsLayout = null;
        target.mRlBg = null;
        target.mTacticScroll = null;
        target.mMvLoc = null;
        target.mMvPlayers = null;
        target.mTvTaticName = null;
        target.mEtRemark = null;
        target.mBtAdd = null;
        target.mCiVisitPhoto = null;
        target.mTvVisitName = null;
        target.mTvVisitNum = null;
        target.mGvTag = null;
        target.mTvResult = null;
        target.mLlDuiShou = null;
        target.mDrawer = null;
        target.mTvHandle = null;
        target.mListView = null;
        target.mGridView = null;
        target.mTvNoPlayers = null;
        target.mTvDRHave = null;
    }
}
