/*
 * ListView adapter that shows each attendance entry as an avatar, a player name and a shirt
 * number, styled red or gray by the entry's click flag. getView reuses recycled rows through a
 * tag-held ViewHolder, so findViewById runs once per inflated row rather than once per bind. The
 * adapter keeps the caller's list itself, not a copy, so later edits to that list appear in
 * subsequent getCount and getView calls.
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
import com.ixrevik.bean.LastOrNextMatchResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class VoteMVPAdapter extends BaseAdapter{

    private Context context;
    /**
     * Stored as passed; if it is null, getCount throws on the first call.
     */
    private List<LastOrNextMatchResponseBean.AttendanceList> list;


    public VoteMVPAdapter(Context context, List<LastOrNextMatchResponseBean.AttendanceList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id, so ids shift when entries are inserted or
        // removed.
        return i;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // With no recycled row, inflate with attachToRoot false so the ListView attaches the row
        // itself, look up the four child views once and store them in the row's tag.
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_vote_player, viewGroup, false);
            holder.playerIconView = (CircularImage) view.findViewById(R.id.iv_player_icon);
            holder.iconBackView = (RelativeLayout) view.findViewById(R.id.icon_layout);
            holder.playerNameView = (TextView) view.findViewById(R.id.tv_player_name);
            holder.playerNumberView = (TextView) view.findViewById(R.id.tv_player_number);

            view.setTag(holder);
        }else{
            // A recycled row already carries the ViewHolder stored when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }

        LastOrNextMatchResponseBean.AttendanceList bean = list.get(position);

        holder.playerNameView.setText(bean.getPlayerName());
        holder.playerNumberView.setText(bean.getPlayerNumber());
        ImageUtils.displayUserImage(bean.getUserPic(),holder.playerIconView);
        // Both branches set both backgrounds, so a recycled row never keeps the previous player's
        // colours. An isClick of 0 gives the gray ring and shirt; any other value, for example 1,
        // gives the red ones.
        if(bean.getIsClick() == 0){
            holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable.gray_ring_shape));
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.drawable.ic_cloth_gray));
        }else{
            holder.iconBackView.setBackground(context.getResources().getDrawable(R.drawable.red_ring_shape));
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.drawable.ic_cloth_red));
        }

        return view;
    }

    /**
     * Caches the four child views of one row and is stored as that row's tag.
     */
    class ViewHolder{
        RelativeLayout iconBackView;
        CircularImage playerIconView;
        TextView playerNameView;
        TextView playerNumberView;
    }
}
