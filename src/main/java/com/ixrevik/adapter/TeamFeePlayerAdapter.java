/*
 * Fills a grid of item_vote_player cells from a list of Player objects. Each getView call inflates
 * a new cell and does not reuse the passed-in view. The ViewHolder it tags onto the cell is
 * therefore only a local bundle of lookups, and nothing set for one position carries to another. A
 * player whose isEnd is 1 is drawn as the add-player button. Every other cell shows the player's
 * avatar, name and number, with a gray or red ring and badge chosen by isClick.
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
 * setBackground exists only from API level 16, which this annotation names so lint accepts the
 * calls below.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class TeamFeePlayerAdapter extends BaseAdapter {
    private Context context;
    private List<Player> list;
    private int index;

    public TeamFeePlayerAdapter(Context context,List<Player> list){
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
        // The id is simply the position, so ids change when items move.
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
            // The add cell hides the ring and the number but leaves the name text at the layout's
            // default.
            holder.playerIconView.setBackground(context.getResources().getDrawable(R.drawable.ic_add_player));
            holder.iconBackView.setVisibility(View.INVISIBLE);
            holder.playerNumberView.setVisibility(View.INVISIBLE);
        }else{
            ImageUtils.displayUserImage(bean.getUserPic() + "!wh200", holder.playerIconView);
            holder.iconBackView.setVisibility(View.VISIBLE);
            holder.playerNameView.setText(bean.getPlayerName());
            holder.playerNumberView.setText(bean.getPlayerNumber());

            // isClick 0 gives the gray ring and the normal badge; any other value gives the red
            // ring and the highlighted badge.
            if (bean.getIsClick() == 0) {
                holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable.gray_ring_shape));
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number_normal));
            }else {
                holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable.red_ring_shape));
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number));
            }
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
