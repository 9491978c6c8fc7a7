/*
 * Lists redeemed goods, one row per order with the item name, the time and the recipient, and
 * recycles rows through a ViewHolder tag. The list reference passed in is also handed to
 * ArrayAdapter, which supplies the row count.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.ExchangeGoods;

import java.util.List;

/**
 * 兑换商品适配器
 */
public class ExchangeListAdapter extends ArrayAdapter {
    private Context mContext;
    private List<ExchangeGoods> list;

    public ExchangeListAdapter(Context mContext, List<ExchangeGoods> list) {
        super(mContext, 0, list);
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_list, parent, false);
            holder.mTvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mTvReciver = (TextView) convertView.findViewById(R.id.tv_receiver);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row shows a quantity of one after the item name.
        holder.mTvGoodsName.setText(list.get(position).getMallName() + "x1");
        // The timestamp must be at least 16 characters in the form yyyy-MM-ddTHH:mm and beyond.
        // The T becomes a space and the first 16 characters keep the date, hour and minute, giving
        // yyyy-MM-dd HH:mm. A shorter string makes substring throw.
        holder.mTvTime.setText("时间：" + list.get(position).getCreateOn().replace("T", " ").substring(0, 16));
        holder.mTvReciver.setText("收件人：" + list.get(position).getAddName());
        return convertView;
    }

    class ViewHolder {
        TextView mTvGoodsName, mTvTime, mTvReciver;
    }
}
