/*
 * Startup screen that runs one version check and then routes the user. onCreate sends a
 * versioninfo request through RequestRev on the shared handler, and message 10010 brings back the
 * CheckUpdateInfo, which leads either to the update dialog or to enterApp. enterApp chooses the
 * next screen from stored values, fires the getStartImage request on the same handler and
 * finishes. The image that arrives later as message 16 is therefore only saved, for use on the
 * next launch.
 */
package com.ixrevik.update.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.CheckUpdateInfo;
import com.ixrevik.bean.CheckUpdateReqBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.StartImageResponseBean;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.HttpHelper;

/**
 * 启动页: checks for a newer version, then opens login when no member is stored, else the start
 * advert when a start image is stored, else the main screen, and fetches the start image for the
 * next start. On a network failure RequestRev.getUpdataApp does the same routing itself.
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        checkUpdate();
    }

    private void checkUpdate() {
        CheckUpdateReqBean bean = new CheckUpdateReqBean();
        ReqHeader header = new ReqHeader();
        CheckUpdateInfo body = new CheckUpdateInfo();
        // versioninfo is the service whose answer reaches handler as message 10010.
        header.setServicename("versioninfo");
        // Device type and isForce go out as fixed text values, and the server's answer alone
        // decides whether an update is needed.
        body.setDeviceType("2");
        body.setIsForce("1");
        // The installed version is sent so the server can compare it; the dialog below uses it
        // again only for display.
        body.setVersion(GetAppVersionName.getVersion(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, handler).getUpdataApp(bean);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 16 is the start-image answer, and the cast assumes msg.obj is a
            // StartImageResponseBean whenever what is 16. Only a response code of 0 stores the
            // URL, which enterApp reads on the next launch.
            if (msg.what == 16 && ((StartImageResponseBean) msg.obj).getHeader().getRspCode() == 0) {
                DataHelper.setStartImage(LaunchActivity.this, ((StartImageResponseBean) msg.obj).getBody().getImageUrl());
            }
            if (msg.what == 10010) {
                final CheckUpdateInfo data = (CheckUpdateInfo) msg.obj;
                // The dialog cannot be cancelled, so the user must choose. Update leaves through a
                // chooser, and cancel goes on exactly as when no update is needed.
                if (data.isNeedUpdate()) {
                    new AlertDialog.Builder(LaunchActivity.this)
                            .setMessage("当前版本是：" + GetAppVersionName.getVersion(LaunchActivity.this) + "\n最新版本是：" + data.getVersion())
                            .setCancelable(false)
                            .setPositiveButton("前往更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent it = new Intent(Intent.ACTION_VIEW);
                                    it.setData(Uri.parse(data.getUpdatePath()));
                                    // The chooser lets the user pick which app opens the update
                                    // address; finish then closes this screen so it does not stay
                                    // underneath.
                                    startActivity(Intent.createChooser(it, null));
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is closed first, and routing then follows the
                                    // same path as the branch with no update.
                                    dialog.cancel();
                                    enterApp();
                                }
                            }).show();
                } else {
                    enterApp();
                }
            }
        }
    };

    /**
     * 未登录进入登录页, 已登录进入主页
     */
    private void enterApp() {
        // Both values are read from stored data, and neither is fetched here.
        String memberId = DataHelper.getMemberId(this);
        String startImage = DataHelper.getStartImage(this);
        // A missing member id takes priority, so a logged-out user always lands on login even when
        // a start image is stored.
        if (memberId == null || memberId.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (startImage == null || startImage.equals("")) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // Hands over the image saved by an earlier run under url and sets the extra launch to
            // true.
            startActivity(new Intent(this, AdvertisementActivity.class).putExtra("url", startImage).putExtra("launch", true));
        }
        // The start-image request goes out on every path, including the login path where memberId
        // is null or empty, so the next launch finds a fresh image.
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        bean.initSignData("getStartImage", memberId);
        HttpHelper.requestServer(this, handler, bean, StartImageResponseBean.class);
        // The reply may arrive after finish. Its message-16 branch needs no visible view, since it
        // only stores the URL.
        finish();
    }
}
