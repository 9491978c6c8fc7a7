/*
 * Binds the feedback screen's views to FeedBackEditActivity. Each required view is looked up by id
 * in source and cast into the matching target field. The picture, send and back views all send
 * clicks to the activity's single onViewClicked(View), which switches on the view id. reset clears
 * only the five stored fields and leaves the listeners in place.
 */
package com.ixrevik.update.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class FeedBackEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.update.setting.FeedBackEditActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every one
    // of these ids must exist for injection to finish.
    view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.etContext = (EditText) finder.findRequiredView(source, R.id.et_context, "field 'etContext'");
    target.etContactInformation = (EditText) finder.findRequiredView(source, R.id.et_contact_information, "field 'etContactInformation'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back view is only wired for clicks and never stored, which is why reset has no field to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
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

  public static void reset(com.ixrevik.update.setting.FeedBackEditActivity target) {
    target.ivAddPic = null;
    target.etContext = null;
    target.etContactInformation = null;
    target.tvTitle = null;
    target.tvSend = null;
  }
}
