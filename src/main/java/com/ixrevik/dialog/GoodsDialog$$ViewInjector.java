/*
 * Binds the six text and image views of GoodsDialog's layout to its fields by id, and reset nulls
 * the same six. findRequiredView fails on any id the inflated layout lacks. Each result is cast to
 * its field's type, so an id or type change in the layout needs the same change here and in the
 * @InjectView annotations.
 */
package com.ixrevik.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrevik.R;

public class GoodsDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_introduction, "field 'mTvGoodsIntro'");
    target.mTvGoodsIntro = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_player_bei, "field 'mTvPlayerBei'");
    target.mTvPlayerBei = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvGoodsExchange'");
    target.mTvGoodsExchange = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'mIvGoods'");
    target.mIvGoods = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_gen_web, "field 'mTvWeb'");
    target.mTvWeb = (TextView) view;
  }

  /**
   * Leaves the dialog holding no view references until inject runs again.
   */
  public static void reset(GoodsDialog target) {
    target.mTvGoodsName = null;
    target.mTvGoodsIntro = null;
    target.mTvPlayerBei = null;
    target.mTvGoodsExchange = null;
    target.mIvGoods = null;
    target.mTvWeb = null;
  }
}
