/*
 * Hosts one web page under a title bar. onCreate reads the extras, wires the back and share
 * buttons and builds the share dialog, then sets up the WebView, loading the address only after
 * its client, settings, JS bridge and download handler are in place. Both kinds of sharing use the
 * one dialog: the title-bar button (pageShare false) shares this page through ShareSDK directly,
 * while a share the page asks for arrives through shareDalog and goes to ShareMethod. Contact
 * picks that the bridge starts come back through onActivityResult and are sent to the page through
 * jsObject.
 */
package com.ixrevik.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.ixrevik.utils.JSObject;
import com.ixrevik.utils.ShareMethod;
import com.ixrevik.utils.ToastUtil;

import java.util.HashMap;

/**
 * 网页: loads the "webView" address under the "title" extra, with JSObject added as the page's
 * JS bridge (location, version, contacts, sharing, a new web page, back). "isShow" 1 shows the
 * share button, which shares the page's title and address.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    /** JS 接口名: the page calls window.JSObject.xxx(...) */
    private static final String JS_NAME = "JSObject";
    /** 通讯录选人, the request code JSObject.getMobileBook starts the pick with */
    private static final int PICK_CONTACT = 0;

    /**
     * The page's bridge; ShareMethod reports a page share (type 10) back through it.
     */
    public JSObject jsObject;

    private WebView webView;
    private TextView titleView;
    private ShareDialog shareDialog;
    /**
     * Also serves as the reference host for in-page links and as the address shared from the title
     * bar.
     */
    private String webUrl;
    private String titleName;

    // 页面通过 shareForWebView 要求的分享内容; false 时分享标题栏的本页
    private boolean pageShare;
    /**
     * Written on the JS thread by shareDalog and read on the main thread when a platform is
     * tapped; they hold the last page request until the next one replaces them.
     */
    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // getWebUrl can be overridden, so a subclass decides which extra holds the address; it may
        // return null.
        webUrl = getWebUrl();
        titleName = getIntent().getStringExtra("title");
        int isShow = getIntent().getIntExtra("isShow", 0);

        FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        FrameLayout shareLayout = (FrameLayout) findViewById(R.id.share);
        shareLayout.setOnClickListener(this);
        // Any isShow other than 1, including a missing extra (which defaults to 0), hides the
        // share button.
        shareLayout.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(titleName);

        // The share dialog is built before the WebView exists, so it is ready before any page
        // script can call shareDalog.
        initDialog();
        setWebView();
    }

    /**
     * The address to load; subclasses that are started with another extra name read it here.
     */
    protected String getWebUrl() {
        return getIntent().getStringExtra("webView");
    }

    private void setWebView() {
        webView = (WebView) findViewById(R.id.webView);
        // 与本页同一站点的链接仍在本 WebView 中打开, 其他地址交给能打开它的应用
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // The host is read again from webUrl for every link. For example, with webUrl on
                // host A, a link to host "a" (case is ignored) stays in this view and a link to
                // host B goes to another app; when webUrl is null or has no host, every link
                // leaves.
                String host = webUrl == null ? null : Uri.parse(webUrl).getHost();
                if (host != null && host.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, target);
                    // When no app can handle the address, the link is dropped without a message.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                // Always true, so the WebView never follows a link by itself; every navigation
                // goes through the branch above.
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // A wide viewport with overview mode lays the page out at its declared width and opens it
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // jsObject is assigned before the interface is added and the page is loaded, so
        // onActivityResult and ShareMethod find the bridge once onCreate has run.
        jsObject = new JSObject(this, webView);
        webView.addJavascriptInterface(jsObject, JS_NAME);
        // Files the WebView cannot show (a PDF, an apk) go to whatever app opens the address.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Unlike an unhandled link, a download that no app can open is reported to the
                // user.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtil.show(WebViewActivity.this, "没有可以打开此文件的应用");
                }
            }
        });
        // Opened without an address (the finance screen's test entry) the page stays blank.
        if (webUrl != null && !webUrl.equals("")) {
            webView.loadUrl(webUrl);
        }
    }

    private void initDialog() {
        shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom, new ShareDialog.SharedListener() {
            @Override
            public void shared(View v) {
                switch (v.getId()) {
                    case R.id.cancel_exit:
                        shareDialog.dismiss();
                        break;
                    case R.id.wechat:
                        // A share the page asked for closes the dialog at once, since ShareMethod
                        // reports the outcome to the page. The title-bar share leaves the dialog
                        // open until one of the PlatformActionListener callbacks below closes it.
                        if (pageShare) {
                            new ShareMethod(WebViewActivity.this, shareType, shareTitle, shareContent, shareUrl, imageUrl).share_WeChat();
                            shareDialog.dismiss();
                        } else {
                            sharePage(Wechat.NAME);
                        }
                        break;
                    case R.id.wechat_circle:
                        if (pageShare) {
                            new ShareMethod(WebViewActivity.this, shareType, shareTitle, shareContent, shareUrl, imageUrl).share_WeChatCircle();
                            shareDialog.dismiss();
                        } else {
                            sharePage(WechatMoments.NAME);
                        }
                        break;
                    case R.id.qqFriend:
                        if (pageShare) {
                            new ShareMethod(WebViewActivity.this, shareType, shareTitle, shareContent, shareUrl, imageUrl).share_QQ();
                            shareDialog.dismiss();
                        } else {
                            sharePage(QQ.NAME);
                        }
                        break;
                    default:
                        break;
                }
            }
        }, true);
    }

    /**
     * Called by JSObject.shareForWebView on the page's JS thread, so the dialog is shown on the
     * main thread. The share then goes through ShareMethod, which tells the page the outcome.
     */
    public void shareDalog(int shareType, String shareTitle, String shareContent, String shareUrl, String imageUrl) {
        // The fields are set before the post to the UI thread, so they are in place when the
        // dialog shows. pageShare itself is set on the main thread, where onClick also writes it.
        this.shareType = shareType;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageShare = true;
                displayBottomDialog(shareDialog);
            }
        });
    }

    /**
     * 分享本页: title and address only, as the advertisement page shares a banner.
     */
    private void sharePage(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams sp = new Platform.ShareParams();
        // titleName is null when the "title" extra is absent. webUrl is the address first loaded,
        // not the page shown after in-view navigation.
        sp.setTitle(titleName);
        // QQ takes the address as the title link; the other platforms get a web-page share with
        // the address as its URL.
        if (QQ.NAME.equals(platformName)) {
            sp.setTitleUrl(webUrl);
        } else {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setUrl(webUrl);
        }
        // This activity is the listener, so each outcome reaches onComplete, onError or onCancel,
        // and all three just close the dialog.
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Cleared here, so tapping a platform shares this page even if an earlier page
                // request set the flag.
                pageShare = false;
                displayBottomDialog(shareDialog);
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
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
     * 页面要的通讯录联系人 (JSObject.getMobileBook) goes back to the page as name and number.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact pick is handled, and only when it returned a contact URI. The result
        // code is not checked, so a return without data sends nothing.
        if (requestCode == PICK_CONTACT && data != null && data.getData() != null) {
            String[] contact = getPhoneContacts(data.getData());
            if (contact != null) {
                // contact[1] is null when the contact has no phone number, and it is passed on as
                // it is.
                jsObject.sendMobileBook(contact[0], contact[1]);
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息: name and first number, or null when the contact cannot be read.
     */
    private String[] getPhoneContacts(Uri uri) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        String[] contact = null;
        // An empty cursor leaves contact null, so the caller sends nothing.
        if (cursor.moveToFirst()) {
            contact = new String[2];
            contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Numbers are kept in the Phone data table, keyed by the contact's _ID. Only the first
            // row is read, so a contact with several numbers gives just one of them.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
        }
        cursor.close();
        return contact;
    }
}
