/*
 * Binds each annotated view field of TeamAccountTeamPayFragment to its widget in the inflated
 * layout, and later clears those fields. inject looks up each id through ButterKnife's Finder,
 * casts the found view to the field's declared type and stores it on the target. reset sets the
 * same ten fields back to null so the fragment stops holding the widgets.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

public class TeamAccountTeamPayFragment$$ViewInjector {
    /**
     * findRequiredView throws when the id is not found under source. The quoted field name goes
     * into that error so it points at the right field. The local view is reused for every lookup
     * and is cast just before it is stored.
     */
    public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.fragment.TeamAccountTeamPayFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mLlTitle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_teamFinanceIncome_remark, "field 'mEtRemark'");
        target.mEtRemark = (EditText) view;
        view = finder.findRequiredView(source, R.id.el_teamFinanceIncome_listView, "field 'mElListView'");
        target.mElListView = (ExpendedListView) view;
        view = finder.findRequiredView(source, R.id.ll_teamFinanceIncome_add, "field 'mLlAdd'");
        target.mLlAdd = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_commitMan, "field 'mTvCommitMan'");
        target.mTvCommitMan = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_commitMoney, "field 'mTvCommitMoney'");
        target.mTvCommitMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_unCommitMan, "field 'mTvUnCommitMan'");
        target.mTvUnCommitMan = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_teamFinanceIncome_unCommitMoney, "field 'mTvUnCommitMoney'");
        target.mTvUnCommitMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_teamFinanceIncome_submit, "field 'mLlSubmit'");
        target.mLlSubmit = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_teamFinanceIncome_toptitle, "field 'mTopTitle'");
        target.mTopTitle = (LinearLayout) view;
    }

    /**
     * Clears exactly the fields that inject sets. A field added to inject but left out here keeps
     * its widget after reset.
     */
    public static void reset(com.ixrevik.activity.fragment.TeamAccountTeamPayFragment target) {
        target.mLlTitle = null;
        target.mEtRemark = null;
        target.mElListView = null;
        target.mLlAdd = null;
        target.mTvCommitMan = null;
        target.mTvCommitMoney = null;
        target.mTvUnCommitMan = null;
        target.mTvUnCommitMoney = null;
        target.mLlSubmit = null;
        target.mTopTitle = null;
    }
}
