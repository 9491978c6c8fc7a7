/*
 * Binds the activity's view fields to views in its layout and later clears them. inject looks up
 * each id in source through the Butter Knife finder, casts the result to the field's declared
 * widget type and stores it on target. reset sets the same fields back to null. The two methods
 * must cover the same fields, and inject has to run after the layout is set and before anything
 * reads the fields.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.ExpendedListView;

@SuppressWarnings("unchecked")
public class NewAttendanceRankActivity$$ViewInjector {

    /**
     * 方法描述：查找布局中的控件并赋值给对应字段
     *
     * @param finder 控件查找器
     * @param target
     * @param source
     */
    public static void inject(ButterKnife.Finder finder, final NewAttendanceRankActivity target, Object source) {
        // One local View is reused for every lookup. findRequiredView fails instead of returning
        // null when an id is absent from source, and the quoted text names the field in that
        // failure message.
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
        // The cast fails with a ClassCastException if the layout puts a view of another class at
        // this id, so layout and field types must stay in step.
        target.mFlBack = (FrameLayout) view;

        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
        target.mTvTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_myRank, "field 'mTvMyRank'");
        target.mTvMyRank = (TextView) view;

        view = finder.findRequiredView(source, R.id.ll_condition, "field 'mLlCondition'");
        target.mLlCondition = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.tvSelectYear, "field 'mTvCondition'");
        target.mTvCondition = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_matchType, "field 'mTvType'");
        target.mTvType = (TextView) view;

        view = finder.findRequiredView(source, R.id.tvDigit, "field 'mTvDigit'");
        target.mTvDigit = (TextView) view;

        view = finder.findRequiredView(source, R.id.ll_attendance, "field 'mLlAttendence'");
        target.mLlAttendence = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tv_attendance, "field 'mTvAttendance'");
        target.mTvAttendance = (TextView) view;

        view = finder.findRequiredView(source, R.id.iv_attendance, "field 'mIvAttendance'");
        target.mIvAttendance = (ImageView) view;

        view = finder.findRequiredView(source, R.id.ll_attendance_rate, "field 'mLlAttRate'");
        target.mLlAttRate = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tv_attendance_rate, "field 'mTvAttRate'");
        target.mTvAttRate = (TextView) view;

        view = finder.findRequiredView(source, R.id.iv_attendance_rate, "field 'mIvAttRate'");
        target.mIvAttRate = (ImageView) view;

        view = finder.findRequiredView(source, R.id.ll_stood, "field 'mLlStood'");
        target.mLlStood = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tv_stood, "field 'mTvStood'");
        target.mTvStood = (TextView) view;

        view = finder.findRequiredView(source, R.id.iv_stood, "field 'mIvStood'");
        target.mIvStood = (ImageView) view;

        view = finder.findRequiredView(source, R.id.el_listView, "field 'mElListView'");
        // ExpendedListView is the project's own list class, so the layout must declare that exact
        // class at el_listView for this cast to succeed.
        target.mElListView = (ExpendedListView) view;

        view = finder.findRequiredView(source, R.id.btShare, "field 'mBtShare'");
        target.mBtShare = (Button) view;
    }

    /**
     * 方法描述：清空该类中绑定的控件引用
     *
     * @param target 该类对象
     */
    public static void reset(NewAttendanceRankActivity target) {
        // Only the references are dropped; the views and any listeners already set on them are
        // left as they are, so a later inject can bind the fields again.
        target.mFlBack = null;
        target.mTvTitle = null;
        target.mTvMyRank = null;
        target.mLlCondition = null;
        target.mTvCondition = null;
        target.mTvType = null;
        target.mTvDigit = null;
        target.mLlAttendence = null;
        target.mTvAttendance = null;
        target.mIvAttendance = null;
        target.mLlAttRate = null;
        target.mTvAttRate = null;
        target.mIvAttRate = null;
        target.mLlStood = null;
        target.mTvStood = null;
        target.mIvStood = null;
        target.mElListView = null;
        target.mBtShare = null;
    }
}
