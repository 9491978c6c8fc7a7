/*
 * Binds ForeignAidDialog's limit and remark inputs and its commit button to fields, and reset
 * clears them. Every lookup uses findRequiredView, so a layout lacking any of the three ids fails
 * at inject time.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class ForeignAidDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForeignAidDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_person_num_limit, "field 'mEtLimit'");
    target.mEtLimit = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = (Button) view;
  }

  public static void reset(ForeignAidDialog target) {
    target.mEtLimit = null;
    target.mEtRemark = null;
    target.mBtnCommit = null;
  }
}
