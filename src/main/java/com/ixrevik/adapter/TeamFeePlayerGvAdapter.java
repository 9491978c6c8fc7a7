/*
 * Fills a grid of item_vote_player cells from a list of Player objects for display only. Every
 * getView call inflates a new cell instead of reusing the passed-in view, so no state carries over
 * between positions. A player whose isEnd is 1 becomes the add-player cell. All other players show
 * avatar, name and number, with no selected state.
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
import com.ixrevik.bean.Player;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * The annotation names API level 16, the level from which setBackground is available.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class TeamFeePlayerGvAdapter extends BaseAdapter {
    private Context context;
    private List<Player> list;
    private int index;

    public TeamFeePlayerGvAdapter(Context context,List<Player> list){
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

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // 用item_vote_player布局作为每个item的布局
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_vote_player, parent, false);

        ViewHolder holder =new ViewHolder();
        holder.playerIconView = (CircularImage) view1.findViewById(R.id.iv_player_icon);
        holder.iconBackView = (RelativeLayout) view1.findViewById(R.id.icon_layout);
        holder.playerNameView = (TextView) view1.findViewById(R.id.tv_player_name);
        holder.playerNumberView = (TextView) view1.findViewById(R.id.tv_player_number);

        view1.setTag(holder);

        Player bean = list.get(position);
        if (bean.getIsEnd() == 1){ // 判断是否为添加球员按钮
            // Unlike TeamFeePlayerAdapter, this puts the add icon on the ring container rather
            // than on the circular image, and the container stays visible.
            holder.iconBackView.setVisibility(View.VISIBLE);
            holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable.ic_add_player));
            holder.playerNumberView.setVisibility(View.INVISIBLE);
        }else{
            ImageUtils.displayUserImage(bean.getUserPic() + "!wh200", holder.playerIconView);
            // Player cells always show the ring. isClick is not consulted here, so every player
            // cell looks the same.
            holder.iconBackView.setVisibility(View.VISIBLE);
            holder.playerNameView.setText(bean.getPlayerName());
            holder.playerNumberView.setText(bean.getPlayerNumber());
        }

        return view1;
    }
    class ViewHolder{
        CircularImage playerIconView;
        RelativeLayout iconBackView;
        TextView playerNameView;
        TextView playerNumberView;
    }
}
