/*
 * Feeds a grid of TagList entries, showing each tag name in an item_tag_list cell in the text
 * color on the gray button background. The look is fixed and applied once per inflated cell. Binds
 * only set the name, read from the caller's list by position.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.TagList;

import java.util.List;

/**
 * Grid of a team's comment tags (球队标签), by tag name.
 */
public class TagAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<TagList> list;

    public TagAdapter(Context context, List<TagList> list) {
        this.mContext = context;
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
        // Position serves as the id, so it is not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_tag_list, parent, false);
            holder.mTvTagName = (TextView) convertView.findViewById(R.id.tv_tag);
            // Styled here and not per bind, because no cell ever differs in look.
            holder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.mTvTagName.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_gray_bg));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only getTagName is used from each TagList entry.
        holder.mTvTagName.setText(list.get(position).getTagName());
        return convertView;
    }

    class ViewHolder {
        TextView mTvTagName;
    }
}
