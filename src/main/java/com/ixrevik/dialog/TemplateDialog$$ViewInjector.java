/*
 * Binds TemplateDialog's title text, content text and button fields to their views by id, and
 * reset nulls the same three fields. Each lookup must find its view, and the string passed with
 * the id names the field in the error reported when the view is missing.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class TemplateDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TemplateDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'mTvContent'");
    target.mTvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_dialog, "field 'mBtn'");
    target.mBtn = (Button) view;
  }

  public static void reset(TemplateDialog target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtn = null;
  }
}
