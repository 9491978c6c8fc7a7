/*
 * When the height is not fixed, measures its pages itself and takes the tallest one plus padding
 * as its height. That height is then passed to ViewPager as an exact height.
 */
package com.ixrevik.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height wraps its tallest child (a fixed height from the layout is kept).
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // ViewPager adds its pages while it measures, so measure once to have them
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // 以最高的子View为准, each page measured at the pager's inner width
            int childWidthSpec = widthMeasureSpec;
            // An UNSPECIFIED width has no size to subtract padding from, so the pager's own spec
            // is passed on unchanged.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
            }
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full natural height.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }
            height += getPaddingTop() + getPaddingBottom();
            // For example, a tallest page of 300px with 10px of padding top and bottom gives 320.
            // An AT_MOST spec of 250 cuts that to 250, and UNSPECIFIED keeps 320.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // Runs in both cases: a fixed height is measured once, and a wrapped height is measured a
        // second time with the computed value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
