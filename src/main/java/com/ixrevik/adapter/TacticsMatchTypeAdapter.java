/*
 * Binds PlayerTypeConfig records into item_tactics_match_type rows using a tagged view holder. It
 * keeps no selection of its own, so the highlight always follows the records' flags, and several
 * flagged records would all be highlighted.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerTypeConfig;

import java.util.List;

/**
 * Left list of the formation picker: one row per player count ("11人制"). The row whose isRed
 * is "red" is the chosen one; the callers set the flags and notify.
 */
public class TacticsMatchTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<PlayerTypeConfig> list;

    public TacticsMatchTypeAdapter(Context context, List<PlayerTypeConfig> list) {
        this.mContext = context;
        // The list is kept by reference, so changed flags show after the adapter is notified.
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
            convertView = mInflater.inflate(R.layout.item_tactics_match_type, parent, false);
            holder.mTvType = (TextView) convertView.findViewById(R.id.tv_match_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlayerTypeConfig bean = list.get(position);
        // The player type is joined as text, so a type of 11 shows "11人制".
        holder.mTvType.setText(bean.getPlayerType() + "人制");
        // Both colours are set on every bind, so a recycled row never keeps an old highlight.
        if ("red".equals(bean.getIsRed())) {
            // The chosen row is red text on white; the other rows are normal text on the theme
            // background.
            holder.mTvType.setTextColor(mContext.getResources().getColor(R.color.high_red));
            holder.mTvType.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mTvType.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.mTvType.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
        }
        return convertView;
    }

    class ViewHolder {
        //几人制
        TextView mTvType;
    }
}
