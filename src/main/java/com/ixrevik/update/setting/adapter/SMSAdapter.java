/*
 * Lists SMS products as selectable items and highlights the row at selPos with the bg_sms_sel
 * background and a red text color. A click reports the position to the registered listener, moves
 * selPos to it and redraws the whole list so the previous highlight clears. Rows only get a click
 * handler if a listener was set before they were bound.
 */
package com.ixrevik.update.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.SMSProductInfo;

import java.util.ArrayList;
import java.util.List;

public class SMSAdapter extends RecyclerView.Adapter<SMSAdapter.MyViewHolder> {
    private List<SMSProductInfo> mData = new ArrayList<>();

    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first product appears selected before
     * any click.
     */
    private int selPos = 0;
    private Context mContext;

    public SMSAdapter(Context context, List<SMSProductInfo> data) {

        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_sms, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        SMSProductInfo bean = mData.get(position);
        holder.tv_sms.setText(bean.getProductName());

        // Both branches set the background and the text color, because a recycled view may still
        // carry the highlight from the row it showed before.
        if (selPos == position) {

            holder.tv_sms.setBackgroundResource(R.drawable.bg_sms_sel);
            holder.tv_sms.setTextColor(Color.parseColor("#ee5959"));

        } else {

            holder.tv_sms.setBackgroundResource(R.drawable.bg_sms);
            holder.tv_sms.setTextColor(Color.parseColor("#333333"));

        }

        // A handler is attached only when a listener exists at bind time. Rows bound before
        // setOnItemClickListener get no handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // The listener is told first and selPos is updated afterwards.
                    // notifyDataSetChanged then rebinds every visible row so that only the new
                    // position takes the selected style.
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                    selPos = pos;
                    notifyDataSetChanged();

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sms;

        public MyViewHolder(View itemView) {

            super(itemView);

            tv_sms = (TextView) itemView.findViewById(R.id.tv_sms);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
