/*
 * Wires the notice screen's views into ImportantNotificationActivity. Four views are looked up by
 * id and stored in fields, and five views get click listeners. The back view calls the no-argument
 * onViewClicked. The four clause views call the onViewClicked(View) overload, which picks a
 * document by the clicked id. reset nulls the four stored fields and leaves the listeners in
 * place.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ImportantNotificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.setting.ImportantNotificationActivity target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the layout lacks the id. Note that
    // tv_title_center fills tvTitle, while tv_title fills tvContentTitle.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContentTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvContentTitle'");
    target.llClause = (LinearLayout) finder.findRequiredView(source, R.id.ll_clause, "field 'llClause'");
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    // The clause views are not kept in fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_clause_a, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_clause_b, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_clause_c, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_clause_d, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.ixrevik.update.setting.ImportantNotificationActivity target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvContentTitle = null;
    target.llClause = null;
  }
}
