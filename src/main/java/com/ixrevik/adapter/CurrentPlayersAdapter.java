/*
 * Shows one row per player in a match's detail list, each with an avatar, a name and a
 * shirt-number badge. The list passed in is kept by reference, so getCount and getView read its
 * current contents on each call. getView inflates the row layout only when no recycled view is
 * passed in. It caches the four child views in a ViewHolder stored as the view's tag, then fills
 * them from the entry at the given position.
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

import java.util.List;

public class CurrentPlayersAdapter extends BaseAdapter {
    private Context context;
    private List<MatchDetailsResponseBean.UserMatchInfoList> list;

    public CurrentPlayersAdapter(Context context, List<MatchDetailsResponseBean.UserMatchInfoList> list) {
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
        // The row id is just the position, so an id follows the slot rather than the player if the
        // list is reordered.
        return i;
    }

    /**
     * The annotation covers View.setBackground(Drawable), which exists only from API level 16 on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_player_info, viewGroup, false);
            holder.playerIconView = (CircularImage) view.findViewById(R.id.iv_player_icon);     //球员头像控件
            holder.playerNameView = (TextView) view.findViewById(R.id.tv_player_name);        //球员名字
            holder.playerNumberView = (TextView) view.findViewById(R.id.tv_player_number);    //球员编号
            holder.mRlBackGround = (RelativeLayout) view.findViewById(R.id.icon_layout);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        MatchDetailsResponseBean.UserMatchInfoList bean = list.get(i);
        // Only a non-empty name is written; for a null or empty name the text view keeps whatever
        // text it already holds, which on a recycled row is the earlier entry's name.
        if (bean.getPlayerName() != null && !bean.getPlayerName().equals("")) {
            holder.playerNameView.setText(bean.getPlayerName());

        }
        // The number badge and ring background are set again on every bind, not only when the row
        // is inflated.
        holder.playerNumberView.setBackground(context.getResources().getDrawable(R.mipmap.icon_player_number));
        holder.mRlBackGround.setBackground(context.getResources().getDrawable(R.drawable.red_ring_shape));
        // Concatenating with an empty string turns the number into text before it is set.
        holder.playerNumberView.setText(bean.getPlayerNumber() + "");
        // An apply flag of 1 loads a fixed default avatar address instead of the user's picture.
        // Any other value loads the user's picture with the size suffix appended, so a picture
        // "a.jpg" is requested as "a.jpg!wh200".
        if (bean.getApply() == 1) {
            ImageLoader.getInstance().displayImage("http://images.example/default/user7.jpg!wh200", holder.playerIconView);
        } else {
            ImageLoader.getInstance().displayImage(bean.getUserPic() + "!wh200", holder.playerIconView);
        }
        return view;
    }

    /**
     * Caches the row's child views, so findViewById runs once per inflated row rather than on
     * every bind.
     */
    class ViewHolder {
        CircularImage playerIconView;         //球员头像控件
        TextView playerNameView;            //球员名字
        TextView playerNumberView;
        RelativeLayout mRlBackGround;
    }
}
