/*
 * Binds the single tvName field of SchemeAdapter.MyViewHolder to the tv_name view, failing through
 * findRequiredView if the id is missing. reset sets the field back to null.
 */
package com.ixrevik.update.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SchemeAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SchemeAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(SchemeAdapter.MyViewHolder target) {
    target.tvName = null;
  }
}
