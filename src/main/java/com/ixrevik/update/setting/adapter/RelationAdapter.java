/*
 * Lists RelationInfo names with one row highlighted as the chosen one. A tap reads the row's
 * current layout position, passes it to the optional listener, stores it in selPos and rebinds
 * every row, so the colors always follow selPos. Only the highlight is kept here: the caller
 * learns the choice through OnItemClickListener and must keep it itself.
 */
package com.ixrevik.update.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.RelationInfo;

import java.util.List;

/**
 * Single-choice list of the insured person's relation to the holder (本人, 配偶 …); the chosen
 * name is drawn in the header color.
 */
public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.MyViewHolder> {

    private List<RelationInfo> mData;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    private int selPos = -1;
    private Context mContext;

    public RelationAdapter(Context context, List<RelationInfo> data) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the scheme item layout, of which only the tv_name view is used.
        return new MyViewHolder(inflater.inflate(R.layout.item_scheme, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Every bind sets one of the two colors, so a recycled row never keeps the highlight of
        // the row it showed before.
        if (selPos == position) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.header));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        // A new listener is made on each bind. It reads the holder's position when tapped, not the
        // position it was bound at, so it still gives the right row after rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                // The listener is optional; without one, a tap still moves the highlight.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
                // selPos changes after the callback, so the listener runs while the old highlight
                // is still set. notifyDataSetChanged then rebinds all rows: after a tap on row 2
                // with row 0 chosen, row 0 is repainted in text_color and row 2 in header.
                selPos = pos;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData is kept as given, not copied, so any change to it needs a notify call before the
        // list shows it.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
