/*
 * Builds each page as a fresh ImageView that fills the pager and adds it to the container. It
 * hands the string at that position to ImageUtils.displayLoadMatchImage and returns the view,
 * which is also the page key the base class compares and removes.
 */
package com.ixrevik.touchgallery.GalleryWidget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrevik.utils.ImageUtils;

import java.util.List;

/**
 * Pages showing network pictures by URL, loaded through the app's image loader.
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    public UrlPagerAdapter(Context context, List<String> resources, OnLongClickListener listener) {
        super(context, resources, listener);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(v, position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageUtils.displayLoadMatchImage(mResources.get(position), imageView);
        return imageView;
    }
}
