/*
 * Presents one goods item for exchange: name, points cost, description, picture, an optional web
 * link, and an exchange button styled by whether the item can be bought. All data comes from the
 * Goods passed to the four-argument constructor and is rendered once in onCreate. Clicks on the
 * exchange button and on the web link both go to one listener, which receives the clicked view.
 */
package com.ixrevik.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.integration.ConvertAreaActivity;
import com.ixrevik.bean.Goods;
import com.ixrevik.utils.ImageUtils;

public class GoodsDialog extends Dialog {

    private Goods goods;
    @InjectView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @InjectView(R.id.tv_goods_introduction)
    TextView mTvGoodsIntro;
    @InjectView(R.id.tv_player_bei)
    TextView mTvPlayerBei;
    @InjectView(R.id.tv_exchange)
    TextView mTvGoodsExchange;
    @InjectView(R.id.iv_goods)
    ImageView mIvGoods;
    @InjectView(R.id.tv_gen_web)
    TextView mTvWeb;
    private OnClickListener listener;
    private Context context;

    public GoodsDialog(Context context) {
        super(context);
    }


    public GoodsDialog(Context context, int theme, Goods goods, OnClickListener listener) {
        super(context, theme);
        this.goods = goods;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Marks the method as needing API level 16, which View.setBackground below requires.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_dialog_layout);
        ButterKnife.inject(this);
        mTvGoodsName.setText(goods.getName());
        // A static flag on ConvertAreaActivity picks the prefix that labels the cost. For example,
        // a cost of 300 shows as the chosen prefix, a space, then 300.
        if (ConvertAreaActivity.isPlayers) {
            mTvPlayerBei.setText("球员贝 " + goods.getNeedPoints());
        } else {
            mTvPlayerBei.setText("部落贝 " + goods.getNeedPoints());
        }
        mTvGoodsIntro.setText(goods.getDetailDesc());
        // A null or empty official URL hides the web link, so its click handler cannot fire for
        // such goods.
        if (goods.getOfficialUrl() == null || goods.getOfficialUrl().equals("")) {
            mTvWeb.setVisibility(View.GONE);
        } else {
            mTvWeb.setVisibility(View.VISIBLE);
        }
        ImageUtils.displayLoadingGoods(goods.getDetailPic(), mIvGoods);
        // Unbuyable items get the gray not-enough-points button, and buyable ones get the red
        // exchange button.
        if (!goods.isCanBuy()) {
            mTvGoodsExchange.setText("积分不足");
            mTvGoodsExchange.setBackground(context.getResources().getDrawable(R.mipmap.icon_gray_button));
        } else {
            mTvGoodsExchange.setText("兑换");
            mTvGoodsExchange.setBackground(context.getResources().getDrawable(R.mipmap.icon_red_button));
        }
        mTvGoodsExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same isCanBuy check gates the click, so tapping the gray button never
                // reaches the listener.
                if (goods.isCanBuy())
                    listener.onClick(v);
            }
        });
        mTvWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
