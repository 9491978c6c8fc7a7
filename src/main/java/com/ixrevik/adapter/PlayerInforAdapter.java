/*
 * Binds each player entry of a match-details list into a ring-framed avatar cell. getView inflates
 * the item layout only when no recycled view is passed in, caching its child views in a ViewHolder
 * kept as the view's tag. It then draws either an invite placeholder (isChecked == 1) or a normal
 * player cell whose ring, number badge and avatar follow the entry's signup, outside-player and
 * apply flags. The caller's list object is used directly, so count and items follow whatever it
 * holds when the widget next asks.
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

/**
 *
 * @function: 球员圆圈图标的适配器
 */
public class PlayerInforAdapter extends BaseAdapter {

    /**
     * Used only to reach the layout inflater and drawable resources.
     */
    private Context context;
    /**
     * The empty list is replaced by the constructor argument; a null argument makes getCount throw
     * on size().
     */
    private List<MatchDetailsResponseBean.UserMatchInfoList> list = new ArrayList<>();

    public PlayerInforAdapter(Context context, List<MatchDetailsResponseBean.UserMatchInfoList> list){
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
        // Positions double as ids, so an id follows the slot rather than the player when the list
        // changes.
        return i;
    }

    /**
     * View.setBackground exists only from API 16; the annotation only silences the lint check and
     * adds no runtime guard.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // New views are inflated with attachToRoot false because the adapter view attaches them
        // itself.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_player_info, parent, false);
            holder.playerIconView = (CircularImage) convertView.findViewById(R.id.iv_player_icon);
            holder.playerNameView = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.playerNumberView = (TextView) convertView.findViewById(R.id.tv_player_number);
            holder.mRlBackGround = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MatchDetailsResponseBean.UserMatchInfoList bean = list.get(position);
        // A value of 1 marks this slot as the add-outside-player entry rather than a real player.
        if(bean.getIsChecked()==1){
            holder.playerNameView.setText("邀请外援");
            holder.mRlBackGround.setBackgroundResource(R.drawable.ic_add_aid);
            // Icon and number are hidden so only the label and the add background remain.
            holder.playerIconView.setVisibility(View.GONE);
            holder.playerNumberView.setVisibility(View.GONE);
        }else {
            // Visibility is restored because a recycled view may last have shown the placeholder.
            holder.playerIconView.setVisibility(View.VISIBLE);
            holder.playerNumberView.setVisibility(View.VISIBLE);
            //圆圈
            holder.mRlBackGround.setBackgroundResource(R.drawable.red_ring_shape);
            //球员姓名
            if (bean.getPlayerName() != null && !bean.getPlayerName().equals("")) {
                holder.playerNameView.setText(bean.getPlayerName());
            }
            //球员参赛状态
            if (bean.getIsSignup() == 1) {
                // Signup value 1 gives the lit badge and red ring; any other value gives the
                // pending badge and gray ring.
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number));//点亮
                holder.mRlBackGround.setBackground(context.getResources().getDrawable(R.drawable.red_ring_shape));
            } else {
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number_normal));//待定
                holder.mRlBackGround.setBackground(context.getResources().getDrawable(R.drawable.gray_ring_shape));
            }
            //外援
            if (bean.getIsWaiYuan()==1) {
                // Outside players show a fixed single character with the foreign-aid badge instead
                // of a shirt number.
                holder.playerNumberView.setText("外");
                //白圈下的球服
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_foreign_aid));
            } else {
                holder.playerNumberView.setText(bean.getPlayerNumber());
                holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.dialog_player_number));
            }
            //球员头像
            if (bean.getApply() == 1) {
                // Apply value 1 always shows the fixed default avatar, whatever userPic holds.
                ImageLoader.getInstance().displayImage("http://cdn.example/default/user7.jpg!wh200",
                        holder.playerIconView);
            } else {
                // The size suffix is appended to the stored picture address; a null userPic
                // becomes the text "null" plus that suffix.
                ImageLoader.getInstance().displayImage(bean.getUserPic() + "!wh200", holder.playerIconView);
            }
        }
        return convertView;
    }
    /**
     * Caches the four child views so that binding a recycled row needs no further findViewById
     * calls.
     */
    class ViewHolder{
      CircularImage playerIconView;
      TextView playerNameView;
      TextView playerNumberView;
      RelativeLayout mRlBackGround;
    }
}
