/*
 * Feeds a grid of formation names from a list of PlayerTypeDesc. A cell is painted white on high
 * red when its bgChange is "red", and in the normal text and theme colors otherwise. The adapter
 * keeps the caller's list itself, not a copy, so flag changes the caller makes show after
 * notifyDataSetChanged. getView reads the flag again on every bind.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerTypeDesc;

import java.util.List;

/**
 * Right grid of the formation picker: the formations of one player count ("4-4-2"). The cell
 * whose bgChange is "red" is the chosen one; the callers set the flags and notify.
 */
public class TacticsModelAdapter extends BaseAdapter {

    /**
     * Kept only to read colors from its resources on each bind.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PlayerTypeDesc> list;

    public TacticsModelAdapter(Context context, List<PlayerTypeDesc> list) {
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
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when no recycled one is offered; the ViewHolder stored as the
        // tag saves the findViewById lookup on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_tactics_model, parent, false);
            holder.mTvModel = (TextView) convertView.findViewById(R.id.tv_model_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlayerTypeDesc bean = list.get(position);
        holder.mTvModel.setText(bean.getPlayerTypeName());
        // Both branches set both colors because a recycled cell may still carry the red look of
        // the row it showed before. Putting the literal first keeps a null bgChange on the plain
        // branch.
        if ("red".equals(bean.getBgChange())) {
            holder.mTvModel.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvModel.setBackgroundColor(mContext.getResources().getColor(R.color.high_red));
        } else {
            holder.mTvModel.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.mTvModel.setBackgroundColor(mContext.getResources().getColor(R.color.theme_background));
        }
        return convertView;
    }

    class ViewHolder {
        //阵型名称
        TextView mTvModel;
    }
}
