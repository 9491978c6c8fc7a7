/*
 * Renders comment tags as single text cells, styled one of two ways for the whole list according
 * to the flag given at construction. Rows are recycled via a ViewHolder, and the ArrayAdapter base
 * handles count and lookup on the given list.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.TagList;

import java.util.List;

public class TagListAdapter extends ArrayAdapter {

    private Context mContext;
    private List<TagList> list;
    /**
     * Chooses the style for every cell. True gives black_overlay text on bg_btn_gray_bg; false
     * gives the white colour resource on bg_btn_gray.
     */
    private boolean showBg;

    public TagListAdapter(Context context, List<TagList> list,boolean bl) {
        super(context, 0, list);
        this.mContext = context;
        this.list = list;
        this.showBg = bl;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tag_list, parent, false);
            holder.mTvTagName = (TextView)convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // The style is reapplied on every bind, so a recycled cell always carries this adapter's
        // colours.
        if(showBg){
            holder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.black_overlay));
            holder.mTvTagName.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_gray_bg));
        }else{
            holder.mTvTagName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvTagName.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_btn_gray));
        }
        holder.mTvTagName.setText(list.get(position).getTagName());

        return convertView;
    }

    class ViewHolder
    {
        TextView mTvTagName;
    }
}
