/*
 * Stand-in for the ShareSDK sharing service's Platform: one place to share to (QQ, WeChat,
 * WeChat Moments). Written for this project from the way the app calls it; no sharing service
 * is rebuilt here.
 *
 * Behaviour chosen: there is no client app to hand a share to in this build, so share() never
 * pretends to succeed. It ends in exactly one callback, onError, posted to the main thread,
 * with an UnsupportedOperationException saying the platform's client app is not available.
 * Nothing is sent anywhere. Without a listener, share() does nothing.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * A platform to share to, as handed out by {@link ShareSDK#getPlatform(String)}.
 */
public abstract class Platform {

    /** Share type: an image only. */
    public static final int SHARE_IMAGE = 2;
    /** Share type: a web page card (title, text, image, link). */
    public static final int SHARE_WEBPAGE = 4;

    /** The action code callbacks report for a share. */
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    /** The platform's name, the NAME constant of its class. */
    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks to share params. Always ends in onError on the main thread: no client app here.
     */
    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        // Unlike ShareSDK, which hands the share to the platform's client app or web page, this
        // stub always ends in onError, posted to the main looper; with no listener set, nothing
        // happens at all.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_SHARE, new UnsupportedOperationException(
                        "Cannot share to " + getName() + ": its client app is not available here"));
            }
        });
    }

    /** What one share carries. */
    public static class ShareParams {
        /**
         * These fields are set but never read, because share sends nothing.
         */
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String titleUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
