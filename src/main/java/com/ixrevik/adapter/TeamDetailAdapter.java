/*
 * Shows one row per MatchDetail in match_list_adapter: the score, the visiting team's name, the
 * match time, a type label and the address. Rows are recycled through a ViewHolder in the view
 * tag. Every visible field is rewritten on each bind, so nothing carries over from a reused row.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetail;
import com.ixrevik.utils.MatchType;

import java.util.List;

public class TeamDetailAdapter extends ArrayAdapter<MatchDetail>{

    private Context mContext;
    private List<MatchDetail> list;

    public TeamDetailAdapter(Context context, List<MatchDetail> list){
        super(context, 0, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.match_list_adapter, parent, false);
            holder.myScore = (TextView) convertView.findViewById(R.id.tv_match_score);
            holder.mAimTeam = (TextView) convertView.findViewById(R.id.tv_vs_teamName);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_vs_time);
            holder.mType = (TextView) convertView.findViewById(R.id.tv_vs_type);
            holder.mAddress = (TextView) convertView.findViewById(R.id.tv_vs_address);
            holder.mIvRight = (ImageView) convertView.findViewById(R.id.id_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The right arrow is hidden with INVISIBLE rather than GONE, so it still takes its space
        // and the row keeps its layout.
        holder.mIvRight.setVisibility(View.INVISIBLE);
        // replace removes every ".0", so scores "3.0" and "1.0" show as "3:1".
        holder.myScore.setText(list.get(position).getHomeTeamScore().replace(".0","") + ":" +
                list.get(position).getVisitTeamScore().replace(".0",""));
        holder.mAimTeam.setText(list.get(position).getVisitTeamName());
        // Swapping the T for a space and keeping 16 characters turns yyyy-MM-ddTHH:mm:ss into
        // yyyy-MM-dd HH:mm. A shorter string makes substring throw.
        holder.mTime.setText(list.get(position).getMatchTime().replace("T"," ").substring(0,16));
        MatchType type = new MatchType();
        // The type code loses its ".0" first, so "2.0" becomes "2", before MatchType maps it to
        // the label that is shown.
        holder.mType.setText(type.getMatchType(list.get(position).getType().replace(".0","")));
        holder.mAddress.setText(list.get(position).getAddress());
        return convertView;
    }

    class ViewHolder{
        TextView myScore;
        TextView mAimTeam;
        TextView mTime;
        TextView mType;
        TextView mAddress;
        ImageView mIvRight;
    }
}
