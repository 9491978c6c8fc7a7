/*
 * Binds a SmsGiveAdapter.MyViewHolder to its row: inject looks up the required tv_name view in
 * source and stores it in tvName, and reset sets tvName back to null.
 */
package com.ixrevik.update.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class SmsGiveAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SmsGiveAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
  }

  public static void reset(SmsGiveAdapter.MyViewHolder target) {
    target.tvName = null;
  }
}
