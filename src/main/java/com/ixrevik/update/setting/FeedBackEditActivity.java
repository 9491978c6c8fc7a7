/*
 * Lets a user write feedback with a contact detail and an optional picture, then sends it to the
 * server. Picking a picture starts its upload at once through uploadPhoto. One shared handler
 * receives both the upload reply and the feedback reply, and imageUri, responseImageUri and
 * sendPending link the two, so a send pressed mid-upload waits and resumes once the server path
 * arrives. A successful send either finishes with RESULT_OK or shows a points dialog, which
 * TimeCounts closes after six seconds together with the activity.
 */
package com.ixrevik.update.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.FeedBacks;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.UpLoadPhotosRequestBean;
import com.ixrevik.bean.UpLoadPhotosResponseBean;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.update.bean.FeedBackBody;
import com.ixrevik.update.bean.FeedBackRequestBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class FeedBackEditActivity extends BaseActivity{
    private static final int REQUEST_IMAGE = 2;
    @InjectView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @InjectView(R.id.et_context)
    EditText etContext;
    @InjectView(R.id.et_contact_information)
    EditText etContactInformation;
    @InjectView(R.id.tv_title_center)
    TextView tvTitle;
    @InjectView(R.id.tv_title_right)
    TextView tvSend;

    /**
     * Paths last returned by the picker. Only the first is used, and the list goes back to the
     * picker as its default selection.
     */
    private ArrayList<String> mPicPath = new ArrayList<>();
    /**
     * Result of compressing the picked file. Non-null means a picture was chosen and its upload
     * has started or finished; case 0 of the handler resets it to null.
     */
    private String imageUri;
    private TimeCounts mTime;
    /**
     * Server path of the uploaded picture, empty until the handler's case 16 fills it. It is sent
     * as picurls, so an empty value means the feedback carries no picture.
     */
    private String responseImageUri = "";
    /**
     * Set when send is pressed while the picture upload is still out, so the handler's success
     * case can resend.
     */
    private boolean sendPending = false;
    private ToastDialog toastDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_edit);
        ButterKnife.inject(this);
        tvTitle.setText("产品反馈");
        tvSend.setText("发送");
        // 6000 ms in total with 1000 ms ticks. It is created here so that showToastDialog can
        // start it later.
        mTime = new TimeCounts(6000, 1000);
    }

    @OnClick({R.id.iv_add_pic, R.id.iv_title_left, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_pic:
                // Asks for a single picture with the camera offered; the mode value 0 is passed to
                // the picker unchanged.
                boolean showCamera = true;
                int maxNum = 1;
                int selectedMode = 0;
                Intent intent = new Intent(FeedBackEditActivity.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", showCamera);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", maxNum);
                // 选择模式
                intent.putExtra("select_count_mode", selectedMode);
                // 默认选择
                if (mPicPath != null && mPicPath.size() > 0) {
                    intent.putExtra("default_list", mPicPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                uploadAdvice();
                break;
        }
    }

    /**
     * 上传建议
     */
    private void uploadAdvice() {
        // Content is checked before contact, so with both empty only the content prompt shows and
        // nothing is sent.
        if(etContext.getText().toString().isEmpty()) {
            ToastUtil.show(FeedBackEditActivity.this, "请输入你的建议！");
        } else if(etContactInformation.getText().toString().isEmpty()) {
            ToastUtil.show(FeedBackEditActivity.this, "请输入你的联系方式！");
        } else {
            // The picture went up when it was picked; its server path is sent once that upload
            // has answered.
            if (imageUri != null && responseImageUri.isEmpty()) {
                sendPending = true;
                ToastUtil.show(FeedBackEditActivity.this, "图片上传中，请稍候！");
                return;
            }
            FeedBackRequestBean feedBackRequestBean = new FeedBackRequestBean();
            FeedBackBody body = new FeedBackBody();
            ReqHeader header = new ReqHeader();
            header.setServicename("addfeedback150");
            body.setMemberId(DataHelper.getMemberId(FeedBackEditActivity.this));
            body.setTeamId(DataHelper.getTeamId(FeedBackEditActivity.this));
            body.setContent(etContext.getText().toString());
            // This is still empty when no picture was picked or its upload failed, so the request
            // then carries no picture path.
            body.setPicurls(responseImageUri);
            feedBackRequestBean.setHeader(header);
            body.setContract(etContactInformation.getText().toString());
            feedBackRequestBean.setBody(body);
            // The 10000 here is the same message code that the handler's first case matches for
            // the reply.
            new LoadDataUtils(FeedBackEditActivity.this, handler, 10000, true).requestData(feedBackRequestBean);
        }
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    FeedBacks feedBacks = gson.fromJson(object.toString(), FeedBacks.class);
                    // Success needs both isSuccess 1 and infoType 3. Anything else counts as
                    // failure and also closes the screen, without setting a result.
                    if(feedBacks.getReturnInfo().getIsSuccess() == 1 && feedBacks.getReturnInfo().getInfoType() == 3) {
                        // If no team or account points were awarded, the screen closes at once
                        // with RESULT_OK. Otherwise the points dialog shows, and the timer closes
                        // the screen six seconds later.
                        if(feedBacks.getReturnInfo().getInfoMsg().getAccountPoint() == 0 && feedBacks.getReturnInfo().getInfoMsg().getTeamPoint() == 0) {
                            ToastUtil.show(FeedBackEditActivity.this, "提交成功，感谢您的反馈！");
                            setResult(RESULT_OK);
                            FeedBackEditActivity.this.finish();
                        } else {
                            showToastDialog(feedBacks.getReturnInfo().getInfoMsg().getTitle(), feedBacks.getReturnInfo().getInfoMsg().getTeamPoint(),
                                    feedBacks.getReturnInfo().getInfoMsg().getAccountPoint(), feedBacks.getReturnInfo().getInfoMsg().getMsg());
                        }
                    } else {
                        ToastUtil.show(FeedBackEditActivity.this, "提交失败！");
                        finish();
                    }
                    break;
                case 16:
                    UpLoadPhotosResponseBean responseBean = (UpLoadPhotosResponseBean) msg.obj;
                    // Once this is stored, uploadAdvice passes its picture check. For example, a
                    // send pressed mid-upload sets sendPending, and this reply then calls
                    // uploadAdvice again, which now builds the request with this path.
                    responseImageUri = responseBean.getBody().getFilePath();
                    ImageUtils.displayMatchImage(responseImageUri, ivAddPic);
                    ToastUtil.show(FeedBackEditActivity.this, "图片上传成功！");
                    if (sendPending) {
                        sendPending = false;
                        uploadAdvice();
                    }
                    break;
                // Code 0 is a failed picture upload (HttpHelper has shown why); the feedback no
                // longer waits for it and goes without the picture.
                case 0:
                    imageUri = null;
                    sendPending = false;
                    break;
            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // An empty return restores the upload placeholder. A result that is not OK but carries
            // data changes nothing.
            if(data == null){
                ivAddPic.setBackgroundResource(R.mipmap.photo_upload);
            } else if (resultCode == RESULT_OK) {
                mPicPath = data.getStringArrayListExtra("select_result");
                ivAddPic.setImageURI(Uri.fromFile(new File(mPicPath.get(0))));
                imageUri = ImageUtils.compressWithBase64fileForBBS(mPicPath.get(0).replace("file://", ""));
                if(imageUri != null) {
                    // Cleared before the new upload, so a send pressed now waits for this picture
                    // instead of using the previous picture's path.
                    responseImageUri = "";
                    uploadPhoto(imageUri);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(String picUri) {
        UpLoadPhotosRequestBean upLoadPhotosRequestBean = new UpLoadPhotosRequestBean();
        // Sent with a fixed service name and png type; the reply goes to the same handler as the
        // feedback reply.
        upLoadPhotosRequestBean.initDatas("uploadpic", picUri, "png");
        HttpHelper.requestServer(FeedBackEditActivity.this, handler, upLoadPhotosRequestBean, UpLoadPhotosResponseBean.class);
    }

    private void showToastDialog(String topic, int teamPoint, int accountPoint, String dialogMsg) {
        // The dialog is kept in a field because TimeCounts.onFinish dismisses it.
        toastDialog = new ToastDialog(this, R.style.MyDialogStyle, topic, teamPoint, accountPoint, dialogMsg);
        displayDialog(toastDialog);
        mTime.start();
    }

    /**
     * Only onFinish does work: when the countdown ends it closes the points dialog and the
     * activity. Ticks are ignored.
     */
    class TimeCounts extends CountDownTimer {
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            toastDialog.dismiss();
            FeedBackEditActivity.this.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
