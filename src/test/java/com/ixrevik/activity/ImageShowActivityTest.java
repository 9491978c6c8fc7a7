/*
 * Records a played match's result and gives it two uploaded photos of different widths. It then
 * opens the match from the home card, taps the first photo, moves the viewer to the second and
 * saves it. The saved file's width shows which photo was saved.
 */
package com.ixrevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.bean.UpLoadMatchPhotoesRequestBean;
import com.ixrevik.bean.UpLoadPhotosRequestBean;
import com.ixrevik.utils.ImageUtils;

import org.junit.Test;

import java.io.File;

import backend.BackendState;

/**
 * A match photo opens from the match page's photo strip in the viewer, which saves the photo
 * swiped to on the device.
 */
public class ImageShowActivityTest extends ResultTestBase {

    @Test
    public void aMatchPhotoOpensInTheViewerAndIsSaved() {
        BackendState.Match match = played("猎豹队");
        // A 1-0 result with zhang scoring unassisted and the captain and zhang attending.
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId}, new String[]{zhangId, ""});
        // two photos, 8 and 16 pixels wide
        for (int width = 8; width <= 16; width += 8) {
            Bitmap bitmap = Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            UpLoadPhotosRequestBean upload = new UpLoadPhotosRequestBean();
            upload.initDatas("uploadpic", ImageUtils.bitmapToBase64(bitmap), "png");
            // The path from the upload answer's body is the one attached to the match.
            String url = JsonParser.parseString(post(upload)).getAsJsonObject().getAsJsonObject("body")
                    .get("filePath").getAsString();
            UpLoadMatchPhotoesRequestBean photos = new UpLoadMatchPhotoesRequestBean();
            photos.initData("upmatchphotos", zhangId, match.getMatchId(), url);
            post(photos);
        }

        Activity detail = lastMatchCard();
        RecyclerView strip = (RecyclerView) detail.findViewById(R.id.photo_view);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Counts the laid-out children, one per photo.
        assertEquals(2, strip.getChildCount());
        assertTrue(strip.getChildAt(0).findViewById(R.id.iv_match_image).performClick());
        Activity viewer = follow(detail);
        assertEquals(ImageShowActivity.class, viewer.getClass());
        assertEquals("1/2张", text(viewer, R.id.tv_image_page));
        ((ViewPager) viewer.findViewById(R.id.match_image_look)).setCurrentItem(1);
        // Lets the page change update the counter text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2张", text(viewer, R.id.tv_image_page));

        // Read before saving; afterwards this directory must hold exactly one file.
        File pictures = viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        click(viewer, R.id.fl_save_image);
        clickInDialog(R.id.sure_exit);
        // Saving may finish off the main thread, so the looper is idled until the success toast
        // appears or ten seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!"保存图片成功！".equals(lastToast()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        assertEquals("保存图片成功！", lastToast());
        assertEquals(1, pictures.listFiles().length);
        BitmapFactory.Options saved = new BitmapFactory.Options();
        // Reads only the image bounds, without decoding pixels.
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictures.listFiles()[0].getPath(), saved);
        // 16 shows that the photo moved to was saved, not the 8-pixel one first tapped.
        assertEquals(16, saved.outWidth);
    }
}
