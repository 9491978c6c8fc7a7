/*
 * Binds a match's income and expense changes into item_match_detail_expend rows using a tagged
 * view holder. Each bind parses the amount, drops its sign and fraction, and rebuilds the sign and
 * colour from getTypeInOrExpend. The shown sign therefore never depends on how the amount was
 * signed.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;

import java.util.List;

/**
 * Read-only income and expense rows of a match (比赛费用): type name and amount. The sign comes
 * from the row's type: "+" in the header colour for income, "-" in green for expense.
 */
public class MatchDetailExpendAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MatchDetailsResponseBean.MatchFnDetailChangeList> list;

    public MatchDetailExpendAdapter(Context context, List<MatchDetailsResponseBean.MatchFnDetailChangeList> list) {
        this.mContext = context;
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
            convertView = mInflater.inflate(R.layout.item_match_detail_expend, parent, false);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_expend_name);
            holder.mTvMoney = (TextView) convertView.findViewById(R.id.tv_expend_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MatchDetailsResponseBean.MatchFnDetailChangeList bean = list.get(position);
        holder.mTvName.setText(bean.getTypeName());
        // The amount may come signed or not, e.g. "-50.0"; only its size is shown.
        int money = Math.abs((int) floatTryParse(bean.getChangeMoney()));
        // Only type 1 is income; any other value, including 0, is drawn as expense. So "-50.0"
        // shows "-50" with type 2 and "+50" with type 1.
        if (bean.getTypeInOrExpend() == 1) {
            holder.mTvMoney.setText("+" + money);
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.header));
        } else {
            holder.mTvMoney.setText("-" + money);
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        return convertView;
    }

    /**
     * Any parse failure, including null, yields 0.
     */
    private float floatTryParse(String string) {
        float value = 0;
        try {
            // Float.parseFloat throws NullPointerException on null and NumberFormatException on
            // bad text; catching Exception turns both into the default 0.
            value = Float.parseFloat(string);
        } catch (Exception e) {
        }
        return value;
    }

    class ViewHolder {
        //收支类型名字
        TextView mTvName;
        //收入或支出钱数
        TextView mTvMoney;
    }
}
