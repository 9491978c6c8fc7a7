/*
 * Feeds a grid of PlayerLocation entries by position name. One of two looks is chosen for the
 * whole adapter by the isOption flag given at construction. Cells come from item_tag_list and are
 * reused through a ViewHolder kept as the view tag. Each bind sets the colors first and then the
 * name.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerLocation;

import java.util.List;

/**
 * Grid of position tags (个人定位). A true flag marks a list to pick from (dark text on gray); false
 * marks the positions a player is good at (white text on red).
 */
public class TacticsTagAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PlayerLocation> list;
    /**
     * Fixed for the adapter's lifetime; there is no setter, so switching look means building a new
     * adapter.
     */
    private boolean isOption;

    public TacticsTagAdapter(Context context, List<PlayerLocation> list, boolean isOption) {
        this.mContext = context;
        this.list = list;
        this.isOption = isOption;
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
            convertView = mInflater.inflate(R.layout.item_tag_list, parent, false);
            holder.mTvTagName = (TextView) convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Colors are set on every bind rather than once at inflation. Since isOption never
        // changes, this only repeats the same look on each recycled cell.
        if (isOption) {
            holder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.mTvTagName.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_gray_bg));
        } else {
            holder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvTagName.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_rectangular_shape));
        }
        // Only the position name is read from each PlayerLocation.
        holder.mTvTagName.setText(list.get(position).getPositionName());
        return convertView;
    }

    class ViewHolder {
        TextView mTvTagName;
    }
}
