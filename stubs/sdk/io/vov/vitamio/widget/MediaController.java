/*
 * Stand-in for the Vitamio video player's playback controls. Written for this project from the
 * way the app calls it; it shows no controls (see VideoView: nothing ever plays).
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The play/pause/seek bar for a {@link VideoView}; empty here.
 */
public class MediaController extends FrameLayout {

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
