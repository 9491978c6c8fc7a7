/*
 * RecyclerView row holder for a video list item with two team logos and names, a video image, an
 * address line and the row container. The constructor fills the annotated fields from the row view
 * through ButterKnife, so they can be used as soon as the holder exists.
 */
package com.ixrevik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.view.CircularImage;

class VideoHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.ci_main_logo)
    public CircularImage mCiMainLogo;
    @InjectView(R.id.tv_main_teamName)
    public TextView mTvTeamName;
    @InjectView(R.id.ci_visit_logo)
    public CircularImage mCiVisitLogo;
    @InjectView(R.id.tv_visit_teamName)
    public TextView mTvVisitTeamName;
    @InjectView(R.id.iv_video)
    public ImageView mIvVideo;

    /**
     * Unlike the other bound fields this one has package access, so only code in this package can
     * reach the row container.
     */
    @InjectView(R.id.ll_item)
    LinearLayout mLlItem;
    @InjectView(R.id.tv_address)
    public TextView mTvAddress;

    public VideoHolder(View itemView) {
        super(itemView);
        // Binding runs after super(), so itemView is already stored; every annotated id must exist
        // in the row layout or binding fails.
        ButterKnife.inject(this, itemView);
    }
}
