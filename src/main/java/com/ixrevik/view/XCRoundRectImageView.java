/*
 * Clips every draw of the image to a rounded rectangle that covers the whole view. The 8dp corner
 * radius is fixed when the view is constructed.
 */
package com.ixrevik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片: an ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class XCRoundRectImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public XCRoundRectImageView(Context context) {
        super(context);
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so the clip follows any resize.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Restoring to this count afterwards keeps the clip from leaking into later drawing on the
        // same canvas.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
