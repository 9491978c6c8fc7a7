/*
 * Paints a divider drawable after every visible child of a RecyclerView and reserves room for it
 * in each item's offsets. The orientation chooses both which edge gets the space in getItemOffsets
 * and which draw routine onDraw uses. dividerSize gives the same thickness to both, so each drawn
 * line fills exactly the gap reserved for it.
 */
package com.ixrevik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线: draws the given drawable between items, as vertical lines for a
 * horizontal list (LinearLayoutManager.HORIZONTAL) and as horizontal lines for a vertical one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor; its bounds are reset before each line is drawn.
     */
    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        // Any value other than the two LinearLayoutManager constants is rejected at construction.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // A horizontal list is divided by vertical lines, so the draw routines are named after
            // the line's direction, not the list's.
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * 横向列表: a vertical line after each item
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Lines span the list's height inside its padding.
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int size = dividerSize();
        // Only children that are currently laid out are visited, and the last of them also gets a
        // line.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's margin; adding the translation keeps the line attached
            // to an item while that item is animated.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            mDivider.setBounds(left, top, left + size, bottom);
            mDivider.draw(c);
        }
    }

    /**
     * 纵向列表: a horizontal line under each item
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int size = dividerSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // As for a horizontal list, but under each item and following its vertical
            // translation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + size);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, including the last, gets the gap on its trailing edge.
            outRect.set(0, 0, dividerSize(), 0);
        } else {
            outRect.set(0, 0, 0, dividerSize());
        }
    }

    /**
     * The drawable's own thickness, or 1 px when it has none (a colour, say).
     */
    private int dividerSize() {
        int size = mOrientation == LinearLayoutManager.HORIZONTAL
                ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        // Example: a ColorDrawable reports -1 for its size, so its line is 1 pixel thick.
        return size > 0 ? size : 1;
    }
}
