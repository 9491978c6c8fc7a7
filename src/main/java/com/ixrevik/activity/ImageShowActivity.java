/*
 * Shows photos in a swipeable full-screen pager and lets the user save the current one to local
 * storage. onCreate injects the views, reads the starting index and a tag from the Intent, and
 * setImageShow copies the photo list from the static list of whichever screen the tag names,
 * feeding the URLs to a UrlPagerAdapter. The adapter's page-change callback updates the counter
 * text and the shared position field; a long press or the save button opens a confirm dialog.
 * Confirming runs saveImage on a background thread, which downloads the bitmap at position and
 * posts message 16 or 17 to the handler, which saves and shows a toast on the main thread.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.touchgallery.GalleryWidget.BasePagerAdapter;
import com.ixrevik.touchgallery.GalleryWidget.GalleryViewPager;
import com.ixrevik.touchgallery.GalleryWidget.UrlPagerAdapter;
import com.ixrevik.update.main.fragment.NewTeamFragment;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageShowActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.match_image_look)
    GalleryViewPager mViewPager;
    @InjectView(R.id.close)
    FrameLayout mFlClose;
    @InjectView(R.id.fl_save_image)
    FrameLayout mIvSave;
    @InjectView(R.id.tv_image_page)
    TextView mTvCount;
    private List<ImageResponseBean.Matchphotos> mList;
    private int position;
    private ChooseDialog chooseDialog;
    private String tag;   //是哪一个界面的图片String
    private Bitmap bitmap;
    /**
     * Created on the main thread with the activity, so handleMessage runs there; the worker thread
     * writes bitmap before it sends the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    if (bitmap != null) {
                        ImageUtils.saveImageToLocal(ImageShowActivity.this, bitmap);
                        ToastUtils.showShort(ImageShowActivity.this, "保存图片成功！");
                    } else {
                        ToastUtils.showShort(ImageShowActivity.this, "保存图片失败！");
                    }
                    break;
                case 17:
                    ToastUtils.showShort(ImageShowActivity.this, "获取服务器端头像失败！");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        ButterKnife.inject(this);
        module.setStatusBars(R.color.drop_down_list_header_font_color);
        mFlClose.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
        mList = new ArrayList<>();
        Intent intent = getIntent();
        // Index of the photo that is shown first; paging moves it, so the photo shown is saved.
        position = intent.getIntExtra("position", 0);
        tag = intent.getStringExtra("tag");
        mList.clear();
        setImageShow();
        setDialog();
    }

    private void setDialog() {
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        chooseDialog.dismiss();
                        // The dialog is closed first, and the download then runs on its own thread
                        // without blocking the screen.
                        saveImage();
                        break;
                }
            }
        }, "确定保存图片吗");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.fl_save_image:
                displayDialog(chooseDialog);
                break;
        }
    }

    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads position when the thread runs, so the photo saved is the page current at
                // that moment, as last set by onItemChange.
                bitmap = ImageUtils.getHttpBitmap(mList.get(position).getPhotoUrl());
                if (bitmap != null) {
                    handler.sendEmptyMessage(16);
                } else {
                    handler.sendEmptyMessage(17);
                }
            }
        }).start();
    }

    private void setImageShow() {
        // A tag matching none of the four names leaves mList empty, so the pager gets no pages.
        if (tag.equals("matchDetail")) {
            mList.addAll(NewMatchDetailActivity.showImageList);
        } else if (tag.equals("matchUnConfirm")) {
            mList.addAll(MatchUnConfirmActivity.imageList);
        } else if (tag.equals("matchSignUp")) {
            mList.addAll(NewMatchSignUpActivity.imageList);
        } else if (tag.equals("NewTeamFragment")) {
            mList.addAll(NewTeamFragment.imageList);
        }
        // The URLs keep the order of mList, so a pager index is also the mList index that
        // saveImage reads.
        String[] imageList = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            imageList[i] = mList.get(i).getPhotoUrl();
        }
        List<String> items = new ArrayList<>();
        Collections.addAll(items, imageList);
        UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, items, new BasePagerAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                // The position passed here is not used; saving relies on the position field kept
                // by onItemChange.
                displayDialog(chooseDialog);
            }
        });
        pagerAdapter.setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                // Pages count from zero, so currentPosition 0 among 5 photos shows "1/5张".
                mTvCount.setText((currentPosition + 1) + "/" + mList.size() + "张");
                position = currentPosition;
            }
        });
        // Keeps up to three pages on each side of the current one loaded.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter so the starting index from the Intent refers to the adapter's
        // pages.
        mViewPager.setCurrentItem(position);
    }
}
