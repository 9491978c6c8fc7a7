/*
 * Declares the events the player reports: preparation, buffering, errors, completion and taps on
 * its control bar. Each event carries the player, so one callback can serve several players.
 */
package com.ixrevik.view.video;

import android.net.Uri;

/**
 * Events of an {@link EasyVideoPlayer}, delivered on the main thread.
 */
public interface EasyVideoCallback {

    /**
     * The source was handed to the media player and is being prepared.
     */
    void onPreparing(EasyVideoPlayer player);

    /**
     * The source is prepared; playback starts right after.
     */
    void onPrepared(EasyVideoPlayer player);

    /**
     * Buffered share of the source, 0-100.
     */
    void onBuffering(int percent);

    /**
     * The source could not be set, prepared or played.
     */
    void onError(EasyVideoPlayer player, Exception e);

    /**
     * Playback reached the end.
     */
    void onCompletion(EasyVideoPlayer player);

    /**
     * Called when the play button is tapped after an error, just before the same source is
     * prepared again.
     */
    void onRetry(EasyVideoPlayer player, Uri source);

    void onSubmit(EasyVideoPlayer player, Uri source);

    /**
     * The share button of the control bar was tapped.
     */
    void onShare(EasyVideoPlayer player);
}
