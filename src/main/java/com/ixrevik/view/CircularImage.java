/*
 * Replaces ImageView drawing with a circle filled by a bitmap shader. onDraw gets a bitmap for the
 * current drawable through toBitmap, scales it to cover the padded content area, centres it, and
 * paints a circle whose diameter is the shorter side of that area. A drawable that is not a bitmap
 * is rendered once into a cached bitmap, which is reused until the drawable or its intrinsic size
 * changes.
 */
package com.ixrevik.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: an ImageView that draws its image centre-cropped and clipped to a circle.
 */
public class CircularImage extends ImageView {

    /**
     * Shared by every draw; each draw gives it a new shader.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw, so no matrix is allocated per frame.
     */
    private final Matrix mMatrix = new Matrix();
    // a drawable that is not a BitmapDrawable is drawn once into this bitmap
    private Drawable mCachedDrawable;
    /**
     * Bitmap rendered from mCachedDrawable; rebuilt when the drawable or its size differs.
     */
    private Bitmap mCachedBitmap;

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Content area inside the padding; the circle is fitted to it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable, width, height);
        // super.onDraw is never called, so scaleType and the image matrix have no effect; a
        // recycled or empty bitmap draws nothing.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        // 居中裁剪后画成圆形
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // The larger ratio makes the bitmap cover the whole area. Example: a 200×100 bitmap in a
        // 100×100 area gives scale 1, and the translate of -50 centres its middle 100 pixels, with
        // 50 pixels past each side.
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (height - bitmap.getHeight() * scale) / 2f);
        // CLAMP repeats the edge pixels, which only shows where the scaled bitmap would not reach
        // the circle.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, mPaint);
    }

    private Bitmap toBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without an intrinsic size, such as a colour, takes the size of the content
        // area instead.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        if (drawable != mCachedDrawable || mCachedBitmap == null
                || mCachedBitmap.getWidth() != w || mCachedBitmap.getHeight() != h) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable's bounds are saved and restored, so drawing into the cache leaves its
            // layout elsewhere unchanged.
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            drawable.setBounds(bounds);
            mCachedDrawable = drawable;
            mCachedBitmap = bitmap;
        }
        return mCachedBitmap;
    }
}
