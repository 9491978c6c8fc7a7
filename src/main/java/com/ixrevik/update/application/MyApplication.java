/*
 * Sets up process-wide services at startup. onCreate first configures the image loader singleton
 * and then fills the static imageLoader and options fields for other code to read. After that it
 * initialises the MobSDK, UMConfigure and JPushInterface SDKs and installs the crash handler. The
 * static fields stay null until onCreate runs, and the int constants are fixed share-type codes.
 */
package com.ixrevik.update.application;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ixrevik.update.utils.MyCrashHandler;
import com.ixrevik.utils.Options;
import com.umeng.commonsdk.UMConfigure;

public class MyApplication extends MultiDexApplication {

    public static ImageLoader imageLoader;
    public static DisplayImageOptions options;
    /**
     * Eleven distinct share-type codes running from 2 through 12, each one named by the kind of
     * content it marks.
     */
    public static final int tacticShareType = 2, playerShareType = 3,
            matchSignShareType = 4, matchDetailShareType = 5,
            assRankShareType = 6, attendRankShareType = 7, soreRankShareType = 8,
            inviteFriendShareType = 9, adverShareType = 10, videoShareType = 11,
            foreignAidType = 12;
    public static String wxAppId = "YOUR_WX_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        // Configuring the singleton first means imageLoader and any display call made later use
        // the settings below rather than an uninitialised loader.
        initImageLoader(this);
        imageLoader = ImageLoader.getInstance();
        options = Options.loadImageOptions();
        MobSDK.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // Debug mode is set before init so that it is already in effect while JPush initialises.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //全局错误上报
        MyCrashHandler.getInstance().init(this);
    }

    public void initImageLoader(Context context) {
        // The path sits under external storage in the package's Android/data folder, for example
        // .../Android/data/<package>/cache/.
        String cacheDir = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName() + "/cache/";
        Log.d("cacheDir", StorageUtils.getOwnCacheDirectory(context, cacheDir).getPath());
        // Three loader threads run at priority NORM_PRIORITY - 2, which is 3. LIFO makes the most
        // recently requested images load first. Only one decoded size per image is kept in the
        // weak memory cache, which is capped at 2 * 1024 * 1024 = 2,097,152 bytes. Downloads time
        // out after 5,000 ms to connect and 30,000 ms to read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(720, 1024) // 内存缓存文件的最大长宽
                .threadPoolSize(3) // 设置线程数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache()) // 可以通过自己的内存缓存实现
                .memoryCacheSize(2 * 1024 * 1024)  // 内存缓存的最大值
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // 连接5秒，读取超时30秒
                .writeDebugLogs()
                .build();//开始构建
        // Installs the built configuration on the shared ImageLoader instance, which onCreate then
        // stores in imageLoader.
        ImageLoader.getInstance().init(config);
    }

}
