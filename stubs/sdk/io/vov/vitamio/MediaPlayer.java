/*
 * Stand-in for the Vitamio video player's media player. Written for this project from the way
 * the app calls it; nothing is decoded or played, and no player is ever handed out (see
 * widget.VideoView).
 */
package io.vov.vitamio;

/**
 * A player of one stream.
 */
public class MediaPlayer {

    private float playbackSpeed = 1.0f;

    public void setPlaybackSpeed(float speed) {
        // The speed is only kept, because nothing plays.
        playbackSpeed = speed;
    }

    /** Nothing is decoded, so a stream has no size. */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Told when a stream is ready to play. */
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mediaPlayer);
    }
}
