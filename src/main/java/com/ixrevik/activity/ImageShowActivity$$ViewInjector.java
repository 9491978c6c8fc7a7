/*
 * Binds the four view fields of ImageShowActivity to their layout views when ButterKnife.inject
 * runs, and clears them again on reset. inject looks up each id with findRequiredView, which fails
 * with the quoted field description if the view is absent, then casts the view to the field's
 * type.
 */
package com.ixrevik.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.touchgallery.GalleryWidget.GalleryViewPager;

public class ImageShowActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.ImageShowActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.match_image_look, "field 'mViewPager'");
    target.mViewPager = (GalleryViewPager) view;
    view = finder.findRequiredView(source, R.id.close, "field 'mFlClose'");
    target.mFlClose = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.fl_save_image, "field 'mIvSave'");
    target.mIvSave = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_image_page, "field 'mTvCount'");
    target.mTvCount = (TextView) view;
  }

  /**
   * Nulls the same four fields that inject set, so the activity no longer holds the views after
   * unbinding.
   */
  public static void reset(com.ixrevik.activity.ImageShowActivity target) {
    target.mViewPager = null;
    target.mFlClose = null;
    target.mIvSave = null;
    target.mTvCount = null;
  }
}
