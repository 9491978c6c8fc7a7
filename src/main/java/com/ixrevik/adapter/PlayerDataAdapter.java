/*
 * Shows yearly statistics per player in a list: avatar, a name shortened when long, shirt number,
 * attendance count and rate, goals and assists. ArrayAdapter supplies the count and item access
 * over the same players list this class keeps for binding. getView is overridden to inflate the
 * row layout, so the resource id 0 given to the superclass is not used by this getView. Rows are
 * recycled through a ViewHolder stored on the view tag.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class PlayerDataAdapter extends ArrayAdapter {

    private Context mContext;

    private List<Player> list;


    public PlayerDataAdapter(Context context, List<Player> players) {
        super(context, 0, players);
        this.mContext = context;
        this.list = players;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; it caches the row's child views.
     */
    static class ViewHolder {
        CircularImage mImage;

        TextView mName;

        TextView mPlayerNum;

        TextView mAttence;

        TextView mAttences;

        TextView mGetGoal;

        TextView mAssist;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        // Null convertView: inflate a row and cache its child views on the tag. Otherwise reuse
        // the cached holder.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_player_data, parent, false);
            vh.mImage = (CircularImage) convertView.findViewById(R.id.imgYearlyDataPlayerIcon);
            vh.mName = (TextView) convertView.findViewById(R.id.txtYearDataPlayerName);
            vh.mAttence = (TextView) convertView.findViewById(R.id.txtYearlyDataAttendanceCount);
            vh.mAttences = (TextView) convertView.findViewById(R.id.txtYearlyDataAttendanceRate);
            vh.mGetGoal = (TextView) convertView.findViewById(R.id.txtYearlyDataScoreCount);
            vh.mAssist = (TextView) convertView.findViewById(R.id.txtYearlyDataAssistCount);
            vh.mPlayerNum = (TextView) convertView.findViewById(R.id.tv_player_num);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Only entries with apply == 1 are bound. For any other value the row is returned as
        // inflated, or still showing whatever the recycled row last held.
        if (list.get(position).getApply() == 1) {
            ImageLoader.getInstance().displayImage(list.get(position).getPlayerLogo() + "!wh200", vh.mImage);
            // getPlayerName() must be non-null. Names under 6 characters show in full, while
            // longer ones are cut to their first 4 characters; for example, a 7-character name
            // shows characters 0 to 3. A 5-character name stays whole.
            if (list.get(position).getPlayerName().length() < 6) {
                vh.mName.setText(list.get(position).getPlayerName());
            } else {
                String name = list.get(position).getPlayerName();
                vh.mName.setText(name.substring(0, 4));
            }

            // Counts are joined with fixed unit characters, while the attendance rate is shown
            // exactly as the string it arrives in.
            vh.mAttence.setText(list.get(position).getAttendanceCount() + "次");
            vh.mAttences.setText(list.get(position).getAttendanceRate());
            vh.mGetGoal.setText(list.get(position).getScoreCount() + "个");
            vh.mAssist.setText(list.get(position).getAssistCount() + "个");
            vh.mPlayerNum.setText(list.get(position).getPlayerNumber());
        }
        return convertView;
    }
}
