/*
 * Binds a list of Tactics into item_my_tactics cells, reusing a tagged view holder when a cell is
 * recycled. Each bind sets the thumbnail, name and formation description again, so nothing is
 * carried over from the cell's previous item.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Tactics;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

/**
 * Grid of the team's tactics: thumbnail, name and formation.
 */
public class MyTacticsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Tactics> list;

    public MyTacticsAdapter(Context context, List<Tactics> list) {
        // The list is kept by reference; getCount and getView read it each time, so it must not be
        // null.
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
            convertView = mInflater.inflate(R.layout.item_my_tactics, parent, false);
            holder.mIvThumb = (ImageView) convertView.findViewById(R.id.iv_tactics_thumb);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_tactics_name);
            holder.mTvType = (TextView) convertView.findViewById(R.id.tv_tactics_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Tactics bean = list.get(position);
        // A recycled cell is given the new item's thumbnail on every bind.
        ImageUtils.displayAdvImage(bean.getTacticThumb(), holder.mIvThumb);
        holder.mTvName.setText(bean.getTacticName());
        // Shows the formation's description rather than a player count, unlike the "人制" rows of
        // TacticsMatchTypeAdapter.
        holder.mTvType.setText(bean.getPlayerTypeDesc());
        return convertView;
    }

    class ViewHolder {
        //阵型缩略图
        ImageView mIvThumb;
        //战术名称
        TextView mTvName;
        //阵型
        TextView mTvType;
    }
}
