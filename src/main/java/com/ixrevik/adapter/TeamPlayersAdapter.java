/*
 * Shows team players from GetTeamPlayerListResponseBean as rows of item_player_info with avatar,
 * name and number, and marks chosen players with a red ring and a highlighted number badge. The
 * BaseAdapter methods read the list passed to the constructor and use the position as the item id,
 * and getView recycles rows through a ViewHolder tag.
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

import com.ixrevik.R;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 队员信息适配器
 */
public class TeamPlayersAdapter extends BaseAdapter {
    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, so a null argument makes
     * getCount throw.
     */
    private List<GetTeamPlayerListResponseBean.PlayerList> list = new ArrayList<GetTeamPlayerListResponseBean.PlayerList>();

    public TeamPlayersAdapter(Context context, List<GetTeamPlayerListResponseBean.PlayerList> list) {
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
     * View.setBackground, used below, needs API 16, which this annotation declares for the method.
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
            holder.iconBackView = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetTeamPlayerListResponseBean.PlayerList player = list.get(position);
        holder.playerNameView.setText(player.getPlayerName());
        holder.playerNumberView.setText(player.getPlayerNumber());
        // The "!wh200" suffix is appended to the avatar URL before loading.
        ImageUtils.displayUserImage(player.getUserPic()+"!wh200",holder.playerIconView);
        // An isChoose of 0 gives the gray ring and the normal badge; every other value gives the
        // red ring and the highlighted badge. Both branches set both backgrounds, so recycled rows
        // are fully reset.
        if(player.getIsChoose() == 0){
            holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable
                    .gray_ring_shape));
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap
                    .icon_player_number_normal));
        }else{
            holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable
                    .red_ring_shape));
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap
                    .icon_player_number));
        }

        return convertView;
    }

    class ViewHolder {
        CircularImage playerIconView;
        TextView playerNameView;
        TextView playerNumberView;
        RelativeLayout iconBackView;
    }
}
