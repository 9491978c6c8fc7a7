/*
 * Builds the rows of a player ranking by assists, each showing rank, avatar, shirt number, name
 * and assist count. Inflated rows keep their child views in a ViewHolder set as the tag. Each call
 * to getView rebinds every field from the Player at that position, because a recycled row still
 * shows the previous player.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class AssistRankAdapter extends ArrayAdapter {

    private Context mContext;
    private List<Player> list;

    public AssistRankAdapter(Context context, List<Player> objects) {
        super(context, 0, objects);
        this.mContext = context;
        this.list = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_player_info_data, parent, false);
            holder.mCirPic = (CircularImage) convertView
                    .findViewById(R.id.pic);
            holder.mIvRank = (ImageView) convertView
                    .findViewById(R.id.imageRank);
            holder.mTvRank = (TextView) convertView.findViewById(R.id.tvRank);
            holder.mTvNum = (TextView) convertView
                    .findViewById(R.id.tv_player_number);
            holder.mTvName = (TextView) convertView
                    .findViewById(R.id.tvPlayerName);
            holder.mTvSocre = (TextView) convertView
                    .findViewById(R.id.tvSocre);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置排位图片

        if (list.get(position).getRankIndex()
                .equals("1")) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setImageResource(R.mipmap.phb_08);
        }else if (list.get(position).getRankIndex()
                .equals("2")) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setImageResource(R.mipmap.phb_14);
        }else if (list.get(position).getRankIndex()
                .equals("3")) {
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setImageResource(R.mipmap.phb_16);
        }else{
            holder.mTvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setVisibility(View.GONE);
            holder.mTvRank.setText(list.get(position).getRankIndex());
        }

        // 显示球员头像
        ImageLoader.getInstance().displayImage(
                list.get(position).getUserPic()
                        + "!wh200", holder.mCirPic);

        // 显示球员号码
        holder.mTvNum.setText(list.get(position).getPlayerNumber());
        // 显示球员名称
        holder.mTvName
                .setText(list.get(position).getPlayerName());
        // 显示数据

        holder.mTvSocre.setText(list.get(position).getAssistCount() + "次");

        return convertView;
    }

    class ViewHolder {
        ImageView mIvRank;
        TextView mTvRank;
        CircularImage mCirPic;
        TextView mTvNum;
        TextView mTvName;
        TextView mTvSocre;
    }
}
