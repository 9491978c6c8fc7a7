/*
 * Shows the players of a match from MatchDetailsResponseBean as item_player_info rows, marking
 * applied players with a red ring and a tick or foreign-aid badge. Besides drawing, getView writes
 * an attendance value back into each bound item, so the list also records who is attending. Item
 * ids are positions, and rows are recycled through a ViewHolder tag.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class UnConfrimPlayerInforAdapter extends BaseAdapter {
    private Context context;
    private List<MatchDetailsResponseBean.UserMatchInfoList> list = new ArrayList<MatchDetailsResponseBean.UserMatchInfoList>();

    public UnConfrimPlayerInforAdapter(Context context,  List<MatchDetailsResponseBean.UserMatchInfoList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View.setBackground, used below, needs API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_player_info, parent, false);
            holder.playerIconView = (CircularImage) convertView.findViewById(R.id.iv_player_icon);
            holder.playerNameView = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.playerNumberView = (TextView) convertView.findViewById(R.id.tv_player_number);
            holder.iconLayout = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MatchDetailsResponseBean.UserMatchInfoList player = list.get(position);
        // An apply value of 1 gives the red ring and attendance 1; any other value gives the gray
        // ring and attendance 2. In both cases an isWaiYuan of 1 replaces the badge with the
        // foreign-aid icon and "外"; otherwise applied players show "√" and the others show their
        // number.
        if (player.getApply() == 1) {
            if (player.getIsWaiYuan() == 1){
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_foreign_aid));
                holder.playerNumberView.setText("外");
            }else {
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.dialog_player_number));
                holder.playerNumberView.setText("√");
            }
            holder.iconLayout.setBackground(context.getResources().getDrawable(R.drawable
                    .red_ring_shape));
            // Written on the shared list item, so attendance is set only for positions getView has
            // bound, and each rebind recomputes it from apply.
            list.get(position).setIsAttendance(1);
        } else {
            if (player.getIsWaiYuan() == 1){
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_foreign_aid));
                holder.playerNumberView.setText("外");
            }else {
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number_normal));
                holder.playerNumberView.setText(player.getPlayerNumber());
            }
            holder.iconLayout.setBackground(context.getResources().getDrawable(R.drawable
                    .gray_ring_shape));
            list.get(position).setIsAttendance(2);
        }
        holder.playerNameView.setText(player.getPlayerName());
        // The avatar URL goes to Universal Image Loader unchanged, with no size suffix.
        ImageLoader.getInstance().displayImage(player.getUserPic(), holder.playerIconView);
        return convertView;
    }

    class ViewHolder {
        CircularImage playerIconView;
        TextView playerNameView;
        TextView playerNumberView;
        RelativeLayout iconLayout;
    }
}
