/*
 * Shows one row per Pay record in item_team_fee: a header with the formatted audit time and total
 * amount, and a nested MyGridView that lists that record's players through TeamAccountFeeAdapter.
 * The inOrExpend flag chosen at construction decides whether every header reads as paid or unpaid.
 * Taps on a player cell go to the OnItemClickListener together with the row position, so the
 * caller can find both the Pay record and the player.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Pay;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.view.MyGridView;

import java.util.List;

public class TeamFeeAdapter extends ArrayAdapter {
    private Context mContext;
    private List<Pay> mList;
    private OnItemClickListener listener;
    private TeamAccountFeeAdapter adapter;
    private boolean inOrExpend;

    public TeamFeeAdapter(Context context, List<Pay> list, OnItemClickListener listener, boolean inOrExpend) {
        super(context,0, list);
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
        this.inOrExpend = inOrExpend;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_fee, parent, false);
            holder.mTvItemName = (TextView) convertView.findViewById(R.id.item_name);
            holder.mGvList = (MyGridView) convertView.findViewById(R.id.mv_myGridView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The T between date and time is replaced by a space before CalculationTime.formatTime
        // formats it.
        String payTime = mList.get(position).getAuditTime().replace("T", " ");
        String time = new CalculationTime().formatTime(payTime);
        String money = mList.get(position).getTotalMoney();

        // true gives the paid-amount label and false gives the unpaid-amount label.
        if (inOrExpend){
            holder.mTvItemName.setText(time + " 已缴金额（" + money + "）");
        } else {
            holder.mTvItemName.setText(time + " 未缴金额（" + money + "）");
        }


        // A new listener is set on every bind, so the grid reports the row position it currently
        // shows and replaces any listener left from a recycled row.
        holder.mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                listener.onItemClick(view,index,position);
            }
        });

        // With an empty player list the grid's adapter is cleared, so a recycled row's grid does not
        // keep the previous record's players.
        if (mList.get(position).getPlayerList().size() > 0) {
            // The child grid always uses the neutral amount colour (isGreen false). The adapter
            // field keeps only the most recently built child adapter.
            adapter = new TeamAccountFeeAdapter(mContext,mList.get(position).getPlayerList(),false);
            holder.mGvList.setAdapter(adapter);
        } else {
            holder.mGvList.setAdapter(null);
        }

        return convertView;
    }

    class ViewHolder{
        TextView mTvItemName;
        MyGridView mGvList;
    }

    /**
     * position is the player cell within the grid, and parentPosition is the Pay row.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view, int position, int parentPosition);
    }
}
