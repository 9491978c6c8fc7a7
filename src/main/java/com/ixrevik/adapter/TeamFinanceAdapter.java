/*
 * Shows one row per Change in item_team_finance: a signed, coloured amount, the change type name,
 * a time to the minute and an optional remark. Rows are recycled through a ViewHolder in the view
 * tag. Each field, colour and visibility is set on every bind.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Change;

import java.util.List;

public class TeamFinanceAdapter extends ArrayAdapter {
    private Context mContext;
    private List<Change> list;

    public TeamFinanceAdapter(Context context, List<Change> list) {
        super(context, 0, list);
        this.mContext = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_finance, parent, false);
            holder.mTvMoney = (TextView) convertView.findViewById(R.id.tv_money);
            holder.mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mLlComment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
            holder.mTvComment = (TextView) convertView.findViewById(R.id.tv_comment);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The amount must parse as a double or parseDouble throws. "20" shows as "+20" in
        // high_red, while "-15" and "0" show unchanged in green.
        if (Double.parseDouble(list.get(position).getChangeMoney()) > 0){
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.high_red));
            holder.mTvMoney.setText("+" + list.get(position).getChangeMoney());
        }
        else {
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.mTvMoney.setText(list.get(position).getChangeMoney());
        }
        holder.mTvType.setText(list.get(position).getChangeTypeName());
        // Replacing the T and keeping 16 characters turns yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
        // HH:mm; a shorter string throws.
        holder.mTvTime.setText(list.get(position).getModifyOn().replace("T", " ").substring(0, 16));
        // The remark must be non-null. An empty remark hides the whole comment block with GONE, so
        // the block takes no space.
        if(!list.get(position).getRemark().equals("")){
            holder.mTvComment.setText(list.get(position).getRemark());
            holder.mLlComment.setVisibility(View.VISIBLE);
        } else {
            holder.mLlComment.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView mTvMoney;
        TextView mTvType;
        TextView mTvTime;
        LinearLayout mLlComment;
        TextView mTvComment;
    }
}
