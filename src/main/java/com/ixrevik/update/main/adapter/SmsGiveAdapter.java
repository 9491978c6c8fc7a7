/*
 * Shows a list of NewTeamList entries in a RecyclerView, one team name per row, and remembers the
 * row tapped last. onBindViewHolder gives the selected row the header colour and every other row
 * text_color. A tap passes the row's position to the registered OnItemClickListener, stores that
 * position as the selection and rebinds all rows so the highlight moves.
 */
package com.ixrevik.update.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.bean.NewTeamList;

import java.util.ArrayList;
import java.util.List;

public class SmsGiveAdapter extends RecyclerView.Adapter<SmsGiveAdapter
        .MyViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<NewTeamList> mData = new ArrayList<NewTeamList>();
    /**
     * Selected row position. -1 means nothing is selected, so before the first tap every row is
     * bound with text_color.
     */
    private int selPos = -1;

    public SmsGiveAdapter(Context mContext, List<NewTeamList> data) {
        this.mContext = mContext;
        // Stores the caller's list reference as given, so getItemCount and binding read whatever
        // that list holds at the time.
        mData = data;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener
                                               mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout
                .item_scheme, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int
            position) {
        holder.tvName.setText(mData.get(position).getTeamName());
        if (selPos == position) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color
                    .header));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color
                    .text_color));
        }
        // Click handlers are set only when a listener is already registered at bind time; rows
        // bound before setOnItemClickListener get no handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position when clicked rather than using
                    // the position captured at bind time.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                    selPos = pos;
                    // Rebinding every row removes the colour from the old selection and applies it
                    // to the new one.
                    notifyDataSetChanged();

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
