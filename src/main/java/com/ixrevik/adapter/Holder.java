/*
 * Holds a RecyclerView player row's avatar, name, number badge and ring background, looking each
 * one up by id once, when the holder is made. It uses the same view ids as CurrentPlayersAdapter's
 * row holder, so both work with a layout that defines those ids. The class is package-private and
 * visible only within this package.
 */
package com.ixrevik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

class Holder extends RecyclerView.ViewHolder {
    CircularImage playerIconView;         //球员头像控件
    TextView playerNameView;            //球员名字
    TextView playerNumberView;
    RelativeLayout mRlBackGround;


    public Holder(View itemView) {
        super(itemView);
        playerIconView = (CircularImage) itemView.findViewById(R.id.iv_player_icon);     //球员头像控件
        playerNameView = (TextView) itemView.findViewById(R.id.tv_player_name);        //球员名字
        playerNumberView = (TextView) itemView.findViewById(R.id.tv_player_number);    //球员编号
        mRlBackGround = (RelativeLayout) itemView.findViewById(R.id.icon_layout);
    }

}
