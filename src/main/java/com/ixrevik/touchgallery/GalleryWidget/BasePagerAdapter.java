/*
 * Common base for picture pagers. It keeps the context and the list of picture strings, counts one
 * page per string, and removes a page's view when the pager drops it. A subclass builds the page
 * in instantiateItem and must return that same view, because isViewFromObject compares the two by
 * identity. ViewPager calls setPrimaryItem again and again as pages settle, and the change
 * listener hears only positions that differ from the last one seen.
 */
package com.ixrevik.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of picture addresses, one page each. It tells an
 * {@link OnItemChangeListener} when another page becomes the current one, and passes long clicks
 * on a page to an {@link OnLongClickListener}.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    protected final Context mContext;
    protected final List<String> mResources;
    protected final OnLongClickListener mOnLongClickListener;
    /**
     * -1 is no page index, so the first setPrimaryItem call always reports, position 0 included.
     */
    private int mCurrentPosition = -1;
    private OnItemChangeListener mOnItemChangeListener;

    protected BasePagerAdapter(Context context, List<String> resources, OnLongClickListener listener) {
        mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        mResources = resources != null ? resources : new ArrayList<String>();
        mOnLongClickListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mOnItemChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (mCurrentPosition != position) {
            mCurrentPosition = position;
            if (mOnItemChangeListener != null) {
                mOnItemChangeListener.onItemChange(position);
            }
        }
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 当前显示的页改变
     */
    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    /**
     * 长按某一页
     */
    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }
}
