/*
 * Collects a written suggestion and optional photos and sends them as one feedback request.
 * Tapping the grid's placeholder row opens the image picker; onActivityResult adds the picked
 * files to imageList and starts one upload per file, and each upload reply adds a server path to
 * pathList. uploadAdvice later joins pathList into one '$'-separated string sent with the text.
 * The handler reads the submit reply and either closes the screen at once or shows a points dialog
 * that TimeCounts closes after six seconds.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.adapter.UploadPhotoAdapter;
import com.ixrevik.bean.FeedBack;
import com.ixrevik.bean.FeedBackData;
import com.ixrevik.bean.FeedBacks;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.UpLoadPhotosRequestBean;
import com.ixrevik.bean.UpLoadPhotosResponseBean;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：用户的意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout       mFlBack;
    @InjectView(R.id.et_feedBack_advivce)
    EditText          mEtAdvice;
    @InjectView(R.id.player_feedback_image)
    MyGridView        mMvView;
    @InjectView(R.id.bt_feedBack_commit)
    Button            mBtCommit;
    /**
     * Set by showToastDialog and dismissed in TimeCounts.onFinish, so the timer must only run
     * after a dialog exists.
     */
    private ToastDialog toastDialog;
    private TimeCounts mTime;
    // 请求选择图片
    private static final int REQUEST_IMAGE = 2;
    private UploadPhotoAdapter adapter;
    private List<ImageResponseBean.Matchphotos> imageList;
    /**
     * Paths from the latest picker result, replaced as a whole on each OK result.
     */
    private ArrayList<String> mSelectPath;
    private String imageUri;
    private String responseImageUri;
    /**
     * Server file paths from successful uploads, in the order their replies arrive; uploadAdvice
     * joins them.
     */
    private List<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        initListener();
        imageList = new ArrayList<>();
        mSelectPath = new ArrayList<>();
        pathList = new ArrayList<>();
        // Six-second countdown with one-second ticks, started only after the points dialog is
        // shown.
        mTime = new TimeCounts(6000, 1000);
        setAdapter();
        mMvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Only the placeholder row reacts; taps on photo rows do nothing.
                if (imageList.get(position).getIsEnd().equals("0")) {
                    if (mSelectPath != null && !mSelectPath.isEmpty()) {
                        // The previous selection is cleared first, so the picker is opened without
                        // the last choice.
                        mSelectPath.clear();
                    }
                // 是否显示调用相机拍照
                boolean showCamera = true;
                // 允许选择的最大数
                int maxNum = 9;
                // 选择模式
                int selectedMode = 1;
                // 启动图片选择器
                Intent intent = new Intent(FeedbackActivity.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", showCamera);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", maxNum);
                // 选择模式
                intent.putExtra("select_count_mode", selectedMode);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    intent.putExtra("default_list", mSelectPath);
                }
                // The picker's answer returns to onActivityResult under REQUEST_IMAGE.
                startActivityForResult(intent, REQUEST_IMAGE);
                }
            }
        });
    }

    private void setAdapter() {
        // Each call appends a new placeholder at the end, so callers remove the old one first to
        // keep just one.
        ImageResponseBean.Matchphotos matchphotos=new ImageResponseBean.Matchphotos();
        matchphotos.setIsEnd("0");
        imageList.add(matchphotos);
        // The adapter is built once around this same list; later calls only refresh it, which
        // holds because imageList is never reassigned.
        if (adapter == null) {
            adapter = new UploadPhotoAdapter(this, imageList);
            mMvView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtCommit.setOnClickListener(this);
    }

    //选择图片后回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // Drops the placeholder before new rows are added so that it ends up last again.
            for (int i=0;i<imageList.size();i++){
                if (imageList.get(i).getIsEnd().equals("0")){
                    imageList.remove(i);
                }
            }
            // With no result intent, only the placeholder is put back and the existing photo rows
            // stay.
            if (data == null) {
                setAdapter();
            } else if (resultCode == RESULT_OK) {
                // Earlier photo rows stay in imageList, so the grid keeps growing across picks.
                mSelectPath = data.getStringArrayListExtra("select_result");
                for (String path : mSelectPath) {
                    ImageResponseBean.Matchphotos matchphotos=new ImageResponseBean.Matchphotos();
                    matchphotos.setPhotoUrl("file://"+path);
                    imageList.add(matchphotos);
                }
                setAdapter();
                // Only the photos picked this time are uploaded.
                // Each success appends one more path in case 16.
                for (String path : mSelectPath){
                    // imageUri holds only the string for the path being sent; each string goes
                    // straight to its own upload.
                    imageUri= ImageUtils.compressWithBase64fileForBBS(path);
                    upPhoto(imageUri);
                }
            }
        }
    }


    private void upPhoto(String imgUri) {
        UpLoadPhotosRequestBean upLoadPhotosRequestBean = new UpLoadPhotosRequestBean();
        // The request names the uploadpic service with a png type, and its reply reaches the
        // handler.
        upLoadPhotosRequestBean.initDatas("uploadpic", imgUri, "png");
        HttpHelper.requestServer(this, handler, upLoadPhotosRequestBean, UpLoadPhotosResponseBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_feedBack_commit:
                uploadAdvice();
                break;
        }
    }

    /**
     * 展示带有定时器的Toast效果
     */
    private void showToastDialog(String title, int teamPoint, int accountPoint, String content) {
        // Each call makes a new dialog; the timer started after it dismisses this instance and
        // then finishes the screen.
        toastDialog = new ToastDialog(this, R.style.MyDialogStyle, title, teamPoint, accountPoint, content);
        displayDialog(toastDialog);
        mTime.start();
    }

    /**
     * 上传用户意见反馈
     */
    private void uploadAdvice() {
        // Rebuilt from pathList on each submit, so only uploads that have already replied are
        // included; for example, paths a, b and c give "a$b$c", and no paths give an empty string.
        responseImageUri="";
        for (int i=0;i<pathList.size();i++){
            if (responseImageUri==null||responseImageUri.equals("")){
                responseImageUri=pathList.get(i);
            }else {
                responseImageUri+="$"+pathList.get(i);
            }
        }
        // Empty text stops the submit with a prompt; text made only of spaces still passes,
        // because only isEmpty is checked.
        if (mEtAdvice.getText().toString().isEmpty()) {
            ToastUtil.show(this, "请输入你的建议！");
        } else {
            FeedBackData feedBackData = new FeedBackData();
            FeedBack feedBack = new FeedBack();
            ReqHeader reqHeader = new ReqHeader();
            reqHeader.setServicename("addfeedback150");
            feedBack.setMemberId(DataHelper.getMemberId(this));
            feedBack.setTeamId(DataHelper.getTeamId(this));
            feedBack.setContent(mEtAdvice.getText().toString());
            feedBack.setPicurls(responseImageUri);
            feedBackData.setHeader(reqHeader);
            feedBackData.setBody(feedBack);
            // The 10000 passed here matches the handler case that parses this reply as JSON.
            new LoadDataUtils(this, handler, 10000, true).requestData(feedBackData);
        }
    }

    //    定时器
    class TimeCounts extends CountDownTimer {

        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            // Runs six seconds after start: it dismisses the points dialog, then closes the
            // screen.
            toastDialog.dismiss();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
    /**
     * Created with no looper argument while the activity is being built, so it runs on the main
     * thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    Object obj = msg.obj;
                    Gson gson = new Gson();
                    // msg.obj is turned into text and parsed as FeedBacks JSON.
                    FeedBacks feedBacks = gson.fromJson(obj.toString(), FeedBacks.class);
                    // Success needs isSuccess 1 together with infoType 3; any other pair counts as
                    // failure and closes the screen.
                    if (feedBacks.getReturnInfo().getIsSuccess() == 1 &&
                            feedBacks.getReturnInfo().getInfoType() == 3) {
                        // With zero team and account points a toast is enough; otherwise the
                        // dialog shows both values and TimeCounts closes the screen later.
                        if (feedBacks.getReturnInfo().getInfoMsg().getAccountPoint() == 0 &&
                                feedBacks.getReturnInfo().getInfoMsg().getTeamPoint() == 0) {
                            ToastUtil.show(FeedbackActivity.this, "提交成功，感谢您的反馈！");
                            finish();
                        } else {
                            showToastDialog(feedBacks.getReturnInfo().getInfoMsg().getTitle(),
                                    feedBacks.getReturnInfo().getInfoMsg().getTeamPoint(),
                                    feedBacks.getReturnInfo().getInfoMsg().getAccountPoint(),
                                    feedBacks.getReturnInfo().getInfoMsg().getMsg());
                        }
                    } else {
                        ToastUtil.show(FeedbackActivity.this, "提交失败！");
                        finish();
                    }
                    break;
                case 16:
                    // The upload reply is already an object here; its body's file path is appended
                    // to pathList for the next submit.
                    UpLoadPhotosResponseBean feedBack=(UpLoadPhotosResponseBean)msg.obj;
                    pathList.add(feedBack.getBody().getFilePath());
                    ToastUtil.show(FeedbackActivity.this,"图片上传成功！");
                    break;
                case 112:
                    // Same outcome rules as case 10000, but msg.obj is already a FeedBacks object,
                    // so no Gson parsing takes place.
                    FeedBacks feedBacks1 = (FeedBacks)msg.obj;
                    if (feedBacks1.getReturnInfo().getIsSuccess() == 1 &&
                            feedBacks1.getReturnInfo().getInfoType() == 3) {
                        if (feedBacks1.getReturnInfo().getInfoMsg().getAccountPoint() == 0 &&
                                feedBacks1.getReturnInfo().getInfoMsg().getTeamPoint() == 0) {
                            ToastUtil.show(FeedbackActivity.this, "提交成功，感谢您的反馈！");
                            finish();
                        } else {
                            showToastDialog(feedBacks1.getReturnInfo().getInfoMsg().getTitle(),
                                    feedBacks1.getReturnInfo().getInfoMsg().getTeamPoint(),
                                    feedBacks1.getReturnInfo().getInfoMsg().getAccountPoint(),
                                    feedBacks1.getReturnInfo().getInfoMsg().getMsg());
                        }
                    } else {
                        ToastUtil.show(FeedbackActivity.this, "提交失败！");
                        finish();
                    }
                    break;
            }
        }
    };
}
