/*
 * Shows a grid or list of match photos in a RecyclerView, loading each photo URL into the row's
 * image view. A click on an image is reported to the OnImageItemClickListener given to the
 * constructor, together with the adapter position.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrevik.R;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

public class ImageSimpleAdapter extends RecyclerView.Adapter<ImageViewHolder>
        implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The caller's list is held as is, so the caller's later changes show after a notify call.
     */
    private List<ImageResponseBean.Matchphotos> imageList;


    /**
     * May be null; if it is, no click handler is attached to rows.
     */
    private OnImageItemClickListener itemClickListener = null;

    public ImageSimpleAdapter(Context context, List<ImageResponseBean.Matchphotos> dataList, OnImageItemClickListener listener) {

        mContext = context;
        imageList = dataList;
        itemClickListener = listener;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            itemClickListener.itemClick(v, (Integer) v.getTag());
        }
    }


    /**
     * Receives the clicked view and the adapter position of its row.
     */
    public interface OnImageItemClickListener {
        void itemClick(View view, int position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false keeps the layout params of the item root without
        // adding it to the parent, which RecyclerView does itself.
        View view = mInflater.inflate(R.layout.item_image_layout, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {


        ImageUtils.displayLoadMatchImage(imageList.get(position).getPhotoUrl(), holder.imageView);
        // The tag holds the photo URL string of this row.
        holder.imageView.setTag(imageList.get(position).getPhotoUrl());
        if (itemClickListener != null) {
            // A new anonymous listener is made on each bind, so a recycled holder reports the
            // position of its latest bind, the value captured at that time.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.itemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
