/*
 * Runs the match photo flow against a fake media library. Gallery is registered under the
 * MediaStore authority and filled with two PNG files that picture writes, and storage permissions
 * are granted. The test then walks from the match card to the upload screen, the image selector,
 * the upload itself, and a later delete in edit mode. ResultRecords, taken from the backend state,
 * shows whether photos reached or left the backend. The upload grid's cell count shows what the
 * screen lists. A direct post with a picture address the backend did not store shows the service
 * answering with rspCode 401.
 */
package com.ixrevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;

import com.ixrevik.R;
import com.ixrevik.ResultTestBase;
import com.ixrevik.bean.UpLoadMatchPhotoesRequestBean;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendState;
import backend.ResultRecords;

/**
 * From the match page a player picks pictures of the device in the selector, uploads them
 * as the match's photos, and takes one down again.
 */
public class UpLoadPhotosActivityTest extends ResultTestBase {

    @Test
    public void aPlayerPutsUpTwoPhotosAndTakesOneDown() throws IOException {
        BackendState.Match match = played("猎豹队");
        confirm(captainId, match, 1, 0, new String[]{captainId, zhangId}, new String[]{zhangId, ""});
        // setupContentProvider registers Gallery under MediaStore.AUTHORITY, so the selector's
        // image query is answered by Gallery.query.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Pictures are added oldest first, and query lists them newest first, so team.png comes
        // before goal.png.
        gallery.pictures.add(picture("goal.png", Color.RED));
        gallery.pictures.add(picture("team.png", Color.BLUE));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResultRecords records = state().part(ResultRecords.class);

        Activity detail = lastMatchCard();
        click(detail, R.id.iv_upload_image);
        Activity photos = follow(detail);
        assertEquals(UpLoadPhotosActivity.class, photos.getClass());
        // An empty upload grid still has one cell, the add tile; after two picks it has three.
        assertEquals(1, cells(photos));
        clickItem(photos, R.id.upload_photo_gridview, 0);
        Activity selector = startPicker(photos);
        assertEquals(MultiImageSelectorActivity.class, selector.getClass());
        // the camera first, then the pictures of the device
        assertEquals(3, ((AdapterView<?>) selector.findViewById(R.id.gv_selector_images)).getAdapter().getCount());
        // Positions 1 and 2 are the two pictures because position 0 is the camera cell; the commit
        // label then counts 2 of at most 9.
        clickItem(selector, R.id.gv_selector_images, 1);
        clickItem(selector, R.id.gv_selector_images, 2);
        assertEquals("完成(2/9)", text(selector, R.id.tv_selector_commit));
        click(selector, R.id.tv_selector_commit);
        // answer hands the selector's result back to the upload screen. The backend records stay
        // empty because nothing is sent until btn_add_image is pressed.
        answer(selector, photos);
        assertEquals(3, cells(photos));
        assertTrue(records.photos(match.getMatchId()).isEmpty());

        click(photos, R.id.btn_add_image);
        settle();
        assertEquals("图片上传成功", lastToast());
        // A successful upload finishes the screen, so the delete steps below reopen it from the
        // match card.
        assertTrue(photos.isFinishing());
        List<ResultRecords.Photo> kept = records.photos(match.getMatchId());
        assertEquals(2, kept.size());
        // Records keep their upload order, and createBy is the member who uploaded them.
        assertEquals(captainId, kept.get(0).getCreateBy());
        // only pictures uploaded to the backend are put up
        UpLoadMatchPhotoesRequestBean foreign = new UpLoadMatchPhotoesRequestBean();
        foreign.initData("upmatchphotos", captainId, match.getMatchId(), "http://elsewhere.example/a.png");
        // The bean is posted straight to the service, bypassing the screen, and the refusal is
        // matched in the raw JSON answer text.
        assertTrue(post(foreign).contains("\"rspCode\":401"));

        click(detail, R.id.iv_upload_image);
        photos = follow(detail);
        // Three cells again: the two uploaded photos plus the add tile.
        assertEquals(3, cells(photos));
        click(photos, R.id.tv_edit_match_photo);
        // Edit mode relabels the bottom button, so the same click now deletes the selected cells
        // instead of uploading.
        assertEquals("删除", text(photos, R.id.btn_add_image));
        clickItem(photos, R.id.upload_photo_gridview, 0);
        click(photos, R.id.btn_add_image);
        settle();
        assertEquals("图片删除成功！", lastToast());
        assertEquals(1, records.photos(match.getMatchId()).size());
        // The photo that remains is the second one uploaded, so cell 0 showed the first.
        assertEquals(kept.get(1).getUrl(), records.photos(match.getMatchId()).get(0).getUrl());
    }

    private static int cells(Activity photos) {
        // The count includes the add tile, so it is always one more than the photos shown.
        return ((AdapterView<?>) photos.findViewById(R.id.upload_photo_gridview)).getAdapter().getCount();
    }

    /** A small picture in the device's Pictures folder, as the camera keeps one. */
    private String picture(String name, int color) throws IOException {
        // getExternalFilesDir gives the app's own Pictures folder, and the assertion fails early
        // if the folder can be neither found nor created.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.exists() || dir.mkdirs());
        File file = new File(dir, name);
        // An 8 by 8 bitmap filled with one colour is enough for a valid PNG, and the distinct
        // colours keep the two files' contents apart.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // This path is the value Gallery returns in the DATA column.
        return file.getPath();
    }

    /** The device's media library: the pictures it lists, the latest first. */
    public static class Gallery extends ContentProvider {
        /**
         * The test adds paths after the provider is set up, and query reads this list each time it
         * is called.
         */
        final List<String> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the DATA column is offered, whatever projection is asked for; selection, its
            // arguments and sortOrder are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Walking from the end puts the latest picture first, e.g. the list goal, team yields
            // the rows team, goal.
            for (int i = pictures.size() - 1; i >= 0; i--) {
                cursor.addRow(new Object[]{pictures.get(i)});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
