/*
 * Draws a pill-shaped track inside the padding and, over it, a filled pill whose width follows the
 * clamped progress. setProgress stores the value and redraws, onMeasure fixes a thin default
 * height, and onDraw reuses one Paint and one RectF for both shapes, so nothing is allocated while
 * drawing.
 */
package com.ixrevik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角进度条: a rounded bar filled from the left in proportion to progress out of 100.
 */
public class RoundCornerProgressBar extends View {

    /**
     * Progress is a share of this value, so the fill width is the inner width times progress
     * divided by MAX.
     */
    private static final int MAX = 100;
    private static final int BACKGROUND_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF3CB371;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public RoundCornerProgressBar(Context context) {
        super(context);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamping keeps the fill inside the track: 150 becomes 100, and -5 becomes 0, which draws
        // no fill.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height: a bar 8dp thick
        int height = Math.round(8 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        // Width comes from the parent's spec. Height is the 8dp bar plus vertical padding, capped
        // by an AT_MOST spec or replaced by an EXACTLY one.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // Half the inner height, so each end of the pill is a full semicircle.
        float radius = (bottom - top) / 2f;
        // 底色
        mPaint.setColor(BACKGROUND_COLOR);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 进度
        if (mProgress > 0) {
            // The float width makes this float division: an inner width of 200 at progress 30
            // gives left + 60.
            float end = left + (right - left) * mProgress / MAX;
            // keep the filled part at least one full round end wide
            end = Math.max(end, left + 2 * radius);
            mPaint.setColor(PROGRESS_COLOR);
            // Without this cap, a raised minimum would run past the track whenever the inner width
            // is less than twice the radius.
            mRect.set(left, top, Math.min(end, right), bottom);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
