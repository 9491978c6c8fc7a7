/*
 * Builds Universal Image Loader display settings: a base set that caches in memory and on disk,
 * follows EXIF rotation and decodes to RGB_565, and an avatar set copied from it that adds a
 * default picture.
 */
package com.ixrevik.utils;

import android.graphics.Bitmap;

import com.ixrevik.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示选项 shared by every image the app loads: cached in memory and on disk.
 */
public class Options {

    /**
     * Builds a new options object on each call; RGB_565 uses two bytes per pixel instead of four,
     * at the cost of transparency.
     */
    public static DisplayImageOptions loadImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 用户头像: a placeholder avatar for an empty or failed address.
     */
    public static DisplayImageOptions loadUserImageOptions() {
        // cloneFrom copies every base setting first, so only the placeholder pictures differ.
        return new DisplayImageOptions.Builder()
                .cloneFrom(loadImageOptions())
                .showImageForEmptyUri(R.drawable.ic_default_avatar)
                .showImageOnFail(R.drawable.ic_default_avatar)
                .build();
    }
}
