/*
 * Binds each player taking part in a match to a RecyclerView row showing a ringed avatar, shirt
 * number and name, and lets the host toggle selection. Each bean's isChoose flag holds the
 * selection: onBindViewHolder draws red or gray ring and number backgrounds from it, and a tap
 * flips the flag and refreshes the list. The tap handler is attached only if
 * setOnItemClickListener was called before the row was bound.
 */
package com.ixrevik.update.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事参与球员
 */
public class MatchPlayerAdapter extends RecyclerView.Adapter<MatchPlayerAdapter.MyViewHolder> {

    private Context mContext;
    private List<MatchDetailsResponseBean.UserMatchInfoList> mData = new ArrayList<>();
    private LayoutInflater inflater;


    public MatchPlayerAdapter(Context context, List<MatchDetailsResponseBean.UserMatchInfoList> datas) {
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
        final MatchDetailsResponseBean.UserMatchInfoList bean = mData.get(position);
        // When getApply is 1, a fixed default avatar is shown instead of the player's picture.
        // Otherwise "!wh200" is appended to the player's image URL.
        if (bean.getApply() == 1) {
            ImageLoader.getInstance().displayImage("http://images.example/default/user7.jpg!wh200", holder.ivPlayer);
        } else {
            ImageLoader.getInstance().displayImage(bean.getUserPic() + "!wh200", holder.ivPlayer);
        }
        if (bean.getIsChoose() == 0) {
            holder.rlHeader.setBackgroundResource(R.drawable.gray_ring_shape);
            holder.tvNumber.setBackgroundResource(R.mipmap.icon_player_number_normal);
        } else {
            holder.rlHeader.setBackgroundResource(R.drawable.red_ring_shape);
            holder.tvNumber.setBackgroundResource(R.mipmap.icon_player_number);
        }
        holder.tvNumber.setText(bean.getPlayerNumber() + "");
        // A null or empty name leaves the name view's text unchanged.
        if (bean.getPlayerName() != null && !bean.getPlayerName().equals("")) {
            holder.tvName.setText(bean.getPlayerName());
        }

        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the captured bind
                    // position, so rows moved since binding report where they are now.
                    int position = holder.getLayoutPosition();
                    // The listener runs before the flag flips, so it sees the row's previous
                    // isChoose value.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                    if (mData.get(position).getIsChoose() == 0) {
                        mData.get(position).setIsChoose(1);
                    } else {
                        mData.get(position).setIsChoose(0);
                    }
                    // Rebinds every row so that the flipped flag redraws the ring and number
                    // backgrounds.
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
