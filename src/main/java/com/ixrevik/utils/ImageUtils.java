/*
 * Gathers the app's image helpers. The display calls hand a URL and target view to the Universal
 * Image Loader, with either the shared MyApplication options or the avatar options. The encoders
 * shrink a local picture and return it as one-line Base64 text. A blocking download decodes a
 * picture from a URL, and a writer stores a bitmap as a JPEG in the app's Pictures folder. The
 * helpers share no state beyond the size and quality constants and the loader held by
 * MyApplication.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.ixrevik.update.application.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片工具: shows images through the app's image loader, turns pictures into Base64 for
 * uploadpic, downloads a picture and saves one to a file.
 */
public class ImageUtils {

    // 上传前压缩: longest side in pixels, and JPEG quality
    private static final int UPLOAD_MAX_SIDE = 800;
    /**
     * Longest side for feedback pictures. Because scaling halves the image each step, the decoded
     * side ends up between half this value and this value, unless the source is already smaller.
     */
    private static final int BBS_MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale, used by both compressing encoders.
     */
    private static final int UPLOAD_QUALITY = 80;

    /**
     * 用户头像 (also used for team logos and local "file://" picks).
     */
    public static void displayUserImage(String url, ImageView imageView) {
        // Uses options built fresh on each call, which show a default avatar for an empty or
        // failed address; every other display method uses the shared MyApplication options
        // instead.
        display(url, imageView, Options.loadUserImageOptions());
    }

    /**
     * 球队队徽
     */
    public static void displayTeamLogoImage(String url, ImageView imageView) {
        display(url, imageView);
    }

    /**
     * 广告图、阵型缩略图
     */
    public static void displayAdvImage(String url, ImageView imageView) {
        display(url, imageView);
    }

    /**
     * 直播背景图
     */
    public static void displayLiveBg(String url, ImageView imageView) {
        display(url, imageView);
    }

    /**
     * 比赛照片、阵型图
     */
    public static void displayLoadMatchImage(String url, ImageView imageView) {
        display(url, imageView);
    }

    /**
     * 积分商城商品图
     */
    public static void displayLoadingGoods(String url, ImageView imageView) {
        display(url, imageView);
    }

    /**
     * 比赛图片、年度数据图
     */
    public static void displayMatchImage(String url, ImageView imageView) {
        display(url, imageView);
    }

    private static void display(String url, ImageView imageView) {
        display(url, imageView, MyApplication.options);
    }

    private static void display(String url, ImageView imageView, DisplayImageOptions options) {
        // Falls back to the library singleton when MyApplication has not set its own loader.
        ImageLoader loader = MyApplication.imageLoader != null
                ? MyApplication.imageLoader : ImageLoader.getInstance();
        loader.displayImage(url, imageView, options);
    }

    /**
     * Bitmap 转 Base64 (PNG, no line breaks); null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality of 100; NO_WRAP keeps the Base64
        // text on one line so it can be sent as a single value.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 压缩本地图片后转 Base64 (头像、队徽); null when the file cannot be decoded.
     */
    public static String compressWithBase64(String path) {
        // With 800 as the limit, a 4000×3000 photo is decoded at sample size 8: 4000, then 2000
        // and 1000 are still above 800, and 500 stops the loop, giving 500×375 pixels.
        return compressFile(path, UPLOAD_MAX_SIDE);
    }

    /**
     * 压缩本地图片后转 Base64 for feedback pictures, kept larger; null when the file cannot be
     * decoded.
     */
    public static String compressWithBase64fileForBBS(String path) {
        return compressFile(path, BBS_MAX_SIDE);
    }

    /**
     * Decodes the file scaled down by powers of two until its longest side is at most maxSide,
     * then encodes it as JPEG and Base64 without line breaks.
     */
    private static String compressFile(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions into opts and allocates no pixels, so even a
        // very large file costs little here.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // The bounds stay zero or negative when the file is missing or is not a decodable image.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int longest = Math.max(opts.outWidth, opts.outHeight);
        int sampleSize = 1;
        // Uses integer division. Example with maxSide 1280 and a 3000-pixel side: 3000 exceeds
        // 1280 so the size becomes 2, 1500 exceeds it so 4, and 750 stops the loop, so the picture
        // is decoded at a quarter of its size.
        while (longest / sampleSize > maxSide) {
            sampleSize *= 2;
        }
        // The same options object is reused, so inJustDecodeBounds must be cleared; otherwise the
        // second decode would again return no bitmap.
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, out);
        // This bitmap was created here and is never handed out, so it is recycled as soon as its
        // JPEG bytes are in the buffer.
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 下载网络图片; call off the main thread. Null when the url is empty or the download or
     * decode fails.
     */
    public static Bitmap getHttpBitmap(String url) {
        // An empty URL returns null before any connection is opened.
        if (url == null || url.length() == 0) {
            return null;
        }
        InputStream in = null;
        try {
            URLConnection conn = new URL(url).openConnection();
            // Connecting may take up to 5 seconds and each read up to 30 seconds; passing either
            // limit raises an IOException, which ends the download with null.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoInput(true);
            in = conn.getInputStream();
            // decodeStream itself returns null when the bytes are not an image, so a null result
            // covers both a failed download and a failed decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the returns from inside the try block.
            closeQuietly(in);
        }
    }

    /**
     * 保存图片到本地: writes a JPEG into the app's Pictures folder and asks the media scanner to
     * list it. Returns the file, or null when it could not be written.
     */
    public static File saveImageToLocal(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        // Returns null when external storage is unavailable, and then a Pictures folder under the
        // internal files directory is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // Both exists and mkdirs are checked, so an existing folder is not treated as a failure.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Named by the current time in milliseconds, so successive saves normally get distinct
        // files.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress reports false when the bitmap could not be encoded to the stream, and null
            // is returned then.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(out);
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Reached only when the JPEG was written without an exception.
        return file;
    }

    /**
     * Close failures are dropped, so they never replace the method's own result or exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
