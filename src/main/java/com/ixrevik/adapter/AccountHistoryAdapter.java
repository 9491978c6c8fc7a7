/*
 * Lists account history entries, one row per AccountHistoryItemBean, showing the change type,
 * amount and time. Rows are reused through a ViewHolder kept in the view's tag, so the lookups by
 * id happen only when a row is first inflated.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.AccountHistoryItemBean;
import com.ixrevik.utils.CalculationTime;

import java.util.List;

public class AccountHistoryAdapter extends ArrayAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same list handed to ArrayAdapter, read by position in getView.
     */
    private List<AccountHistoryItemBean> list;

    public AccountHistoryAdapter(Context context, List<AccountHistoryItemBean> objects) {
        super(context, 0, objects);
        this.mContext = context;
        this.list = objects;
        mInflater=LayoutInflater.from(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView==null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_account_history, parent, false);
            holder.mTvtitle = (TextView)convertView.findViewById(R.id.tv_account_history_title);
            holder.mTvMoney = (TextView)convertView.findViewById(R.id.tv_money);
            holder.mTvTime = (TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        AccountHistoryItemBean bean = list.get(position);
        // The change time is passed through CalculationTime.delSecondTime before it is displayed.
        holder.mTvTime.setText(new CalculationTime().delSecondTime(bean.getChangeTime()));
        holder.mTvtitle.setText(bean.getTypeName());
        holder.mTvMoney.setText(bean.getChangeMoney());
        // Only an in-or-expend value of "1" colours the amount green; any other value gets the
        // header colour. Both branches set a colour because a recycled row keeps the colour from
        // its previous entry.
        if (bean.getInOrExpend().equals("1")){
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.green));
        }else{
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.header));
        }

        return convertView;
    }

    class ViewHolder{
        //类型名称
        TextView mTvtitle;
        //变更金额
        TextView mTvMoney;
        //变更时间
        TextView mTvTime;

    }
}
