/*
 * Switches ScrollView scrolling off while canScroll is false. In that state the view neither
 * intercepts touches from its children nor handles them, so a drag inside it passes straight
 * through.
 */
package com.ixrevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that scrolls only while canScroll is true, so a player marker can be dragged on the
 * tactics board inside it without the board moving.
 */
public class TouchScrollView extends ScrollView {

    /**
     * Read on every touch event, so it can be flipped in the middle of a gesture.
     */
    public boolean canScroll = true;

    public TouchScrollView(Context context) {
        super(context);
    }

    public TouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
