/*
 * Plays one fixed HLS stream in landscape in Vitamio's VideoView, with a media controller
 * attached. onCreate sets a layout only when LibsChecker reports the Vitamio libraries ready. Then
 * it loads the path and registers a prepare listener that sets normal speed and compares the
 * stream's size with the screen's. startPlay and openVideo take a View as click handlers do, and
 * each sets the same path again.
 */
package com.ixrevik.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrevik.R;
import com.ixrevik.dialog.DialogView;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class VideoPlayerActivity extends BaseActivity {
    private VideoView mVideoView;
    private int vWidth;
    private int vHeight;
    private Display currDisplay;
    /**
     * Empty until onCreate assigns the stream address. startPlay and openVideo load whatever it
     * holds at that moment.
     */
    String path="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails, no layout is set and mVideoView stays null.
        if (LibsChecker.checkVitamioLibs(this)) {
            setContentView(R.layout.activity_video_player);
            ButterKnife.inject(this);
            mVideoView = (VideoView) findViewById(R.id.vitamio_videoView);
            path="http://video.example/prod/822827b4173ba96a/20151104000001430/playlist.m3u8";
            // Read before a path is set, so these sizes stay 0 until onPrepared reads those of
            // the loaded stream.
            vWidth = mVideoView.getVideoWidth();
            vHeight = mVideoView.getVideoHeight();
            currDisplay = this.getWindowManager().getDefaultDisplay();
            final DialogView dialogView=new DialogView(VideoPlayerActivity.this);
            dialogView.show();
            dialogView.setMessage("加载中...");
            mVideoView.setVideoPath(path);
            dialogView.dismiss();
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.requestFocus();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            //参数控制播放器
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Reads the real stream size here, replacing the zeros read in onCreate, and
                    // measures the screen in pixels for the comparison below.
                    mediaPlayer.setPlaybackSpeed(1.0f);
                    vWidth = mediaPlayer.getVideoWidth();
                    vHeight = mediaPlayer.getVideoHeight();

                    DisplayMetrics dm=new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int screenWidth=dm.widthPixels;
                    int screenHeigh=dm.heightPixels;
                    // Example: a 1920x1080 stream on a 1280x720 screen gives ratios 1.5 and 1.5,
                    // so ratio is 1.5 and vWidth becomes ceil(1920 / 1.5) = 1280. Only vWidth is
                    // rescaled in this branch.
                    if (vWidth > screenWidth || vHeight > screenHeigh) {
                        // 如果video的宽或者高超出了当前屏幕的大小，则要进行缩放
                        float wRatio = (float) vWidth / (float) screenWidth;
                        float hRatio = (float) vHeight / (float) screenHeigh;
                        // 选择大的一个进行缩放
                        float ratio = Math.max(wRatio, hRatio);
                        vWidth = (int) Math.ceil((float) vWidth / ratio);
                    } else {
                        // video没有超出屏幕时，布局设为屏幕大小
                        float wRatio = (float) vWidth / (float) screenWidth;
                        float hRatio = (float) vHeight / (float) screenHeigh;
                        Math.max(wRatio, hRatio);
                        // 设置surfaceView的布局参数
                        mVideoView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeigh));
                    }
                }
            });
        }
    }

    public void startPlay(View view) {
        // Loads path into the view again. openVideo below does exactly the same.
        mVideoView.setVideoPath(path);
    }

    public void openVideo(View view) {
        mVideoView.setVideoPath(path);
    }
}
