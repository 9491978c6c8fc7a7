/*
 * Lists insurance products by name, with a single selection shown by text color. selPos starts at
 * -1, which no position can equal, so no row is highlighted until the first click. A click reports
 * the position to the listener, records it as selPos and redraws all rows.
 */
package com.ixrevik.update.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.update.bean.InsuranceProductInfo;

import java.util.ArrayList;
import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.MyViewHolder> {
    private List<InsuranceProductInfo> mData = new ArrayList<>();

    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means nothing has been chosen yet.
     */
    private int selPos = -1;
    private Context mContext;

    public SchemeAdapter(Context context, List<InsuranceProductInfo> data) {

        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {

        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_scheme, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tvName.setText(mData.get(position).getpName());

        // Both colors are set explicitly, so a recycled row loses any earlier highlight. The
        // colors come from the header and text_color resources.
        if (selPos == position) {

            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.header));

        } else {

            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color));

        }

        // Only holders bound after setOnItemClickListener get a click handler.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reading getLayoutPosition at click time ties the reported index to the row's
                    // current place in the list.
                    int pos = holder.getLayoutPosition();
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



    /**
     * tvName is filled by ButterKnife.inject in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
