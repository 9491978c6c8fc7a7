/*
 * Binds and clears the three TeamAccountSponsorPayFragment fields: the amount input, the remark
 * input and the confirm button. inject fails through the Finder when an id is missing from the
 * inflated layout. reset nulls the same three fields.
 */
package com.ixrevik.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TeamAccountSponsorPayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.fragment.TeamAccountSponsorPayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_change_money, "field 'mEtChangeMoney'");
    target.mEtChangeMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    // This form's button id is btn_send_confirm, unlike the other team-account form, so
    // sponsor_pay_fragment must define this id.
    view = finder.findRequiredView(source, R.id.btn_send_confirm, "field 'mBtConfirm'");
    target.mBtConfirm = (Button) view;
  }

  public static void reset(com.ixrevik.activity.fragment.TeamAccountSponsorPayFragment target) {
    target.mEtChangeMoney = null;
    target.mEtRemark = null;
    target.mBtConfirm = null;
  }
}
