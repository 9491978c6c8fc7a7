/*
 * Holds one page view at a time, built by the PageAdapter for the current 1-based index, and keeps
 * two outside buttons in step with it. setAdapter must be called first: it wires the buttons and
 * shows a page, and until then showPage and dragging do nothing. Button clicks and finished swipes
 * both go through showPage, which rebuilds the page and ignores indices outside 1..getCount().
 * onInterceptTouchEvent takes a gesture from the page's children once it turns mostly horizontal,
 * and onTouchEvent then drags the page and decides on release whether to turn.
 */
package com.ixrevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixrevik.adapter.PageAdapter;

/**
 * 卡片浏览: shows one page of a PageAdapter at a time. Pages are numbered from 1 to getCount();
 * a sideways swipe or the left and right buttons turn to the neighbouring page, and a button is
 * hidden when there is no page on its side.
 */
public class ScanView extends FrameLayout {

    private PageAdapter mAdapter;
    private View mLeftButton;
    private View mRightButton;
    private View mCurrPage;
    /**
     * Kept across setAdapter calls, so a new adapter can open on the same page number.
     */
    private int mIndex = 1;

    /**
     * How far in pixels a finger must move before a gesture counts as a swipe, scaled for the
     * screen.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Returning true from onInterceptTouchEvent sends the rest of the gesture to onTouchEvent.
     */
    private boolean mDragging;

    public ScanView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces the pages with those of the adapter. A new adapter stays on the page number shown
     * before, as far as it has pages.
     */
    public void setAdapter(PageAdapter adapter, View leftButton, View rightButton) {
        // When the new adapter has no pages, showPage returns early, so clearing here keeps the
        // old page from staying on screen.
        removeAllViews();
        mAdapter = adapter;
        mLeftButton = leftButton;
        mRightButton = rightButton;
        mLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(mIndex - 1);
            }
        });
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(mIndex + 1);
            }
        });
        // With mIndex 5 and a new adapter of 3 pages, this shows page 3. An adapter with no pages
        // gives 1, which showPage rejects, leaving the view empty and the buttons as they were.
        showPage(Math.max(1, Math.min(mIndex, adapter.getCount())));
    }

    private void showPage(int index) {
        // The edges rely on this check: the left button on page 1 asks for page 0, and the request
        // is dropped here.
        if (mAdapter == null || index < 1 || index > mAdapter.getCount()) {
            return;
        }
        mIndex = index;
        removeAllViews();
        // The adapter supplies a fresh view on every turn and fills it for the index.
        mCurrPage = mAdapter.getView();
        mAdapter.addContent(mCurrPage, index);
        addView(mCurrPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // INVISIBLE rather than GONE, so the buttons keep their space in the layout.
        mLeftButton.setVisibility(index > 1 ? VISIBLE : INVISIBLE);
        mRightButton.setVisibility(index < mAdapter.getCount() ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move past the slop that is more horizontal than vertical starts a drag,
                // so taps and vertical scrolling still reach the page.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no page shown there is nothing to drag.
        if (mCurrPage == null) {
            return super.onTouchEvent(event);
        }
        // Measured from the DOWN position recorded here or in onInterceptTouchEvent. The value is
        // not used for a DOWN event.
        float dx = event.getX() - mDownX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 卡片跟着手指走
                mCurrPage.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                mCurrPage.setTranslationX(0);
                // Turning needs a drag of more than a quarter of the width: on a 400px view,
                // releasing at dx -120 shows the next page, while -80 snaps back.
                if (dx < -getWidth() / 4f) {
                    showPage(mIndex + 1);
                } else if (dx > getWidth() / 4f) {
                    showPage(mIndex - 1);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mCurrPage.setTranslationX(0);
                return true;
            default:
                return true;
        }
    }
}
