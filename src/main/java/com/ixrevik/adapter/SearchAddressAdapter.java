/*
 * Binds FieldList entries, from a search or from history, into item_search_address rows. Recycled
 * rows reuse their tagged view holder, and both texts are set on every bind.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.SearchAddressResponseBean.FieldList;

import java.util.List;

/**
 * Pitch rows of the address search (history or city list): name and address.
 */
public class SearchAddressAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<FieldList> list;

    public SearchAddressAdapter(Context context, List<FieldList> list) {
        // The list is kept by reference, so refilling this same list and notifying the adapter
        // updates the rows without a new adapter.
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
            convertView = mInflater.inflate(R.layout.item_search_address, parent, false);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_field_name);
            holder.mTvAddress = (TextView) convertView.findViewById(R.id.tv_field_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FieldList bean = list.get(position);
        // A null name or address sets empty text, so a recycled row keeps nothing from its
        // previous item.
        holder.mTvName.setText(bean.getName());
        holder.mTvAddress.setText(bean.getAddress());
        return convertView;
    }

    class ViewHolder {
        //场地名称
        TextView mTvName;
        //场地地址
        TextView mTvAddress;
    }
}
