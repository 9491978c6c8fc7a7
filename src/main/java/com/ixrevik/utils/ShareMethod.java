/*
 * Shares a stored title, text, link and image to QQ, WeChat chats or WeChat Moments through
 * ShareSDK, and handles the outcome. The constructor holds the content. Each share_ method builds
 * a fresh ShareParams from it, registers this object as the platform's listener and starts the
 * share. A success reports 1 through the WebViewActivity's jsObject and then posts a share record
 * to the server; an error reports 2, and a cancel is ignored. The jsObject is called only when
 * shareType is 10.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.bean.AddShareRecordBody;
import com.ixrevik.bean.AddShareRecordReqBean;
import com.ixrevik.bean.RequestHeader;
import com.ixrevik.network.LoadDataUtils;

import java.util.HashMap;

public class ShareMethod implements PlatformActionListener {
    private Context mContext;
    private String content, title, url, imageUrl;
    private int shareType;

    /**
     * shareType is also sent as the record's type in addShareRecord, and the value 10 turns on the
     * jsObject callback.
     */
    public ShareMethod(Context context, int shareType, String title, String content, String url, String imgUrl) {
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.url = url;
        this.shareType = shareType;
        this.imageUrl = imgUrl;
    }

    // 分享到QQ
    public void share_QQ() {
        // QQ takes the link through setTitleUrl, and no share type is set here, unlike the WeChat
        // webpage shares.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setTitleUrl(url); // 标题的超链接
        qq.setPlatformActionListener(this); // 设置分享事件回调
        qq.share(sp);
    }

    public void share_WeChatCircle() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // SHARE_WEBPAGE sends the link together with the title, text and the image at imageUrl.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    public void share_WeChatCircle_Img() {
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Title, link and text are cleared so that only the image at imageUrl goes out, as a
        // SHARE_IMAGE share.
        sp.setTitle(null);
        sp.setUrl(null);
        sp.setText(null);
        sp.setImageUrl(imageUrl);
        sp.setShareType(Platform.SHARE_IMAGE);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    public void share_WeChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(content);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    public void share_WeChat_Img() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        // As in the Moments image share, only imageUrl is sent.
        sp.setTitle(null);
        sp.setText(null);
        sp.setImageUrl(imageUrl);
        sp.setUrl(null);
        wechat.setPlatformActionListener(this); // 设置分享事件回调
        wechat.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Reports 1 before the record request; a failed share reports 2 and records nothing.
        shareResult(1);
        addShareRecord();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        shareResult(2);
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    /**
     * Passed to LoadDataUtils as the message target for the record request; its switch lists no
     * cases, so every message goes only to the base Handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    /**
     * Builds the addsharerecord request: the member and team ids come from DataHelper for the
     * stored context, and the body repeats the shared content, url, title and shareType.
     */
    private void addShareRecord() {
        AddShareRecordReqBean bean = new AddShareRecordReqBean();
        RequestHeader header = new RequestHeader();
        AddShareRecordBody body = new AddShareRecordBody();
        header.setServicename("addsharerecord");
        body.setMemberId(DataHelper.getMemberId(mContext));
        body.setTeamId(DataHelper.getTeamId(mContext));
        body.setContent(content);
        body.setType(shareType);
        body.setUrl(url);
        body.setTitle(title);
        bean.setHeader(header);
        bean.setBody(body);
        LoadDataUtils loadDataUtils = new LoadDataUtils(mContext, handler, 16, false);
        loadDataUtils.requestData(bean);
    }

    private void shareResult(int result) {
        // The cast throws ClassCastException if mContext is not a WebViewActivity when shareType
        // is 10.
        if (shareType == 10) {
            ((WebViewActivity) mContext).jsObject.shareSuccess(result);
        }
    }
}
