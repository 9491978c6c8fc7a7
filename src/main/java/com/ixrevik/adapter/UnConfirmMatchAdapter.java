/*
 * Lists unconfirmed matches from UnConfirmMatchResponseBean, showing the visiting team, a readable
 * match type, the match time and the address in item_unconfirm_listview rows. getCount and getItem
 * read the constructor's list, item ids are positions, and getView recycles rows through a
 * ViewHolder tag.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.UnConfirmMatchResponseBean;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.MatchType;

import java.util.ArrayList;
import java.util.List;

/**
 * 未确认比赛显示界面
 */
public class UnConfirmMatchAdapter extends BaseAdapter {
    private Context context;
    private List<UnConfirmMatchResponseBean.MatchList> list = new ArrayList<UnConfirmMatchResponseBean.MatchList>();

    public UnConfirmMatchAdapter(Context context, List<UnConfirmMatchResponseBean.MatchList> list) {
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

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unconfirm_listview, parent, false);
            holder.vistTeamNameView = (TextView) convertView.findViewById(R.id.tv_vs_teamName);
            holder.matchTypeView = (TextView) convertView.findViewById(R.id.tv_vs_type);
            holder.matchTimeView = (TextView) convertView.findViewById(R.id.tv_vs_time);
            holder.matchAddressView = (TextView) convertView.findViewById(R.id.tv_vs_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four text fields are set on every bind, so values from a recycled row are always
        // overwritten.
        UnConfirmMatchResponseBean.MatchList match = list.get(position);
        holder.vistTeamNameView.setText(match.getVisitTeamName());
        // The numeric type is turned into a string before MatchType maps it to display text; a new
        // MatchType is created for every row.
        holder.matchTypeView.setText(new MatchType().getMatchType(String.valueOf(match.getType())));
        holder.matchAddressView.setText(match.getAddress());
        // The "T" between date and time is replaced with a space before
        // CalculationTime.delSecondTime formats it, and a null match time throws here.
        holder.matchTimeView.setText(new CalculationTime().delSecondTime(match.getMatchTime().replace("T"," ")));

        return convertView;
    }

    class ViewHolder {
        TextView vistTeamNameView;
        TextView matchTypeView;
        TextView matchTimeView;
        TextView matchAddressView;
    }
}
