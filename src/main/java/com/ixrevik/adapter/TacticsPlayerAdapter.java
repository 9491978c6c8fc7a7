/*
 * Binds each Players entry to a RecyclerView row of photo, number and name, and sends taps to the
 * OnItemClickListener given at construction. PlayerHolder looks up its three views once, when
 * onCreateViewHolder inflates the row. onBindViewHolder then fills them for a position and sets a
 * fresh click handler. The list is the caller's, so a change needs a notify call before it shows.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Players;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * Horizontal row of the team's players under the tactics board: photo, number and name. A tap
 * reports the view and its position to the listener.
 */
public class TacticsPlayerAdapter extends RecyclerView.Adapter<TacticsPlayerAdapter.PlayerHolder> {

    private LayoutInflater mInflater;
    private List<Players> list;
    private OnItemClickListener listener;

    public TacticsPlayerAdapter(Context context, List<Players> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        return new PlayerHolder(mInflater.inflate(R.layout.item_tactics_player, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlayerHolder holder, int position) {
        Players bean = list.get(position);
        // No picture shows the default player icon, as on the board.
        if (bean.getUserPic() == null || bean.getUserPic().equals("")) {
            // Set on every bind, so a recycled row does not keep the previous player's photo.
            holder.mIvPhoto.setImageResource(R.mipmap.player_select_off);
        } else {
            ImageUtils.displayUserImage(bean.getUserPic(), holder.mIvPhoto);
        }
        holder.mTvNumber.setText(bean.getPlayerNumber());
        holder.mTvName.setText(bean.getPlayerName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so the index reported
                // matches where the row sits now, even after items shift.
                listener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PlayerHolder extends RecyclerView.ViewHolder {
        CircularImage mIvPhoto;
        TextView mTvNumber;
        TextView mTvName;

        PlayerHolder(View itemView) {
            super(itemView);
            mIvPhoto = (CircularImage) itemView.findViewById(R.id.iv_player_photo);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_player_number);
            mTvName = (TextView) itemView.findViewById(R.id.tv_player_name);
        }
    }

    /**
     * Implemented by the screen; it receives the tapped row view and its current layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
