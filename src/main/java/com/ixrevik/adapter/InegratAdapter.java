/*
 * Binds a list of Point records into item_inegrat_history rows using the view-holder pattern. A
 * recycled row reuses the holder tagged on it, and every text and colour is set again on each
 * bind.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Point;

import java.util.List;

/**
 * Rows of the points history (奖励记录): reason, time and the signed change. A gain is drawn in
 * the header colour with a "+", a deduction in green.
 */
public class InegratAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Point> list;

    public InegratAdapter(Context context, List<Point> list) {
        this.mContext = context;
        // The list is kept by reference, so changes to it appear after the adapter is notified.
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
            convertView = mInflater.inflate(R.layout.item_inegrat_history, parent, false);
            holder.mTvRemark = (TextView) convertView.findViewById(R.id.tv_point_remark);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_point_time);
            holder.mTvPoints = (TextView) convertView.findViewById(R.id.tv_point_change);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Point bean = list.get(position);
        holder.mTvRemark.setText(bean.getRemark());
        // A null time shows as empty; otherwise the "T" between date and time becomes a space.
        holder.mTvTime.setText(bean.getCreateOn() == null ? "" : bean.getCreateOn().replace("T", " "));
        // ".0" is removed from the text, so "12.0" becomes "12" and is shown as "+12", while
        // "-5.0" becomes "-5" in green. A null change shows "+0".
        String points = bean.getChangePoints() == null ? "0" : bean.getChangePoints().replace(".0", "");
        // The sign is read from the text, so zero, shown as "0", counts as a gain.
        if (points.startsWith("-")) {
            holder.mTvPoints.setText(points);
            holder.mTvPoints.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.mTvPoints.setText("+" + points);
            holder.mTvPoints.setTextColor(mContext.getResources().getColor(R.color.header));
        }
        return convertView;
    }

    class ViewHolder {
        //变更原因
        TextView mTvRemark;
        //变更时间
        TextView mTvTime;
        //变更积分
        TextView mTvPoints;
    }
}
