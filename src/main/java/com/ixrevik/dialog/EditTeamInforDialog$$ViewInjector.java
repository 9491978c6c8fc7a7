/*
 * Binds the three clickable views of EditTeamInforDialog's layout to its fields, and reset clears
 * them again. ButterKnife.inject on the dialog reaches inject here. findRequiredView fails when an
 * id is absent, so the layout must contain all three ids.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class EditTeamInforDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditTeamInforDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessageLayout'");
    target.editMessageLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.cancel_match, "field 'delMatchLayout'");
    target.delMatchLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.cancel_exit, "field 'cancelView'");
    target.cancelView = (TextView) view;
  }

  /**
   * Nulls every bound field; the fields stay null until inject runs again.
   */
  public static void reset(EditTeamInforDialog target) {
    target.editMessageLayout = null;
    target.delMatchLayout = null;
    target.cancelView = null;
  }
}
