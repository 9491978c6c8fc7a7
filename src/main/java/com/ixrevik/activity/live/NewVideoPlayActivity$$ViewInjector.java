/*
 * Binds the EasyVideoPlayer with id player to NewVideoPlayActivity.player in inject, and sets it
 * back to null in reset.
 */
package com.ixrevik.activity.live;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class NewVideoPlayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixrevik.activity.live.NewVideoPlayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = (com.ixrevik.view.video.EasyVideoPlayer) view;
  }

  public static void reset(com.ixrevik.activity.live.NewVideoPlayActivity target) {
    target.player = null;
  }
}
