/*
 * Shows a list of matches. Each row shows either a state pill or a score, the opposing team, the
 * time, attendance, match type, address and money. Views are recycled through a holder in the
 * row's tag. For that reason every call sets the visibility of each optional view both ways, so no
 * state is carried over from the row's previous item.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Match;
import com.ixrevik.utils.MatchType;

import java.util.List;

/**
 * 比赛列表
 */
public class MatchAdapter extends ArrayAdapter<Match> {
    private Context mContext;
    private List<Match> list;

    public MatchAdapter(Context context, List<Match> list) {
        // Resource id 0 is passed because getView inflates item_match_list itself.
        super(context, 0, list);
        mContext = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_match_list, parent, false);
            viewHolder.myScore = (TextView) convertView.findViewById(R.id.myScores);
            viewHolder.aimScore = (TextView) convertView.findViewById(R.id.aimScores);
            viewHolder.mAimTeam = (TextView) convertView.findViewById(R.id.aim_team);
            viewHolder.mTime = (TextView) convertView.findViewById(R.id.time);
            viewHolder.mAtendence = (TextView) convertView.findViewById(R.id.attendence);
            viewHolder.mType = (TextView) convertView.findViewById(R.id.type);
            viewHolder.mAddress = (TextView) convertView.findViewById(R.id.address);
            viewHolder.mMoney = (TextView) convertView.findViewById(R.id.money);
            viewHolder.mLlOwnMatch = (LinearLayout) convertView.findViewById(R.id.ll_own_match_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // isConfirm "0" shows the match state text in a coloured pill in place of a score; any
        // other value shows the score. A null isConfirm throws here.
        if (list.get(position).getIsConfirm().equals("0")) {
            viewHolder.myScore.setVisibility(View.GONE);
            viewHolder.aimScore.setVisibility(View.VISIBLE);

            viewHolder.aimScore.setText(list.get(position).getMatchState());
            // Only the exact state "未开始" (not started) gets the header colour and red shape; every
            // other state gets green.
            if (list.get(position).getMatchState().equals("未开始")) {
                viewHolder.aimScore.setTextColor(mContext.getResources().getColor(R.color.header));
                viewHolder.aimScore.setBackgroundResource(R.drawable.red_ellipse_shape);
            }else {
                viewHolder.aimScore.setTextColor(mContext.getResources().getColor(R.color.green));
                viewHolder.aimScore.setBackgroundResource(R.drawable.green_ellipse_shape);
            }
        } else {
            viewHolder.myScore.setVisibility(View.VISIBLE);
            viewHolder.aimScore.setVisibility(View.GONE);
            // Type "3" has no score, so a dash placeholder is shown even when the match is
            // confirmed.
            if (list.get(position).getType().equals("3")) {
                viewHolder.myScore.setText("—:—");
            } else {

                // Joins the two scores with a colon, for example home 2 and visit 1 give "2:1".
                viewHolder.myScore.setText(list.get(position).getHomeTeamScore() + ":" + list.get(position).getVisitTeamScore());
            }
        }

        // The own-match layout is hidden for type "3" and shown for every other type, in both
        // branches so recycled rows are reset.
        if (list.get(position).getType().equals("3")) {
            viewHolder.mLlOwnMatch.setVisibility(View.GONE);
        } else {
            viewHolder.mLlOwnMatch.setVisibility(View.VISIBLE);
        }

        viewHolder.mAimTeam.setText(list.get(position).getVisitTeamName());
        // For a value such as yyyy-MM-ddTHH:mm:ss, the T becomes a space and the first 16
        // characters are kept, which leaves yyyy-MM-dd HH:mm; a string shorter than 16 characters
        // throws.
        viewHolder.mTime.setText(list.get(position).getMatchTime().replace("T", " ").substring(0, 16));
        // Wraps the attendance count as "出勤：N人", so a count of 11 reads "出勤：11人".
        viewHolder.mAtendence.setText("出勤：" + list.get(position).getAttendCount() + "人");

        // MatchType turns the type code string into the text shown for it.
        MatchType matchType = new MatchType();
        viewHolder.mType.setText(matchType.getMatchType(list.get(position).getType()));
        viewHolder.mAddress.setText(list.get(position).getAddress());
        viewHolder.mMoney.setText(list.get(position).getChangeMoney());

        return convertView;
    }

    class ViewHolder {
        TextView myScore;
        TextView aimScore;
        TextView mAimTeam;
        TextView mTime;
        TextView mAtendence;
        TextView mType;
        TextView mAddress;
        TextView mMoney;
        LinearLayout mLlOwnMatch;
    }
}
