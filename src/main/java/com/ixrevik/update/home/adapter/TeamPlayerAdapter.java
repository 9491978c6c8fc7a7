/*
 * Lists a team's players in a RecyclerView, each row showing avatar, number and name. The ring and
 * number backgrounds are drawn red or gray from the bean's isChoose flag. A tap only reports the
 * row position to the listener. This adapter never changes the flag, so the caller must update it
 * and notify the adapter for the ring to change colour.
 */
package com.ixrevik.update.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队球员列表
 */
public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.MyViewHolder> {

    private Context mContext;
    List<GetTeamPlayerListResponseBean.PlayerList> mData = new ArrayList<>();
    private LayoutInflater inflater;


    public TeamPlayerAdapter(Context context, List<GetTeamPlayerListResponseBean.PlayerList> datas) {
        mContext = context;
        mData = datas;
        inflater = LayoutInflater.from(mContext);
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_player_info, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final GetTeamPlayerListResponseBean.PlayerList bean = mData.get(position);
        holder.tvName.setText(bean.getPlayerName());
        holder.tvNumber.setText(bean.getPlayerNumber());
        // Appends "!wh200" to the picture URL, the same suffix used for avatars in the match
        // player adapter.
        ImageUtils.displayUserImage(bean.getUserPic() + "!wh200", holder.ivPlayer);

        if (bean.getIsChoose() == 0) {
            holder.rlHeader.setBackgroundResource(R.drawable.gray_ring_shape);
            holder.tvNumber.setBackgroundResource(R.mipmap.icon_player_number_normal);
        } else {
            holder.rlHeader.setBackgroundResource(R.drawable.red_ring_shape);
            holder.tvNumber.setBackgroundResource(R.mipmap.icon_player_number);
        }

        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at click time, so rows shifted since binding
                    // still report the correct index.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircularImage ivPlayer;
        private TextView tvNumber, tvName;

        private RelativeLayout rlHeader;


        public MyViewHolder(View itemView) {
            super(itemView);
            rlHeader = (RelativeLayout) itemView.findViewById(R.id.icon_layout);
            ivPlayer = (CircularImage) itemView.findViewById(R.id.iv_player_icon);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_player_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_player_name);
        }
    }
}
