/*
 * Shows an advertisement page in a WebView and lets the user share its link through ShareSDK to
 * WeChat friends, WeChat Moments or QQ. onCreate reads the url, title and launch flag from the
 * starting Intent, then builds the views, the WebView and the bottom share dialog, whose button
 * callback picks which share method runs. Each share method registers this activity as the
 * platform listener, so onComplete, onError and onCancel all close the dialog whatever the
 * outcome. The launch flag decides where leaving goes: both the on-screen back button and the
 * hardware back key open MainActivity first when the page was shown at startup.
 */
package com.ixrevik.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.R;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.update.main.MainActivity;

import java.util.HashMap;

public class AdvertisementActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    private WebView webView;
    private String webUrl; //url
    private String titleName;   //标题
    private TextView titleNameView;
    private String shareDesc;   //分享描述
    private int shareType;  //分享类型 10 banner
    private boolean launch; //是否是启动广告，true启动页广告，false广告页面
    private ShareDialog shareDialog;
    /**
     * Passed by value to the ShareDialog constructor once in initDialog, so changing it later does
     * not reach the dialog already built.
     */
    private boolean isShow = true;
    private FrameLayout backLayout;
    private FrameLayout shareLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        Intent intent = getIntent();
        webUrl = intent.getStringExtra("url");
        titleName = intent.getStringExtra("title");
        // Defaults to false when the extra is missing, so an Intent without "launch" is treated as
        // an ordinary ad page whose back simply finishes.
        launch = intent.getBooleanExtra("launch", false);
        // Must run before the title is set below, because titleNameView stays null until initView
        // finds it.
        initView();
        setWebView();
        //设置分享描述并且设置其类型
        shareType = 10;
        shareDesc = "banner分享";
        titleNameView.setText(titleName);
        // The dialog is built once here and reused for every share click.
        initDialog();
    }

    private void initDialog() {
        // Only the cancel button closes the dialog directly; after a share button the dialog stays
        // open until a platform callback dismisses it.
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        //微信好友
                        share_weChat();
                        break;
                    case R.id.wechat_circle:
                        //微信朋友圈
                        share_weChatCircle();
                        break;
                    case R.id.qqFriend:
                        //QQ好友
                        share_QQ();
                        break;

                }
            }
        }, isShow);
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        shareLayout = (FrameLayout) findViewById(R.id.share);
        shareLayout.setOnClickListener(this);
        titleNameView = (TextView) findViewById(R.id.tv_adv_title);
    }

    private void setWebView() {
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of an external browser;
                // returning true tells WebView the app has handled the URL itself.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Downloads are not saved by the WebView but handed to another app through an ACTION_VIEW
        // Intent.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Loaded after the settings are applied, so JavaScript and overview mode already hold for
        // the first page.
        webView.loadUrl(webUrl);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // A launch ad has no earlier screen to go back to, so back opens MainActivity
                // and then finishes this activity.
                if (launch) {
                    Intent intent =new Intent(AdvertisementActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
                break;
            case R.id.share:
                displayBottomDialog(shareDialog);
                break;
        }
    }
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // All three outcomes just close the dialog, so the user gets no separate success or
        // failure message from this screen.
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        shareDialog.dismiss();
    }

    /*微信朋友圈*/
    private void share_weChatCircle() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // A web-page share with null text and image sends only the title and link; the WeChat
        // friends method below is the same except for the platform name.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(titleName);
        sp.setText(null);
        sp.setImageUrl(null);
        sp.setUrl(webUrl);
        // 设置分享事件回调
        wechat.setPlatformActionListener(this);
        // 执行分享
        wechat.share(sp);
    }

    /*微信好友*/
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(titleName);
        sp.setText(null);
        sp.setImageUrl(null);
        sp.setUrl(webUrl);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /*QQ好友*/
    private void share_QQ() {
        // Unlike the WeChat methods, the QQ share sets no share type and passes the link through
        // setTitleUrl rather than setUrl.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(titleName);
        sp.setTitleUrl(webUrl);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (launch) {
                Intent intent = new Intent(AdvertisementActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
        // Returns true for every key code, so all key presses, not only back, are consumed and the
        // default handling never runs.
        return true;
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // If no installed app can open this URL, the download is ignored.
            Uri uri = Uri.parse(url);
            // ACTION_VIEW on the download URL lets a browser or another installed app fetch the
            // file.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle this download
            }
        }
    }
}
