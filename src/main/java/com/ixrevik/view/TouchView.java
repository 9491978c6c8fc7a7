/*
 * Reports size changes and draw passes to an InputWindowListener: a shorter height calls show(), a
 * taller one calls hidden(), and every dispatchDraw ends with draw(), after the children are
 * painted.
 */
package com.ixrevik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 战术板容器: tells its InputWindowListener when the soft keyboard opens (the view gets shorter)
 * or closes (it gets taller again), and calls draw() after every pass that draws its children.
 */
public class TouchView extends RelativeLayout {

    private InputWindowListener listener;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(InputWindowListener listener) {
        this.listener = listener;
        // Redraws at once, so the new listener gets its first draw() call without waiting.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An oldh of 0 marks the first layout, not a keyboard change. Changes to width alone are
        // ignored as well.
        if (listener == null || oldh == 0 || h == oldh) {
            return;
        }
        if (h < oldh) {
            listener.show();
        } else {
            listener.hidden();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (listener != null) {
            listener.draw();
        }
    }
}
