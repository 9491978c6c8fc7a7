/*
 * Binds and clears the three TeamAccountOtherFragment fields: the amount input, the remark input
 * and the confirm button. inject fails through the Finder if any id is missing from the layout.
 * reset nulls the same three fields.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamAccountOtherFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.fragment.TeamAccountOtherFragment target, Object source) {
    View view;
    // The amount and remark ids match the sponsor-pay form, but the button here is
    // btn_confirm_send, so each layout must carry its own button id.
    view = finder.findRequiredView(source, R.id.et_change_money, "field 'mEtChangeMoney'");
    target.mEtChangeMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_confirm_send, "field 'mBtConfirm'");
    target.mBtConfirm = (Button) view;
  }

  public static void reset(com.ixrevik.activity.fragment.TeamAccountOtherFragment target) {
    target.mEtChangeMoney = null;
    target.mEtRemark = null;
    target.mBtConfirm = null;
  }
}
