/*
 * Binds SmsGiveActivity's view fields and click handlers from a view source. inject looks up five
 * required views by resource id and casts each into the matching activity field. It then attaches
 * click listeners to three more views that all forward to the same activity method. reset clears
 * the five field references.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SmsGiveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SmsGiveActivity target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's type, so a view of another class at this id
    // fails here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'");
    target.tvRemaining = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) view;
    // The back button, team row and give button are not kept in fields; all three forward to
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_give, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay on their views.
   */
  public static void reset(SmsGiveActivity target) {
    target.tvTitle = null;
    target.tvRemaining = null;
    target.tvTeam = null;
    target.etNum = null;
    target.llRoot = null;
  }
}
