/*
 * Grid adapter that draws each GridViewBean as an icon with its label underneath. The list passed
 * in is kept as given, not copied, so any change to it shows only after the grid is told to
 * redraw.
 */
package com.ixrevik.update.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.GridViewBean;

import java.util.List;

/**
 * 球队页九宫格: each entry's icon above its label.
 */
public class NewTeamAdapter extends BaseAdapter {

    private Context mContext;
    private List<GridViewBean> mList;

    public NewTeamAdapter(Context context, List<GridViewBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given, and inflation happens only when convertView
        // is null. Both views are looked up again on every call, and each bind sets the icon and
        // the text, so nothing from the previous entry remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_team_grid, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_grid_icon)).setImageResource(mList.get(position).getImageId());
        ((TextView) convertView.findViewById(R.id.tv_grid_txt)).setText(mList.get(position).getTxt());
        return convertView;
    }
}
