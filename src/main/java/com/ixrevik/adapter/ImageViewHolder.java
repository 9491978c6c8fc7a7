/*
 * Looks up iv_match_image once for each inflated cell, so an adapter binding a recycled cell
 * reaches the ImageView without calling findViewById again.
 */
package com.ixrevik.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixrevik.R;

/**
 * Holds the photo view of one match photo cell (item_image_layout).
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_match_image);
    }
}
