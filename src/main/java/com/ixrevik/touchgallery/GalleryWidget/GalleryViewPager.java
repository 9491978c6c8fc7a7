/*
 * Adds no behaviour to ViewPager. The two constructors let it be built in code or inflated from a
 * layout, which needs the attribute-set form.
 */
package com.ixrevik.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片浏览的 ViewPager: one page per picture, filled by a {@link BasePagerAdapter}.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
