/*
 * Shows a team's roster in a ListView with avatar, name, number, height, weight, age and a role
 * marker. Rows are recycled through a ViewHolder kept in the view tag. Each optional height,
 * weight and age row is hidden when its value is the string "0" and shown with a unit otherwise.
 * Visibility is set in both branches because a recycled row may carry the previous player's state.
 */
package com.ixrevik.update.home.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.TeamPlayerInfo;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class TeamPlayerListAdapter extends BaseAdapter {
    private List<TeamPlayerInfo> list = new ArrayList<>();
    private Context context;

    public TeamPlayerListAdapter(Context context, List<TeamPlayerInfo> list) {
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
        return i;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row caches its child views in the tag. A reused row takes them from the tag.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_team_player, viewGroup, false);
            holder.playerIconView = (CircularImage) view.findViewById(R.id.iv_player_icon);
            holder.playerNameView = (TextView) view.findViewById(R.id.tv_player_name);
            holder.playerRoleView = (TextView) view.findViewById(R.id.tv_player_role);
            holder.playerNumberView = (TextView) view.findViewById(R.id.tv_player_number);
            holder.playerAgeView = (TextView) view.findViewById(R.id.tv_age);
            holder.playerHeightView = (TextView) view.findViewById(R.id.tv_height);
            holder.playerWeightView = (TextView) view.findViewById(R.id.tv_weight);
            holder.mLlPlayerHight = (LinearLayout) view.findViewById(R.id.ll_hight);
            holder.mLlPlayerWeiht = (LinearLayout) view.findViewById(R.id.ll_weiht);
            holder.mLlPlayerAge = (LinearLayout) view.findViewById(R.id.ll_age);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TeamPlayerInfo bean = list.get(position);
        // Names under six characters are shown whole. Longer ones are cut to the first four, so
        // "ABCDEFG" shows as "ABCD".
        if (bean.getPlayerName().length() < 6) {
            holder.playerNameView.setText(bean.getPlayerName());
        } else {
            holder.playerNameView.setText(bean.getPlayerName().substring(0, 4));
        }
        holder.playerNumberView.setText(bean.getPlayerNumber());
        // Only the exact string "0" hides the row. A value such as "0.0" would still be shown with
        // the unit.
        if (bean.getHeight().equals("0")) {
            holder.mLlPlayerHight.setVisibility(View.GONE);
        } else {
            holder.mLlPlayerHight.setVisibility(View.VISIBLE);
            holder.playerHeightView.setText(bean.getHeight() + "cm");
        }
        if (bean.getWeight().equals("0")) {
            holder.mLlPlayerWeiht.setVisibility(View.GONE);
        } else {
            holder.mLlPlayerWeiht.setVisibility(View.VISIBLE);
            holder.playerWeightView.setText(bean.getWeight() + "kg");
        }
        if (bean.getAge().equals("0")) {
            holder.mLlPlayerAge.setVisibility(View.GONE);
        } else {
            holder.mLlPlayerAge.setVisibility(View.VISIBLE);
            holder.playerAgeView.setText(bean.getAge() + "岁");
        }
        // Role "1" shows the role marker. Any other role makes it INVISIBLE rather than GONE, so
        // the space it takes stays reserved and the row layout does not shift.
        if (bean.getUserRole().equals("1")) {
            holder.playerRoleView.setVisibility(View.VISIBLE);
        } else {
            holder.playerRoleView.setVisibility(View.INVISIBLE);
        }
        // Requests the avatar with the "!wh200" suffix appended to the player's picture URL.
        ImageUtils.displayUserImage(bean.getUserPic() + "!wh200", holder.playerIconView);

        return view;
    }

    class ViewHolder {
        CircularImage playerIconView;
        TextView playerNameView;
        TextView playerRoleView;
        TextView playerNumberView;
        TextView playerAgeView;
        TextView playerHeightView;
        TextView playerWeightView;
        LinearLayout mLlPlayerHight;
        LinearLayout mLlPlayerWeiht;
        LinearLayout mLlPlayerAge;
    }
}
