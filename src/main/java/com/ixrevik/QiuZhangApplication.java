/*
 * Sets up process-wide services when the app starts. It configures the Universal Image Loader
 * singleton and publishes it, with default display options, through static fields. It then
 * initializes ShareSDK and JPush, fills five static configuration maps, and finally installs
 * MyCrashHandler as the default handler for uncaught exceptions.
 */
package com.ixrevik;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ixrevik.utils.Options;
import com.ixrevik.update.utils.MyCrashHandler;

import java.io.File;
import java.util.HashMap;

public class QiuZhangApplication extends MultiDexApplication {
	/**
	 * Both statics stay null until onCreate assigns them, so they must not be read before the
	 * application is created.
	 */
	public static DisplayImageOptions options;
	public static ImageLoader imageLoader;

	/**
	 * The five shared maps are filled by getMap in onCreate. put overwrites existing keys, so
	 * repeated filling does not duplicate entries.
	 */
	public static HashMap<String, Object> map1 = new HashMap<String, Object>();
	public static HashMap<String, Object> map2 = new HashMap<String, Object>();
	public static HashMap<String, Object> map3 = new HashMap<String, Object>();
	public static HashMap<String, Object> map4 = new HashMap<String, Object>();
	public static HashMap<String, Object> map5 = new HashMap<String, Object>();

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(this);
		// The static reference is taken after initImageLoader has configured the singleton, so
		// callers get an initialized loader.
		imageLoader = ImageLoader.getInstance();
		options = Options.loadImageOptions();
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
		JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        getMap();
		// The crash handler is installed last, so it replaces the default handler for every thread
		// that has no handler of its own.
		MyCrashHandler crashHandler = MyCrashHandler.getInstance();  
		crashHandler.init(getApplicationContext());  
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);  
	}
	
	/**
	 * Every map gets AppId and Enable. map1 also gets ShareByAppClient and AppKey, and the others
	 * get BypassApproval. All values are stored as strings, not booleans.
	 */
	private void getMap(){
		map1.put("AppId", "YOUR_QQ_APP_ID");
		map1.put("Enable", "true");
		map1.put("ShareByAppClient", "true");
		map1.put("AppKey", "YOUR_QQ_APP_KEY");

		map2.put("AppId", "YOUR_WECHAT_APP_ID");
		map2.put("Enable", "true");
		map2.put("BypassApproval", "fasle");

		map3.put("AppId", "YOUR_WECHAT_APP_ID");
		map3.put("Enable", "true");
		map3.put("BypassApproval", "true");

		map4.put("AppId", "YOUR_WECHAT_APP_ID");
		map4.put("Enable", "true");
		map4.put("BypassApproval", "false");

		map5.put("AppId", "YOUR_WECHAT_APP_ID");
		map5.put("Enable", "true");
		map5.put("BypassApproval", "true");
	}

	public void initImageLoader(Context context) {
		// For example, with package com.ixrevik this gives "<external
		// storage>/Android/data/com.ixrevik/cache/".
		String imageCachePathName = "/Android/data/" + context.getPackageName()+ "/cache/";
		String cacheDir = Environment.getExternalStorageDirectory() + imageCachePathName;
		File cacheFile = StorageUtils.getOwnCacheDirectory(context, cacheDir);
		Log.d("cacheDir", cacheFile.getPath());
		// Images are decoded for the memory cache at up to 720x1024, using 3 threads at priority
		// NORM_PRIORITY - 2 = 3. The memory cache size is 2 * 1024 * 1024 = 2,097,152 bytes, and
		// LIFO loads the most recently requested images first. Downloads use a 5000 ms connect
		// timeout and a 30000 ms read timeout.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.memoryCacheExtraOptions(720, 1024)
		.threadPoolSize(3)
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.memoryCache(new WeakMemoryCache())
		.memoryCacheSize(2 * 1024 * 1024)
        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
        .tasksProcessingOrder(QueueProcessingType.LIFO)
		.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
		.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
        .writeDebugLogs()
		.build();
		ImageLoader.getInstance().init(config);
	}
}
