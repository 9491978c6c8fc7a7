/*
 * Lists feedback entries in a RecyclerView, each row with a feedback section and an answer
 * section. Each holder widens its two picture views once, when it is created. onBindViewHolder
 * decides per entry which sections and pictures are visible. Holders are reused, so each
 * visibility decision is set on every path.
 */
package com.ixrevik.update.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.update.bean.FeedBackListResponseBean;
import com.ixrevik.update.utils.Tools;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.MyViewHolder> {

    private Context mContext;

    /**
     * The constructor replaces this empty list with the caller's list, and counting and binding
     * read that list directly.
     */
    private List<FeedBackListResponseBean.Body.FeedBackInfo> mData = new ArrayList<>();
    private LayoutInflater inflater;

    public FeedBackAdapter(Context context, List<FeedBackListResponseBean.Body.FeedBackInfo> data) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }


    /**
     * The holder is an inner class rather than a static one, so it can read mContext to measure
     * the screen.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_feed_logo)
        CircularImage ivFeedLogo;
        @InjectView(R.id.tv_feed_context)
        TextView tvFeedContext;
        @InjectView(R.id.iv_feed)
        ImageView ivFeed;
        @InjectView(R.id.tv_feed_time)
        TextView tvFeedTime;
        @InjectView(R.id.rl_feed)
        RelativeLayout rlFeed;//反馈栏目

        @InjectView(R.id.iv_answer_logo)
        CircularImage ivAnswerLogo;
        @InjectView(R.id.tv_answer_context)
        TextView tvAnswerContext;
        @InjectView(R.id.iv_answer)
        ImageView ivAnswer;
        @InjectView(R.id.tv_answer_time)
        TextView tvAnswerTime;

        @InjectView(R.id.ll_answer)
        LinearLayout llAnswer;//回复栏目


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            //反馈图片和回复图片的宽度设为屏幕宽度的2/3
            int picWidth = Tools.getScreenWidth(mContext) * 2 / 3;
            ViewGroup.LayoutParams lp = ivFeed.getLayoutParams();
            lp.width = picWidth;
            ivFeed.setLayoutParams(lp);
            ViewGroup.LayoutParams lp2 = ivAnswer.getLayoutParams();
            lp2.width = picWidth;
            ivAnswer.setLayoutParams(lp2);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.item_feed_back, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FeedBackListResponseBean.Body.FeedBackInfo info = mData.get(position);
        // The feedback section is hidden only when both the text and the picture URL are null;
        // either one alone shows it.
        if (info.getFeedContent() == null && info.getFeedPicUrls() == null) {
            holder.rlFeed.setVisibility(View.GONE);
        } else {
            holder.rlFeed.setVisibility(View.VISIBLE);
            // The picture is hidden first and shown again only when this entry has a URL, so a
            // reused holder does not keep the previous entry's image.
            holder.ivFeed.setVisibility(View.GONE);
            // The logo always shows the current user's stored picture, not a value from the entry.
            ImageUtils.displayUserImage(DataHelper.getUserPic(mContext), holder.ivFeedLogo);
            holder.tvFeedContext.setText(info.getFeedContent());
            holder.tvFeedTime.setText(info.getFeedCreateOn());
            if (info.getFeedPicUrls() != null) {
                holder.ivFeed.setVisibility(View.VISIBLE);
                ImageUtils.displayUserImage(info.getFeedPicUrls(), holder.ivFeed);
            }
        }

        // A non-null answer text decides whether the whole answer section shows.
        if (info.getAnswerContext() != null) {
            holder.llAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswerContext.setText(info.getAnswerContext());
            holder.tvAnswerTime.setText(info.getAnswerCreateOn());
        } else {
            holder.llAnswer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return mData.size();
    }


}
