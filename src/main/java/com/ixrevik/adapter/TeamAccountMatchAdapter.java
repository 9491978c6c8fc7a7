/*
 * Shows one row per TeamInfo entry in item_expend_datail: the type name and a signed, coloured
 * amount. Rows are recycled through a ViewHolder kept in the view tag, and the amount's sign and
 * colour depend on the entry's in-or-expend code.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.TeamInfo;

import java.util.List;

public class TeamAccountMatchAdapter extends ArrayAdapter {
    private List<TeamInfo> mList;
    private Context mComtext;

    public TeamAccountMatchAdapter(Context context, List<TeamInfo> list) {
        super(context, 0, list);
        this.mComtext = context;
        this.mList = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mComtext).inflate(R.layout.item_expend_datail,viewGroup, false);
            holder.expendTypeNameView = (TextView) view.findViewById(R.id.tv_expend_name);
            holder.expendTypeView = (TextView) view.findViewById(R.id.tv_expend_type);
            holder.expendEditText = (TextView) view.findViewById(R.id.et_expend);
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        holder.expendTypeNameView.setText(mList.get(position).getTypeName());

        // getInOrExpend must be non-null because equals is called on it. "-1" marks an expense and
        // "1" an income; for any other code this call sets neither the amount text nor its colour.
        if (mList.get(position).getInOrExpend().equals("-1")){
            // Any minus is stripped before one is prefixed, so "50" and "-50" both show as "-50".
            holder.expendEditText.setText("-" + mList.get(position).getMoney().replace("-",""));
            holder.expendEditText.setTextColor(mComtext.getResources().getColor(R.color.header));
        }else if (mList.get(position).getInOrExpend().equals("1")){
            // Stripping the minus makes an income stored as "-50" show as "50".
            holder.expendEditText.setText(mList.get(position).getMoney().replace("-",""));
            holder.expendEditText.setTextColor(mComtext.getResources().getColor(R.color.green));
        }
        return view;
    }

    class ViewHolder {
        TextView expendTypeNameView;
        TextView expendTypeView;
        TextView expendEditText;
    }
}
