/*
 * Builds a black FrameLayout holding a full-size TextureView, with a translucent control bar
 * pinned to the bottom. setSource posts prepare() to the main thread. prepare creates the
 * MediaPlayer once with its listeners (or resets it), attaches the current Surface and source, and
 * starts preparing asynchronously. Playback starts by itself when preparation ends, and errors
 * from setup or from the MediaPlayer go through onPlayerError. mPrepared and mError are the state
 * these paths share: start, pause and isPlaying act only once prepared, and updateButton reads
 * both flags to label the play button.
 */
package com.ixrevik.view.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视频播放控件: a TextureView showing an android.media.MediaPlayer, with a control bar (play/pause
 * and share) built in code. Events go to an {@link EasyVideoCallback}.
 */
public class EasyVideoPlayer extends FrameLayout {

    private TextureView mTextureView;
    private TextView mBtnPlayPause;
    /**
     * Null until the SurfaceTexture is available and again after it is destroyed. Both prepare and
     * the texture listener hand it to the player, so it is attached whichever of them runs later.
     */
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private Uri mSource;
    private EasyVideoCallback mCallback;
    /**
     * True from onPrepared until the next prepare, error or detach. Calls on the MediaPlayer are
     * skipped while it is false.
     */
    private boolean mPrepared;
    /**
     * Set by onPlayerError and cleared by prepare. While it is true, the play button means retry.
     */
    private boolean mError;
    /**
     * Bound to the main looper, so the posted prepare runs on the UI thread even when setSource is
     * called from another thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mPrepareRunnable = new Runnable() {
        @Override
        public void run() {
            prepare();
        }
    };

    public EasyVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (mPlayer != null) {
                    mPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mPlayer != null) {
                    mPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true tells TextureView it may release the SurfaceTexture, now that the
                // Surface wrapping it is gone.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 底部控制栏: 播放/暂停, 分享
        LinearLayout controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        controls.setBackgroundColor(0x99000000);
        mBtnPlayPause = makeButton(context, "播放");
        mBtnPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mError) {
                    // 出错后点击重试: the same source is prepared again
                    if (mCallback != null) {
                        mCallback.onRetry(EasyVideoPlayer.this, mSource);
                    }
                    prepare();
                } else if (isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        controls.addView(mBtnPlayPause, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A zero-width spacer with weight 1 takes the free space, which pushes the share button to
        // the right end.
        controls.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView share = makeButton(context, "分享");
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onShare(EasyVideoPlayer.this);
                }
            }
        });
        controls.addView(share, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    private TextView makeButton(Context context, String text) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        // Horizontal padding is twice the vertical: 24dp at the sides and 12dp at the top and
        // bottom.
        button.setPadding(pad + pad, pad, pad + pad, pad);
        return button;
    }

    /**
     * Sets the video to play. Preparing starts on the next turn of the main loop, so a callback
     * set right after this call still gets onPreparing; a source set again starts over.
     */
    public void setSource(Uri source) {
        mSource = source;
        // Removing before posting leaves at most one pending prepare, and it reads mSource when it
        // runs.
        mHandler.removeCallbacks(mPrepareRunnable);
        mHandler.post(mPrepareRunnable);
    }

    public void setCallback(EasyVideoCallback callback) {
        mCallback = callback;
    }

    private void prepare() {
        if (mSource == null) {
            return;
        }
        // The player and its listeners are created once and reused. Later sources go through
        // reset(), which returns the player to the idle state that setDataSource needs. After a
        // detach, mPlayer is null and a new player is built.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    if (mCallback != null) {
                        mCallback.onPrepared(EasyVideoPlayer.this);
                    }
                    // start() passes its check here because mPrepared was just set.
                    start();
                }
            });
            mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    if (mCallback != null) {
                        mCallback.onBuffering(percent);
                    }
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Refreshes the button so it shows the play label again once playback stops at
                    // the end.
                    updateButton();
                    if (mCallback != null) {
                        mCallback.onCompletion(EasyVideoPlayer.this);
                    }
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    onPlayerError(new Exception("播放出错 (what " + what + ", extra " + extra + ")"));
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
        } else {
            mPlayer.reset();
        }
        // Both flags are cleared before the new attempt, so the button reads play rather than
        // retry while preparing.
        mPrepared = false;
        mError = false;
        updateButton();
        try {
            // With no Surface yet, the video is attached later from onSurfaceTextureAvailable.
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.setDataSource(getContext(), mSource);
            if (mCallback != null) {
                mCallback.onPreparing(this);
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            onPlayerError(e);
        }
    }

    private void onPlayerError(Exception e) {
        mPrepared = false;
        mError = true;
        updateButton();
        if (mCallback != null) {
            mCallback.onError(this, e);
        }
    }

    /**
     * Starts or resumes playback once the source is prepared; does nothing before that.
     */
    public void start() {
        if (mPlayer == null || !mPrepared) {
            return;
        }
        mPlayer.start();
        updateButton();
    }

    public void pause() {
        // isPlaying already requires a prepared player, so pause is only ever called on one.
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        updateButton();
    }

    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    private void updateButton() {
        if (mError) {
            mBtnPlayPause.setText("重试");
        } else {
            mBtnPlayPause.setText(isPlaying() ? "暂停" : "播放");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mPrepareRunnable);
        if (mPlayer != null) {
            // Released and set to null, so a later prepare builds a new player. The Surface is
            // left to the texture listener.
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }
}
