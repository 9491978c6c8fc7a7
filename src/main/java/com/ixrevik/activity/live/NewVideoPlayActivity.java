/*
 * Plays one video from a URL in the intent and lets the user share it. When isOpenNetwork reports
 * a connection, onCreate reads the extras, records the play through IxreVik, builds the share link
 * from the video id, gives the source to the player and creates the share dialog. Otherwise it
 * only shows the error dialog, which leaves the player without a source and shareDialog null. The
 * player reports events back through the EasyVideoCallback methods here: an error shows the error
 * dialog, completion restarts playback, and share pauses playback and opens the dialog.
 */
package com.ixrevik.activity.live;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.utils.IxreVik;
import com.ixrevik.utils.ShareMethod;
import com.ixrevik.view.video.EasyVideoCallback;
import com.ixrevik.view.video.EasyVideoPlayer;

public class NewVideoPlayActivity extends BaseActivity implements EasyVideoCallback, View.OnClickListener{
    @InjectView(R.id.player)
    EasyVideoPlayer player;
    /**
     * 视频源的地址
     */
    private String videoUrl;
    private String videoId;
    // 分享出去的类型
    private int shareType = 11;
    private String shareUrl = "";
    private String shareDesc = "视频分享";
    private String shareTitle = "";// 分享的标题
    private String shareContent = ""; // 分享的内容
    /**
     * 分享对话框
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_play);
        ButterKnife.inject(this);
        if (!isOpenNetwork()) {
            showAlertDialog();
        } else {
            assert player != null;
            videoUrl = getIntent().getStringExtra("videoUrl");
            videoId = getIntent().getStringExtra("videoId");
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareContent = getIntent().getStringExtra("shareContent");

            // The second argument joins id and URL with a pipe: videoId "42" and videoUrl "u" give
            // "42|u". A missing extra appears as the text "null".
            IxreVik.setLookGoodsNumber(this, "play", videoId + "|" + videoUrl);
            // The share link is a fixed prefix followed by the video id, so it depends only on
            // videoId and not on videoUrl.
            shareUrl = "http://video.example/share/MatchPlay/" + videoId;
            setVideoPlay(videoUrl);

            // Each share button builds a ShareMethod from the same type, title, content and link,
            // calls its matching share method and then dismisses the dialog. The cancel button
            // only dismisses it.
            shareDialog = new ShareDialog(this, R.style.MyDialogStyle,
                    new ShareDialog.SharedListener() {
                        @Override
                        public void shared(View v) {
                            switch (v.getId()) {
                                case R.id.cancel_exit:
                                    shareDialog.dismiss();
                                    break;
                                case R.id.wechat:
                                    new ShareMethod(NewVideoPlayActivity.this, shareType,
                                            shareTitle, shareContent, shareUrl, null).share_WeChat();
                                    shareDialog.dismiss();
                                    break;
                                case R.id.wechat_circle:
                                    new ShareMethod(NewVideoPlayActivity.this, shareType,
                                            shareTitle, shareContent, shareUrl, null)
                                            .share_WeChatCircle();
                                    shareDialog.dismiss();
                                    break;
                                case R.id.qqFriend:
                                    new ShareMethod(NewVideoPlayActivity.this, shareType,
                                            shareTitle, shareContent, shareUrl, null).share_QQ();
                                    shareDialog.dismiss();
                                    break;
                            }
                        }
                    }, true
            );
        }
    }

    /**
     * Also registers this activity as the player's callback, which is how the player reaches the
     * EasyVideoCallback methods below.
     */
    private void setVideoPlay(String url) {
        player.setSource(Uri.parse(url));
        player.setCallback(this);
    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPreparing()");
    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPrepared()");
    }

    @Override
    public void onBuffering(int percent) {
        Log.d("EVP-Sample", "onBuffering(): " + percent + "%");
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        Log.d("EVP-Sample", "onError(): " + e.getMessage());
        showAlertDialog();
    }

    /**
     * Shows one generic error message with a single dismiss button. It is used when no network is
     * found at start-up and on any player error.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("发生未知错误")
                .setCancelable(true)
                .setTitle("提示：")
                .setPositiveButton("知道了^O^",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        }).setNegativeButton(null, null).show();
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("NewVideoActivity", "执行onPause()");
        // Pausing here stops playback while the activity is in the background; onResume only logs
        // and does not restart it.
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("NewVideoActivity","执行onResume()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("NewVideoActivity","执行onStop()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("NewVideoActivity","执行onRestart()");
        // When the activity comes back from stopped, the source is set again from the saved URL.
        // The null check skips this when onCreate took the no-network branch and never read
        // videoUrl.
        if (videoUrl != null) setVideoPlay(videoUrl);
    }



    @Override
    public void onCompletion(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onCompletion()");
        // Starting again on completion makes the video loop until the user leaves.
        if (player != null) player.start();
    }


    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        Toast.makeText(this, "Retry", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
        Toast.makeText(this, "Submit", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShare(EasyVideoPlayer player) {
        // Pausing before the dialog opens keeps the video from playing behind it; displayDialog is
        // inherited from BaseActivity.
        if(player.isPlaying()){
            player.pause();
        }
        displayDialog(shareDialog);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
