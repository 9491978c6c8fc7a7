/*
 * Fills a grid of player cells used when choosing a player to rate after a match, each showing an
 * avatar, a name and a number badge. The same list is handed to ArrayAdapter, which supplies the
 * count and items, while getView reads entries through the kept reference. Rows are recycled
 * through a ViewHolder tag. Every bind sets all four cached views, so no image, text or background
 * carries over from an earlier player.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.UserMatchInfoList;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * 比赛评分时选择球员adapter
 */
public class EvaluatePlayerAdapter extends ArrayAdapter {
    private Context mContext;
    private List<UserMatchInfoList> list;

    public EvaluatePlayerAdapter(Context context, List<UserMatchInfoList> userMatchInfoList) {
        super(context, 0, userMatchInfoList);
        mContext = context;
        list = userMatchInfoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mygridviewplayer_data, parent, false);
            holder.mImage = (CircularImage) convertView.findViewById(R.id.imgYearlyDataPlayerIcon);
            holder.mllBackPic = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.mPlayerNum = (TextView) convertView.findViewById(R.id.tv_player_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Avatars load through the shared ImageLoader, with the size suffix appended to the
        // picture address.
        ImageLoader.getInstance().displayImage(list.get(position).getUserPic() + "!wh200", holder.mImage);
        holder.mName.setText(list.get(position).getPlayerName());
        // An apply value of 0 gives a gray ring and the normal number badge. Any other value gives
        // a red ring and a badge chosen by foreign-aid status.
        if (list.get(position).getApply() == 0) {
            // An isWaiYuan value of 1 shows the character 外 in place of a shirt number.
            if (list.get(position).getIsWaiYuan() == 1) {
                holder.mPlayerNum.setText("外");
            } else {
                holder.mPlayerNum.setText(list.get(position).getPlayerNumber());
            }
            holder.mllBackPic.setBackgroundResource(R.drawable.ic_gray_ring);
            holder.mPlayerNum.setBackgroundResource(R.mipmap.icon_player_number_normal);
        } else {
            // In this branch the foreign-aid flag also picks the badge image; in the gray branch
            // every player gets the same normal badge.
            if (list.get(position).getIsWaiYuan() == 1) {
                holder.mPlayerNum.setText("外");
                holder.mPlayerNum.setBackgroundResource(R.mipmap.icon_foreign_aid);
            } else {
                holder.mPlayerNum.setText(list.get(position).getPlayerNumber());
                holder.mPlayerNum.setBackgroundResource(R.mipmap.dialog_player_number);
            }
            holder.mllBackPic.setBackgroundResource(R.drawable.ic_red_ring);
        }
        return convertView;
    }

    class ViewHolder {
        CircularImage mImage;
        RelativeLayout mllBackPic;
        TextView mName, mPlayerNum;
    }
}
