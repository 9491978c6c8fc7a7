/*
 * Binds the dialog's eight annotated view fields to views found in a source. inject looks each one
 * up by resource id and casts it to the field's type. reset sets the same eight fields back to
 * null.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

public class SelectAttentionDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SelectAttentionDialog target, Object source) {
    View view;
    // findRequiredView requires the id to exist in source, and the quoted text names the field in
    // the error raised when it is absent. Each cast must match the widget type the layout really
    // uses.
    view = finder.findRequiredView(source, R.id.tv_player_number, "field 'playerNumberView'");
    target.playerNumberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_name, "field 'playerNameView'");
    target.playerNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_player_icon, "field 'playerIconView'");
    target.playerIconView = (CircularImage) view;
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhone'");
    target.mTvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'mIvCall'");
    target.mIvCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_select_type_top, "field 'selectTopButton'");
    target.selectTopButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_select_type_bottom, "field 'selectBottomButton'");
    target.selectBottomButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_delete_foreign_aid, "field 'deleteForeign'");
    target.deleteForeign = (Button) view;
  }

  /**
   * Drops every view reference taken by inject, so the dialog no longer points at the old views.
   */
  public static void reset(SelectAttentionDialog target) {
    target.playerNumberView = null;
    target.playerNameView = null;
    target.playerIconView = null;
    target.mTvPhone = null;
    target.mIvCall = null;
    target.selectTopButton = null;
    target.selectBottomButton = null;
    target.deleteForeign = null;
  }
}
