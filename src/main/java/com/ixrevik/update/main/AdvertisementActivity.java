/*
 * Shows the web page named by the "url" extra under the title from the "title" extra, keeping link
 * clicks inside the WebView and passing downloads to an outside app. The share button opens a
 * bottom dialog whose buttons send the page's title and URL to WeChat, WeChat Moments or QQ
 * through ShareSDK. The activity is its own ShareSDK listener, so a completed, failed or cancelled
 * share each just closes the dialog. onCreate must read the extras before setWebView loads the
 * URL, and initView must run before the title is set. Both the on-screen back button and the
 * hardware back key finish the page, opening MainActivity first when the "launch" extra was set.
 */
package com.ixrevik.update.main;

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
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.dialog.ShareDialog;

import java.util.HashMap;

/**
 * 广告页
 */
public class AdvertisementActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    private FrameLayout backLayout;
    private FrameLayout shareLayout;
    private WebView webView;
    private String webUrl;
    private String titleName;
    private TextView titleNameView;
    private String shareDesc;
    private int shareType;
    /**
     * Handed to the ShareDialog constructor in initDialog; nothing in this class changes it
     * afterward.
     */
    private boolean isShow = true;
    private ShareDialog shareDialog;
    /**
     * True when opened with the "launch" extra; back then starts MainActivity, since the launcher
     * has already closed, and finishes.
     */
    private boolean launch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        Intent intent = getIntent();
        // Read before setWebView, which loads it, and later reused as the link every share method
        // sends.
        webUrl = intent.getStringExtra("url");
        titleName = intent.getStringExtra("title");
        launch = intent.getBooleanExtra("launch", false);
        initView();
        setWebView();
        shareType = 10;
        shareDesc = "banner分享";
        titleNameView.setText(titleName);
        // Built last so the share methods it calls can use titleName and webUrl, which are already
        // set; the share button only shows this dialog.
        initDialog();
    }

    private void initDialog() {
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                // Maps each dialog button id to its platform: cancel only dismisses, and any other
                // id does nothing.
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        share_weChat();
                        break;
                    case R.id.wechat_circle:
                        share_weChatCircle();
                        break;
                    case R.id.qqFriend:
                        share_QQ();
                        break;
                    default:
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
        //加上下面一句目的是当返回的url中还有url地址的时候，默认不跳转到系统浏览器进行加载，而在改webView中进行加载
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new URL here and returning true keeps every link inside this WebView
                // instead of handing it to the system browser.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        //如果访问的页面中有JavaScript,则webview必须设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        //支持缩放,默认也为true
        settings.setSupportZoom(true);
        //设置是否是自适应内容(网页)
        settings.setUseWideViewPort(true);
        //是否是默认的自适应方式，当自适应尺寸比较大的时候铺不开，尽可能的适应
        settings.setLoadWithOverviewMode(true);
        // The WebView never stores files itself; each download URL goes to
        // MyWebViewDownLoadListener, which passes it on with ACTION_VIEW.
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.loadUrl(webUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Same branch as the hardware back key in onKeyDown; with launch set, MainActivity
                // is started before finishing so the user does not leave the app.
                if (launch) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.share:
                // displayBottomDialog is not defined in this class, so it comes from the inherited
                // activity.
                displayBottomDialog(shareDialog);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false, so this callback never consumes a message and a Handler using it falls
        // through to its own handling.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // All three ShareSDK outcomes end the same way: the share dialog is closed, with no toast
        // or retry.
        shareDialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        shareDialog.dismiss();
    }

    /**
     * 微信朋友圈
     */
    private void share_weChatCircle() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Webpage type with null text and image, so only the title and URL make up the card.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(titleName);
        sp.setText(null);
        sp.setImageUrl(null);
        sp.setUrl(webUrl);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);
    }

    /**
     * 微信好友
     */
    private void share_weChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(titleName);
        sp.setText(null);
        sp.setImageUrl(null);
        sp.setUrl(webUrl);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        wechat.share(sp);
    }

    /**
     * QQ好友
     */
    private void share_QQ() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // QQ is not given a share type or setUrl; the link travels through setTitleUrl instead.
        sp.setTitle(titleName);
        sp.setTitleUrl(webUrl); // 网址
        qq.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        qq.share(sp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so no key event reaches default handling; only back has
        // an action here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (launch) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                finish();
            }
        }
        return true;
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // If no app can open this URI, the download is ignored.
            Uri uri = Uri.parse(url);
            // The system picks whichever app claims ACTION_VIEW for this URI, typically a browser,
            // which then performs the download.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle this download
            }
        }
    }
}
