/*
 * Shows the photos of one match in a grid, lets the user add photos from a multi-image picker, and
 * either publishes the newly uploaded ones or deletes selected ones. Data flows through three
 * handlers: imageHandler loads the album, handler receives each single-image upload and each
 * delete reply, and upLoadHandler receives the final publish reply. The imageList field is the
 * grid's shared data source. Outside edit mode its last entry is an "add" tile whose isEnd is "0".
 * The static isShow flag decides whether taps toggle a selection or open the picker.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.adapter.UploadPhotoAdapter;
import com.ixrevik.bean.CreateMatchResponseBean;
import com.ixrevik.bean.Image;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.MatchDetailsRequestBean;
import com.ixrevik.bean.ReqDeletePhoto;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.UpLoadMatchPhotoesRequestBean;
import com.ixrevik.bean.UpLoadPhotosRequestBean;
import com.ixrevik.bean.UpLoadPhotosResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both grid taps and button clicks; view ids pick the action in onClick.
 */
public class UpLoadPhotosActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private FrameLayout backLayout;
    private Button publishButton;
    private MyGridView matchPhotsGridView;
    private UploadPhotoAdapter adapter;
    /**
     * Grid data source: server photos, then photos uploaded in this session, plus the trailing
     * "add" tile outside edit mode.
     */
    private List<ImageResponseBean.Matchphotos> imageList;
    /**
     * Refilled from the given list on every setUploadAdapter call; nothing shown here reads it.
     */
    private List<ImageResponseBean.Matchphotos> mList;
    private List<ImageResponseBean.Matchphotos> addList;
    private List<ImageResponseBean.Matchphotos> addTempList;
    /**
     * Server file paths returned by single-image uploads; they are joined and published together
     * by uploadImages.
     */
    private List<String> pathList;
    /**
     * Photos chosen for deletion, rebuilt by getDeleteImage before each delete pass.
     */
    private List<ImageResponseBean.Matchphotos> deleteList;
    /**
     * Uploads finished in the current batch; set to 0 when the picker opens and compared with
     * addList.size().
     */
    private int uploadIndex = 0;
    private int deleteIndex = 0;//count of finished deletions
    private DialogView dialogView;
    private String imageUri;
    /**
     * The pathList entries joined with "$", sent by uploadImages.
     */
    private String responseImageUri = "";
    /**
     * Only written into a log line.
     */
    private int position = 0;
    private boolean show;//whether in showMode(Delete mode) for distinguishing current mode
    private UpLoadPhotosRequestBean requestBean;
    private UpLoadMatchPhotoesRequestBean imageRequsetBean;
    private ImageResponseBean responseBean;
    private String matchID;
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;
    private DialogView progressDialog;
    private MatchDetailsRequestBean imageBean;
    private String memberID;
    private TextView mTvDelet;
    /**
     * Static, so it outlives an activity instance; onCreate sets it back to false.
     */
    public static boolean isShow = false;

    /**
     * 获取比赛图片的Handler
     */
    Handler imageHandler = new Handler() {

        // Handles the album reply under what 16, replacing the whole grid with the server's photo
        // list.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:

                    responseBean = (ImageResponseBean) msg.obj;
                    // Clearing first drops locally added entries and the old "add" tile, so a
                    // reload never duplicates items.
                    imageList.clear();
                    imageList.addAll(responseBean.getBody().getMatchphotos());

                    // In edit mode the "add" tile is left out, matching onClick, which removes it
                    // on entering edit mode.
                    if (!isShow){
                        ImageResponseBean.Matchphotos endPhoto = new ImageResponseBean.Matchphotos();
                        endPhoto.setIsEnd("0");//add the adding button
                        imageList.add(endPhoto);
                    }


                    // Clears all selection flags, so a reload always starts with nothing selected.
                    reset();
                    setUploadAdapter(imageList, false);
                    break;
            }
        }
    };
    /**
     * Shared by upPhoto (what 16, one reply per image) and delete (what 10011, whose msg.obj is
     * cast to Image).
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 16:
                    // Counted before the completion check, so the reply for the last image of the
                    // batch makes it equal addList.size().
                    uploadIndex++;

                    UpLoadPhotosResponseBean response = (UpLoadPhotosResponseBean) msg.obj;
                    ImageResponseBean.Matchphotos photo = new ImageResponseBean.Matchphotos();
                    photo.setPhotoUrl(response.getBody().getFilePath());
                    // The server path goes to pathList for publishing and to imageList so the grid
                    // shows the uploaded photo.
                    pathList.add(response.getBody().getFilePath());
                    imageList.add(photo);

                    // Only the last reply closes the dialog and restores the "add" tile; e.g. with
                    // 3 picked images the tile is appended after the third reply.
                    if (uploadIndex == addList.size()) {
                        dialogView.dismiss();
                        ImageResponseBean.Matchphotos endPhoto = new ImageResponseBean.Matchphotos();
                        endPhoto.setIsEnd("0");//add the adding button
                        imageList.add(endPhoto);

                    }

                    reset();
                    setUploadAdapter(imageList, false);
                    Log.e("upImageUri", response.getBody().getFilePath()
                            + position);

                    break;

                case 10011:

                    Image image = (Image) msg.obj;

                    deleteIndex++;
                    // Deletion requests are counted, and the album is reloaded only when the count
                    // reaches deleteList.size() and that last reply has isValid "1"; e.g. with 2
                    // photos, the second reply triggers getImageData.
                    if (deleteIndex == deleteList.size() && image.getIsValid().equals("1")) {

                        ToastUtil.show(UpLoadPhotosActivity.this, "图片删除成功！");
                        //请求图片数据接口更新相册
                        getImageData();
                    }
                    break;

            }
        }

        ;
    };

    /**
     * Receives the publish reply; on isValid "1" it clears pathList and closes the screen.
     */
    Handler upLoadHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 16:

                    CreateMatchResponseBean bean = (CreateMatchResponseBean) msg.obj;
                    // Any other isValid leaves progressDialog showing and the activity open.
                    if (bean.getBody().getIsValid().equals("1")) {
                        progressDialog.dismiss();
                        pathList.clear();
                        finish();
                        // The toast is shown only when at least one image came back from the
                        // latest picker batch.
                        if (uploadIndex != 0) {
                            ToastUtils.showShort(UpLoadPhotosActivity.this, "图片上传成功");
                        }
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_photos);
        initView();
        // Resets the static flag, which may still hold true from an earlier instance.
        isShow = false;
        matchID = getIntent().getStringExtra("matchID");
        memberID = DataHelper.getMemberId(this);
        initLists();
        progressDialog = new DialogView(this);
        // setUploadAdapter dismisses this dialog once the album reply is shown.
        initDialog("正在加载图片...",progressDialog);
        getImageData();
    }


    /**
     * 初始化界面元素
     */
    private void initView() {

        mTvDelet = (TextView) findViewById(R.id.tv_edit_match_photo);
        mTvDelet.setOnClickListener(this);
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        publishButton = (Button) findViewById(R.id.btn_add_image);
        publishButton.setOnClickListener(this);
        matchPhotsGridView = (MyGridView) findViewById(R.id.upload_photo_gridview);
        matchPhotsGridView.setOnItemClickListener(this);
    }

    private void initLists() {
        imageList = new ArrayList<>();
        addList = new ArrayList<>();
        mList = new ArrayList<>();
        addTempList = new ArrayList<>();
        pathList = new ArrayList<>();
        deleteList = new ArrayList<>();

    }
    //请求图片数据
    private void getImageData() {
        // Asks the server for the match's photos with service "getmatchphotos"; the reply arrives
        // in imageHandler.
        imageBean = new MatchDetailsRequestBean();
        imageBean.getImage("getmatchphotos", matchID);
        HttpHelper.requestServer(this, imageHandler, imageBean, ImageResponseBean.class);
    }


    /**
     * The mode is stored in show, while isShow stays as it is; the progress dialog is closed on
     * every call.
     */
    private void setUploadAdapter(List<ImageResponseBean.Matchphotos> list, boolean mode) {
        show = mode;
        mList.clear();
        mList.addAll(list);
        // Only the first call hands a list to the adapter; later calls pass nothing and just call
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new UploadPhotoAdapter(this, list);
            matchPhotsGridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        progressDialog.dismiss();
    }

    /**
     * Sets apply to 0 (unselected) on every entry of imageList.
     */
    private void reset() {
        for (int i = 0; i < imageList.size(); i++) {
            imageList.get(i).setApply(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pt, long id) {

        //if in showMode(Delete mode), toggle the selection of the clicked image
        if (isShow) {
            // In edit mode apply works as a selection flag: 1 selected, 0 not; a tap flips it and
            // redraws the grid.
            if (imageList.get(pt).getApply() == 1) {
                imageList.get(pt).setApply(0);
            } else if (imageList.get(pt).getApply() == 0) {
                imageList.get(pt).setApply(1);
            }

            setUploadAdapter(imageList, isShow);

        } else { //if in selectMode, open the image selector from the adding button
            // Leaving selection mode clears any selection flags before the picker flow.
            reset();
            //获取读写内存权限
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED ){
                // If permission is missing, only a request is made; doNext shows a toast with the
                // result, and the user must tap the tile again to open the picker.
                ActivityCompat.requestPermissions(this,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},WRITE);
            }else{
                // Only the "add" tile opens the picker; taps on normal photos do nothing here.
                if (imageList.get(pt).getIsEnd().equals("0")) {

                    if (null != mSelectPath && !mSelectPath.isEmpty()) {
                        mSelectPath.clear();
                    }

                    // Starts a new batch count, which handler compares with addList.size().
                    uploadIndex = 0;
                    int mode = 1;
                    int maxNum = 9;
                    // This local isShow shadows the static field and only sets the "show_camera"
                    // extra.
                    boolean isShow = true;
                        Intent intent = new Intent(UpLoadPhotosActivity.this, MultiImageSelectorActivity.class);
                        // whether show camera
                        intent.putExtra("show_camera",isShow);
                        // max select image amount
                        intent.putExtra("max_select_count",maxNum);
                        // select mode
                        intent.putExtra("select_count_mode",mode);
                        // default select images (support array list)
                        if (null != mSelectPath && mSelectPath.size() > 0) {
                            intent.putExtra(
                                    "default_list",mSelectPath);
                        }
                        // The picked paths come back in onActivityResult under REQUEST_IMAGE.
                        startActivityForResult(intent, REQUEST_IMAGE);


                }
            }
        }
    }



    /**
     * Uploads one Base64 image with service "uploadpic" and type "png"; the reply goes to handler
     * under what 16.
     */
    private void upPhoto(String imageUri) {
        requestBean = new UpLoadPhotosRequestBean();
        requestBean.initDatas("uploadpic", imageUri, "png");
        HttpHelper.requestServer(this, handler, requestBean,
                UpLoadPhotosResponseBean.class);
    }

    /**
     * 上传比赛照片
     */
    private void uploadImages() {
        // Publishes the joined server paths to the match with service "upmatchphotos"; the reply
        // goes to upLoadHandler.
        imageRequsetBean = new UpLoadMatchPhotoesRequestBean();
        imageRequsetBean.initData("upmatchphotos", memberID, matchID, responseImageUri);
        HttpHelper.requestServer(this, upLoadHandler, imageRequsetBean, CreateMatchResponseBean.class);
    }

    /**
     * Request code that ties requestPermissions to doNext.
     */
    private static final int WRITE = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode,grantResults);
    }

    /**
     * Only reports the permission result with a toast; it does not continue the tap that asked for
     * it.
     */
    private void doNext(int requestCode, int[] grantResults){
        if (requestCode == WRITE){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                ToastUtil.show(this, "权限调用成功！");
            }else {
                ToastUtil.show(this, "权限调用失败！");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
          
            // select image from app gallery
            case REQUEST_IMAGE:
                // Both batch lists are cleared even when the picker was cancelled.
                addTempList.clear();
                addList.clear();

                if (resultCode == RESULT_OK) {
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    // Removes the last grid item, the "add" tile, which handler appends again
                    // after the batch's last reply.
                    adapter.removePhotos(adapter.getCount() - 1);

                    for (String path : mSelectPath) {

                        ImageResponseBean.Matchphotos photo = new ImageResponseBean.Matchphotos();
                        photo.setPhotoUrl("file://" + path);
                        addList.add(photo);
                        addTempList.add(photo);


                    }
                    dialogView = new DialogView(UpLoadPhotosActivity.this);
                    dialogView.show();
                    dialogView.setMessage("数据加载中...");
                    // One upload request is sent per picked image without waiting; replies are
                    // counted in handler, not matched to their image.
                    for (ImageResponseBean.Matchphotos photo : addList) {
                        imageUri = ImageUtils
                                .compressWithBase64(photo.getPhotoUrl().replace(
                                        "file://", ""));
                        upPhoto(imageUri);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            	isShow = false;
            	finish();
                break;
            // edit mode
            case R.id.tv_edit_match_photo:
                // The label's text is the mode switch: "编辑" enters edit mode, anything else leaves
                // it.
                if (mTvDelet.getText().toString().equals("编辑")) {
                    mTvDelet.setText("取消");
                    isShow = true;
                    publishButton.setText("删除");
                    // Assumes the last entry is the "add" tile, which is present outside edit
                    // mode.
                    imageList.remove(imageList.size() - 1);
                    reset();
                    setUploadAdapter(imageList, isShow);
                } else{
                    mTvDelet.setText("编辑");
                    isShow = false;
                    publishButton.setText("确认上传");
                    // Puts the "add" tile back at the end when leaving edit mode.
                    ImageResponseBean.Matchphotos endPhoto = new ImageResponseBean.Matchphotos();
                    endPhoto.setIsEnd("0");
                    imageList.add(endPhoto);
                    reset();
                    setUploadAdapter(imageList,isShow);
                }
                break;
            //upload iamges normally, or delete images in edit mode
            case R.id.btn_add_image:
                if (isShow) {
                    deleteImage();
                } else {

                    // With no uploaded paths, a toast asks the user to pick images and nothing is
                    // sent.
                    if (pathList.size()>0) {
                        progressDialog = new DialogView(UpLoadPhotosActivity.this);
                        initDialog("正在上传图片...",progressDialog);
                        responseImageUri = "";
                        // Joins paths with "$", e.g. ["a.png","b.png"] gives "a.png$b.png"; the
                        // first entry sets the string, later ones are appended.
                        for (int i = 0; i < pathList.size(); i++) {
                            if (responseImageUri != null && !responseImageUri.equals("")) {
                                responseImageUri += "$" + pathList.get(i);
                            } else {
                                responseImageUri = pathList.get(i);
                            }
                        }
                        Log.e("responseImageUri", responseImageUri);
                        uploadImages();
                    }else {
                        ToastUtils.showShort(UpLoadPhotosActivity.this,"请选择图片");
                    }
                }
                break;
        }
    }

    //input Image info into a list
    private void getDeleteImage(){
            deleteList.clear();

            // Role "1" may delete every selected photo; other users only selected photos whose
            // createBy is their own member id.
            if (DataHelper.getUserRole(this).equals("1")) {
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getApply()==1) {
                        deleteList.add(imageList.get(i));
                    }
                }

            } else {

                // Selected photos created by someone else are left out, so they stay in the grid.
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getApply()==1 &&
                            DataHelper.getMemberId(this).equals(imageList.get(i).getCreateBy())) {
                        deleteList.add(imageList.get(i));
                    }
                }
            }
    }

    /**
     * deleting images
     */
    private void deleteImage() {
        getDeleteImage();
        // Reset before requests go out so handler counts replies for this pass only.
        deleteIndex = 0;
        if (deleteList.size()>0){
            for (int j = 0 ; j < deleteList.size();j++) {
                for (int i = 0; i < imageList.size(); i++) {
                    //Check each item in DeleteList,
                    // match the data source of corresponding item and remove
                    if (deleteList.get(j).getPhotoUrl().equals(imageList.get(i).getPhotoUrl())) {
                        // Photos are matched by URL, so a photo is dropped from the grid even when
                        // it has no id.
                        imageList.remove(i);
                        // Only photos with a server id get a delete request; photos uploaded in
                        // this session are only removed locally.
                        if (deleteList.get(j).getId()!=null && !deleteList.get(j).getId().equals("")) {
                            //  请求删除图片接口
                            delete(deleteList.get(j));
                        }
                    }
                }

                // Also removes the photo from pathList so a later publish leaves it out.
                for (int i = 0; i < pathList.size(); i++) {
                    if (deleteList.get(j).getPhotoUrl().equals(pathList.get(i))){
                        pathList.remove(i);
                    }
                }

            }

            // Rebuilds the "$"-joined string from the remaining paths, the same way as in onClick.
            responseImageUri = "";
            for (int i = 0; i < pathList.size(); i++) {
                if (responseImageUri != null && !responseImageUri.equals("")) {
                    responseImageUri += "$" + pathList.get(i);
                } else {
                    responseImageUri = pathList.get(i);
                }
            }
        }
        //Back to select mode
        setUploadAdapter(imageList,false);
    }
    /**
     * Builds a "delmatchphotos" request naming the current member and one photo id; one request is
     * sent per photo.
     */
    private void delete(ImageResponseBean.Matchphotos photo) {
        ReqDeletePhoto bean = new ReqDeletePhoto();
        ReqHeader header = new ReqHeader();
        Image bodys = new Image();

        header.setServicename("delmatchphotos");
        bodys.setMemberid(DataHelper.getMemberId(this));
        bodys.setPhotoids(photo.getId());
        bean.setHeader(header);
        bean.setBody(bodys);
        // The reply goes to handler, where what 10011 counts finished deletions.
        new RequestRev(UpLoadPhotosActivity.this, handler).getdeletePhoto(bean);
    }

}
