/*
 * Binds each MyVideoBean to a VideoHolder row: home and visit logos and names, a cover picture and
 * the address. Pictures are loaded through ImageUtils. A click on the row's mLlItem goes to the
 * listener with the position the row was bound at. VideoHolder is a separate type, built from
 * item_living_playing in onCreateViewHolder.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrevik.R;
import com.ixrevik.bean.MyVideoBean;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

/**
 * 比赛录像横向列表: one VideoHolder row per video; a tap on a row goes to the listener with its
 * position.
 */
public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoHolder> {

    private Context mContext;
    private List<MyVideoBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public VideoRecyclerViewAdapter(Context context, List<MyVideoBean> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView attaches the row itself.
        return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_living_playing, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int position) {
        MyVideoBean video = mList.get(position);
        ImageUtils.displayUserImage(video.getHomeTeamLogo(), holder.mCiMainLogo);
        holder.mTvTeamName.setText(video.getHomeTeamName());
        ImageUtils.displayUserImage(video.getVisitTeamLogo(), holder.mCiVisitLogo);
        holder.mTvVisitTeamName.setText(video.getVisitTeamName());
        // The cover goes through displayLiveBg, while the two logos use the user-image loader.
        ImageUtils.displayLiveBg(video.getVideoPic(), holder.mIvVideo);
        holder.mTvAddress.setText(video.getAddress());
        // The handler closes over the position passed to this bind, and a new handler replaces it
        // on each rebind.
        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the clicked item container and the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
