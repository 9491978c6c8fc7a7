/*
 * Picks device pictures for a caller that starts it for a result. onCreate reads the options from
 * the Intent, builds the grid and loads picture paths from MediaStore, asking for storage
 * permission first when needed; grid taps go either to the camera flow or to selection. mSelected
 * is the shared state: the adapter reads it for check marks, updateCommit shows its size and
 * returnResult sends it back. The camera flow creates a MediaStore record in openCamera, keeps the
 * file and Uri across recreation through the saved state, and onActivityResult either returns the
 * new picture or deletes the empty record.
 */
package com.ixrevik.imageSelector;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择: a grid of the pictures on the device (newest first), optionally led by a camera cell.
 * Single mode returns the tapped picture at once; multi mode toggles pictures up to the allowed
 * count and returns them with "完成". The result is RESULT_OK with the file paths as the
 * "select_result" string list.
 */
public class MultiImageSelectorActivity extends BaseActivity {

    // 调用方传入的参数
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    /**
     * Extra keys a caller must use; onCreate falls back to camera shown, 9 pictures and multi mode
     * when they are missing.
     */
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    // 返回的图片路径
    private static final String EXTRA_RESULT = "select_result";

    private static final int MODE_SINGLE = 0;
    private static final int MODE_MULTI = 1;

    /**
     * Distinct codes let onActivityResult and onRequestPermissionsResult tell which flow is
     * answering.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int PERMISSION_STORAGE = 101;
    private static final int PERMISSION_CAMERA = 102;

    /**
     * Bundle keys for the pending camera output, which must survive the activity being recreated
     * while the camera app is in front.
     */
    private static final String STATE_TMP_FILE = "tmp_file";
    private static final String STATE_TMP_URI = "tmp_uri";

    private GridView mGridView;
    private TextView mTvCommit;
    private ImageGridAdapter mAdapter;
    /**
     * mImages holds the loaded paths in query order; mSelected holds the chosen paths in the order
     * they were added, which is also the order returned.
     */
    private final List<String> mImages = new ArrayList<String>();
    private final ArrayList<String> mSelected = new ArrayList<String>();
    private boolean mShowCamera;
    /**
     * Checked only when adding by tap or before opening the camera; defaults passed in by the
     * caller are added in full.
     */
    private int mMaxCount;
    private int mMode;
    // 拍照输出的文件和它在媒体库中的记录
    private File mTmpFile;
    private Uri mTmpUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mMaxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Defaults are ignored in single mode, where a tap returns at once and nothing is
        // pre-selected.
        if (mMode == MODE_MULTI && defaults != null) {
            mSelected.addAll(defaults);
        }
        // Restores the pending camera output so onActivityResult can still find the picture after
        // recreation.
        if (savedInstanceState != null) {
            String tmpFile = savedInstanceState.getString(STATE_TMP_FILE);
            mTmpFile = tmpFile != null ? new File(tmpFile) : null;
            mTmpUri = savedInstanceState.getParcelable(STATE_TMP_URI);
        }

        findViewById(R.id.tv_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvCommit = (TextView) findViewById(R.id.tv_selector_commit);
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    ToastUtils.showShort(MultiImageSelectorActivity.this, "请选择图片");
                    return;
                }
                returnResult(mSelected);
            }
        });
        // 单选时点击图片即返回, 不需要完成按钮
        mTvCommit.setVisibility(mMode == MODE_MULTI ? View.VISIBLE : View.GONE);
        // Runs after the defaults are added, so with two paths passed in and the default limit the
        // label starts at 完成(2/9).
        updateCommit();

        mGridView = (GridView) findViewById(R.id.gv_selector_images);
        mAdapter = new ImageGridAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, position 0 is the camera and getItem shifts every
                // picture position by one.
                if (mShowCamera && position == 0) {
                    onCameraClick();
                } else {
                    onImageClick(mAdapter.getItem(position));
                }
            }
        });

        // Only read permission is checked, but write is requested along with it, so a later camera
        // tap may already hold it.
        if (hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys are written only when set, so the restore in onCreate yields null for a capture
        // that never started.
        if (mTmpFile != null) {
            outState.putString(STATE_TMP_FILE, mTmpFile.getAbsolutePath());
        }
        if (mTmpUri != null) {
            outState.putParcelable(STATE_TMP_URI, mTmpUri);
        }
    }

    /**
     * 查询媒体库中的图片, 最新的在前
     */
    private void loadImages() {
        // Cleared first so a repeated load replaces the paths instead of appending duplicates.
        mImages.clear();
        // Reads only the DATA column, the file path, sorted by DATE_ADDED descending so the newest
        // pictures come first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with a null or empty path are skipped, so grid positions only map to
                    // usable files.
                    if (path != null && path.length() > 0) {
                        mImages.add(path);
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even if getColumnIndexOrThrow
                // throws.
                cursor.close();
            }
        }
        // Runs even when the query returned null, leaving only the camera cell if it is shown.
        mAdapter.notifyDataSetChanged();
    }

    private void onImageClick(String path) {
        // Single mode returns a one-element list immediately and never touches mSelected or
        // mMaxCount.
        if (mMode == MODE_SINGLE) {
            ArrayList<String> result = new ArrayList<String>();
            result.add(path);
            returnResult(result);
            return;
        }
        // A second tap on a chosen path removes it; the limit applies only when adding, so with 9
        // of 9 chosen a new picture gets the toast but unselecting still works.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else {
            if (mSelected.size() >= mMaxCount) {
                ToastUtils.showShort(this, "最多只能选择" + mMaxCount + "张图片");
                return;
            }
            mSelected.add(path);
        }
        // The early return above skips this refresh, so a refused tap leaves label and check marks
        // unchanged.
        updateCommit();
        mAdapter.notifyDataSetChanged();
    }

    private void onCameraClick() {
        // In multi mode the photo is appended to the choices, so the limit is checked before
        // launching; with 9 of 9 chosen the camera is refused.
        if (mMode == MODE_MULTI && mSelected.size() >= mMaxCount) {
            ToastUtils.showShort(this, "最多只能选择" + mMaxCount + "张图片");
            return;
        }
        // Both permissions must be granted; a request answered later resumes in openCamera through
        // PERMISSION_CAMERA.
        if (hasPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
        }
    }

    /**
     * 拍照: the camera writes into a new picture file, reached through its media library record.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort(this, "没有可用的相机");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.showShort(this, "无法创建图片文件");
            return;
        }
        // Named by the current milliseconds, so captures taken at different times get different
        // files.
        mTmpFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The record is inserted first to give the camera a content Uri to write into; its DATA
        // value ties that Uri to mTmpFile's path.
        mTmpUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (mTmpUri == null) {
            // Clearing mTmpFile means a failed insert leaves no pending capture for
            // onActivityResult to find.
            mTmpFile = null;
            ToastUtils.showShort(this, "无法创建图片文件");
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTmpUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Success needs RESULT_OK and a file that exists on disk; anything else counts as a cancel
        // and the inserted record is deleted.
        if (resultCode == RESULT_OK && mTmpFile != null && mTmpFile.exists()) {
            ArrayList<String> result = new ArrayList<String>();
            // In multi mode the photo is appended to the current choices, so two chosen plus the
            // photo returns three paths; single mode returns just the photo.
            if (mMode == MODE_MULTI) {
                result.addAll(mSelected);
            }
            result.add(mTmpFile.getAbsolutePath());
            returnResult(result);
        } else {
            // 取消拍照, 删除空的媒体库记录
            if (mTmpUri != null) {
                getContentResolver().delete(mTmpUri, null, null);
            }
            // Both are cleared so a later onSaveInstanceState does not store a finished or
            // abandoned capture.
            mTmpFile = null;
            mTmpUri = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, and any single denial also makes it false, so
        // every requested permission must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // A storage grant loads the grid and a camera grant goes straight into openCamera, so the
        // user does not have to tap the camera cell again.
        if (requestCode == PERMISSION_STORAGE) {
            if (granted) {
                loadImages();
            } else {
                ToastUtils.showShort(this, "没有读取图片的权限");
            }
        } else if (requestCode == PERMISSION_CAMERA) {
            if (granted) {
                openCamera();
            } else {
                ToastUtils.showShort(this, "没有拍照的权限");
            }
        }
    }

    /**
     * Returns true only if every named permission is granted, and true when called with none.
     */
    private boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void updateCommit() {
        // Shows the count against the limit, for example 3 chosen of 9 reads 完成(3/9).
        if (mSelected.isEmpty()) {
            mTvCommit.setText("完成");
        } else {
            mTvCommit.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
        }
    }

    /**
     * Always sets RESULT_OK; leaving through the back button finishes without a result, which the
     * caller receives as RESULT_CANCELED.
     */
    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 图片格子: the camera cell first (when shown), then the pictures.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown, so 20 pictures plus the camera make
            // 21 cells.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // With the camera shown, position 0 maps to null and position 5 maps to mImages index
            // 4.
            if (mShowCamera) {
                return position == 0 ? null : mImages.get(position - 1);
            }
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Each row is inflated once and reused; the holder stored in the tag caches its three
            // child views.
            if (convertView == null) {
                convertView = LayoutInflater.from(MultiImageSelectorActivity.this)
                        .inflate(R.layout.item_multi_image_selector, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.iv_selector_image);
                holder.check = (TextView) convertView.findViewById(R.id.tv_selector_check);
                holder.camera = (TextView) convertView.findViewById(R.id.tv_selector_camera);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = getItem(position);
            // A null item marks the camera cell, which hides the picture and its check overlay.
            if (path == null) {
                holder.camera.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.GONE);
                holder.check.setVisibility(View.GONE);
            } else {
                holder.camera.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                ImageUtils.displayUserImage("file://" + path, holder.image);
                // Set on every bind because a recycled row may still carry another picture's check
                // state.
                holder.check.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }
    }

    private static class ViewHolder {
        ImageView image;
        TextView check;
        TextView camera;
    }
}
