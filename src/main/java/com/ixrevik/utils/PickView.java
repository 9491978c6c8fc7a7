/*
 * Implements a vertical wheel picker as a custom view. setData copies the strings and resets the
 * selection, and onSizeChanged divides the height into five rows and derives the text sizes from
 * the row height. Touch moves build up a drag offset, which moveSelection turns into whole-item
 * steps, and onDraw places each string by its distance from the centre. Lifting the finger snaps
 * the offset back to zero and reports the current string to the listener.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: draws a list of strings with the selected one large in the middle and its
 * neighbours smaller and fainter above and below. A vertical drag moves the list; when the finger
 * is lifted it settles on the item nearest the middle and the listener gets that item's text.
 */
public class PickView extends View {

    /**
     * 选中回调
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    // rows shown in the height of the view
    private static final int VISIBLE_ROWS = 5;

    /**
     * The view's own copy of the strings; never null, though it may be empty.
     */
    private final List<String> mDataList = new ArrayList<String>();
    /**
     * Index of the item drawn at the centre; kept within the list by moveSelection and
     * setSelected, and 0 for an empty list.
     */
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels: the view height divided by VISIBLE_ROWS. It is zero until the first
     * size change, and while it is zero, drawing and dragging do nothing.
     */
    private float mItemHeight;
    /**
     * Text size at the centre, half a row high; mMinTextSize, 35% of a row, applies at half the
     * view height from the centre and beyond.
     */
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Y of the last touch event, so each move adds only the distance since the previous event.
     */
    private float mLastDownY;
    // how far the list is dragged from the selected item's place
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public PickView(Context context) {
        super(context);
        init();
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF333333);
    }

    /**
     * The list is copied, so the caller may go on changing its own list.
     */
    public void setData(List<String> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // A new list always starts at its first item with no drag offset.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * 选中第几项; does not call the listener.
     */
    public void setSelected(int selected) {
        // An out-of-range index is ignored, and the selection stays as it was.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 250-pixel-high view gives 50-pixel rows, 25-pixel text at the centre and
        // 17.5-pixel text at the edges.
        mItemHeight = h / (float) VISIBLE_ROWS;
        mMaxTextSize = mItemHeight * 0.5f;
        mMinTextSize = mItemHeight * 0.35f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first layout or when there is no data.
        if (mDataList.isEmpty() || mItemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < mDataList.size(); i++) {
            // Signed distance from the centre line: the item before the selected one sits one row
            // higher, and every item is shifted by the current drag.
            float offset = (i - mCurrentSelected) * mItemHeight + mMoveLen;
            // Items more than half the height plus one row from the centre are off screen and are
            // skipped.
            if (Math.abs(offset) > centerY + mItemHeight) {
                continue;
            }
            // 离中间越远，字越小越淡
            float f = 1 - (offset / centerY) * (offset / centerY);
            // f is 1 at the centre and falls to 0 at half the view height. Example with centerY
            // 125 and offset 50: 1 - 0.16 = 0.84. The clamp keeps size and alpha from going below
            // their minimums further out.
            if (f < 0) {
                f = 0;
            }
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * f);
            // Alpha runs from 80 at the edges to 255 at the centre.
            mPaint.setAlpha((int) (80 + 175 * f));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half the sum of ascent and descent centres the glyphs on the row's
            // middle instead of sitting them on it as a baseline.
            float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over a drag that began here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // The offset is converted into steps before the redraw, so onDraw sees a
                // consistent selection and offset.
                moveSelection();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Releasing drops the leftover offset, which snaps the centred item into place
                // before it is reported.
                mMoveLen = 0;
                invalidate();
                performSelect();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back the same way but does not call the listener.
                mMoveLen = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Every half row dragged moves the selection one item; at the ends the list stops.
     */
    private void moveSelection() {
        if (mItemHeight <= 0) {
            return;
        }
        // Example with 50-pixel rows: a drag of +70 moves up one item and leaves +20, while a drag
        // of +30 moves nothing.
        float half = mItemHeight / 2;
        while (mMoveLen > half && mCurrentSelected > 0) {
            mCurrentSelected--;
            mMoveLen -= mItemHeight;
        }
        while (mMoveLen < -half && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mMoveLen += mItemHeight;
        }
        // At the first or last item the loops stop, and this clamp keeps the offset within half a
        // row, so the list cannot be dragged past its ends.
        mMoveLen = Math.max(-half, Math.min(half, mMoveLen));
    }

    private void performSelect() {
        // The bound check covers an empty list, where index 0 has no item.
        if (mSelectListener != null && mCurrentSelected < mDataList.size()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
