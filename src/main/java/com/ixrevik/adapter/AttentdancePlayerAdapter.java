/*
 * Shows match participants as cells with avatar, name and shirt number, marking who attended, who
 * signed up without attending, and outside players. It is a BaseAdapter over the given list, so
 * the count and items come straight from that list and each item's id is its position. Views are
 * reused through a ViewHolder kept in the row tag.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class AttentdancePlayerAdapter extends BaseAdapter{

    private List<MatchDetailsResponseBean.UserMatchInfoList> list;
    private Context context;


    public AttentdancePlayerAdapter(Context context,List<MatchDetailsResponseBean.UserMatchInfoList>  list) {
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
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_player_info, parent, false);
            holder.playerIconView = (CircularImage) view.findViewById(R.id.iv_player_icon);
            holder.playerNameView = (TextView) view.findViewById(R.id.tv_player_name);
            holder.playerNumberView = (TextView) view.findViewById(R.id.tv_player_number);
            holder.mRlBackGround = (RelativeLayout) view.findViewById(R.id.icon_layout);
            holder.mIvFangGeZi = (ImageView) view.findViewById(R.id.iv_fang_ge_zi);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MatchDetailsResponseBean.UserMatchInfoList bean =  list.get(position);


        if (bean.getPlayerName() != null && !bean.getPlayerName().equals("")) {
            holder.playerNameView.setText(bean.getPlayerName());
        }
        // An attendance flag of 1 gives a red ring around the avatar; any other value gives a gray
        // ring.
        if (bean.getIsAttendance() == 1) {
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number));
            holder.mRlBackGround.setBackground(context.getResources().getDrawable(R.drawable.red_ring_shape));
        }else{
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number_normal));
            holder.mRlBackGround.setBackground(context.getResources().getDrawable(R.drawable.gray_ring_shape));
        }
        // The extra marker appears only for a player who signed up (isSignup 1) but did not attend
        // (isAttendance 0).
        if (bean.getIsAttendance() == 0 && bean.getIsSignup() == 1) {
            holder.mIvFangGeZi.setVisibility(View.VISIBLE);
        }else{
            holder.mIvFangGeZi.setVisibility(View.GONE);
        }
        // This branch decides the number label's text and background, replacing the background set
        // in the attendance branch above. An outside player (isWaiYuan 1) shows "外" on its own
        // icon; anyone else shows the shirt number.
        if (bean.getIsWaiYuan() == 1){
            holder.playerNumberView.setText("外");
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_foreign_aid));
        }else {
            holder.playerNumberView.setText(bean.getPlayerNumber());
            holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.dialog_player_number));
        }
        // When apply is 1, a fixed default picture is shown instead of the player's own; the
        // player's picture URL gets "!wh200" appended.
        if (bean.getApply() == 1){
            ImageUtils.displayUserImage("http://cdn.example/default/user7.jpg", holder.playerIconView);
        }else {
            ImageUtils.displayUserImage(bean.getUserPic()+"!wh200",holder.playerIconView);
        }

        return view;
    }


    class ViewHolder {
        CircularImage playerIconView;
        TextView playerNameView;
        TextView playerNumberView;
        RelativeLayout mRlBackGround;
        ImageView mIvFangGeZi;
    }
}
