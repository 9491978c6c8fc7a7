/*
 * Binds saved rank filters into item_rank_condition rows using a tagged view holder. Each record's
 * optional start and end times become one range phrase, and 全部比赛 is shown when no match type is
 * set.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.RankConditionList;

import java.util.List;

/**
 * Saved rank filters (筛选记录): the time range, worded as on the rank screens, and the match
 * types.
 */
public class RankConditionAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<RankConditionList> list;

    public RankConditionAdapter(Context context, List<RankConditionList> list) {
        // The list is kept by reference, so edits to it appear after the adapter is notified.
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_rank_condition, parent, false);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_condition_time);
            holder.mTvType = (TextView) convertView.findViewById(R.id.tv_condition_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RankConditionList bean = list.get(position);
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // Null and empty both count as absent.
        boolean hasStart = startTime != null && !startTime.equals("");
        boolean hasEnd = endTime != null && !endTime.equals("");
        String condition;
        // Four cases: both times set gives "start~end"; only a start gives "start至今"; only an end
        // gives "球队创建至end"; neither gives "全部年份". The times are shown as stored, without
        // reformatting.
        if (hasStart && hasEnd) {
            condition = startTime + "~" + endTime;
        } else if (hasStart) {
            condition = startTime + "至今";
        } else if (hasEnd) {
            condition = "球队创建至" + endTime;
        } else {
            condition = "全部年份";
        }
        holder.mTvTime.setText(condition);
        // An empty description means no type filter, which is shown as all matches.
        if (bean.getMatchTypeDesc() != null && !bean.getMatchTypeDesc().equals("")) {
            holder.mTvType.setText(bean.getMatchTypeDesc());
        } else {
            holder.mTvType.setText("全部比赛");
        }
        return convertView;
    }

    class ViewHolder {
        //时间范围
        TextView mTvTime;
        //比赛类型
        TextView mTvType;
    }
}
