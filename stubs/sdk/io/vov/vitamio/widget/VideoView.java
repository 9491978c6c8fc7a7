/*
 * Stand-in for the Vitamio video player's video view. Written for this project from the way the
 * app calls it. No video renderer is rebuilt: the view takes a path and a controller, draws
 * nothing, never loads or plays the stream, and so never calls its OnPreparedListener. Its
 * video size stays 0 x 0.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * A view that would show a video stream.
 */
public class VideoView extends View {

    private String videoPath;
    private MediaController mediaController;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Remembers the stream; nothing is loaded. */
    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setMediaController(MediaController controller) {
        // The controller is only kept; it is never attached or shown, unlike Vitamio, which shows
        // it over the video.
        mediaController = controller;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        // The listener is never called, since nothing is ever loaded.
        onPreparedListener = listener;
    }

    /** 0: no video is ever loaded. */
    public int getVideoWidth() {
        return 0;
    }

    /** 0: no video is ever loaded. */
    public int getVideoHeight() {
        return 0;
    }
}
