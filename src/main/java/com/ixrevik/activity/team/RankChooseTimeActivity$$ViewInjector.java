/*
 * Binds four RankChooseTimeActivity views by resource id through ButterKnife's Finder and casts
 * each to its field's type; inject needs the layout in place. reset nulls the same four fields so
 * the activity drops its view references.
 */
package com.ixrevik.activity.team;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.calendar.CalendarView;

public class RankChooseTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RankChooseTimeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mFlBack'");
    target.mFlBack = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = (Button) view;
    view = finder.findRequiredView(source, R.id.calendar, "field 'calendarView'");
    target.calendarView = (CalendarView) view;
  }

  /**
   * Must null every field that inject sets; keep the two methods matched.
   */
  public static void reset(RankChooseTimeActivity target) {
    target.mTvTitle = null;
    target.mFlBack = null;
    target.mBtnConfirm = null;
    target.calendarView = null;
  }
}
