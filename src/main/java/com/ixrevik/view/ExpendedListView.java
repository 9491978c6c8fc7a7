/*
 * Makes a ListView report the height of all its rows instead of the height of its viewport, so an
 * outer scrolling parent can hold it without nested scrolling.
 */
package com.ixrevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部条目的 ListView: measures to its full content height so it can sit inside a ScrollView.
 */
public class ExpendedListView extends ListView {

    public ExpendedListView(Context context) {
        super(context);
    }

    public ExpendedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpendedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes ListView measure every row
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift is needed because the top two bits of a measure spec hold the mode, so the
        // size must fit in the lower 30 bits; whatever height the parent offered is discarded.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
