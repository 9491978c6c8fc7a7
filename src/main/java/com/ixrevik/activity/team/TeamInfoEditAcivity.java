/*
 * Edits a team's profile (logo, name, city, founding date and captain) and sends the result to the
 * updateteaminfo231 service. onCreate parses a bundled province/city/town tree from JSON. It then
 * fills the form from the TeamIndexResponseBean.Body passed in the Intent under "data", requests
 * the team's player list, and builds the photo dialog. Taps open an image selector, a three-wheel
 * city dialog, a date screen and a captain wheel, and each of these writes into shared fields such
 * as photoUrl, cityCode and captainId. Network replies come back through one Handler and are
 * dispatched on msg.what, and Finish sends all the current values.
 */
package com.ixrevik.activity.team;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.ChooseTimeActivity;
import com.ixrevik.bean.City;
import com.ixrevik.bean.CityData;
import com.ixrevik.bean.Image;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.Province;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqImageData;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.RspPlay;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.TeamIndexResponseBean;
import com.ixrevik.bean.Teams;
import com.ixrevik.bean.Town;
import com.ixrevik.dialog.SelectPhotoDialog;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 球队信息编辑页面
 */
public class TeamInfoEditAcivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_teamInfoEdit_pic)
    LinearLayout mLlEdirPic;
    @InjectView(R.id.imageView)
    CircularImage mIvTeamPic;
    @InjectView(R.id.et_teamInfo_teamName)
    EditText mEtTeamName;
    @InjectView(R.id.et_teamInfo_teamCity)
    TextView mTvCity;
    @InjectView(R.id.et_teamInfo_time)
    TextView mCreateTimeView;
    @InjectView(R.id.et_teamInfoEdit_captainName)
    TextView mEtCaptainName;
    @InjectView(R.id.tv_teamInfoEdit_finish)
    TextView mTvFinish;
    @InjectView(R.id.ll_selcet)
    LinearLayout mLlSelect;
    /**
     * Team data from the launching Intent; it is read only once, in setDefaultValue, to seed the
     * form and the city, code and captain fields.
     */
    private TeamIndexResponseBean.Body responseBean;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Request code for the image selector; onActivityResult handles a pick only when this code
     * arrives together with RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Raw file paths returned by the selector under "select_result".
     */
    private ArrayList<String> mSelectPath;
    private ArrayList<String> mUpSelectPath;
    /**
     * Logo sent on Finish; it starts as the team's current logo and is replaced by the file path
     * in an Image reply (what 10086).
     */
    private String photoUrl;
    /**
     * Base64 text of the most recently picked image, produced by ImageUtils.compressWithBase64 and
     * read by upPhoto.
     */
    private String imageUri;
    /**
     * Request code for the storage-permission prompt; doNext only reacts to this code.
     */
    private static final int WRITE = 100;
    private String capainName;//队长名字
    /**
     * Players from the list reply; used to turn a captain name chosen in the wheel back into a
     * user ID.
     */
    private List<Player> mList;
    private String teamId;
    private String teamName;
    private String cityName;
    /**
     * Sent as the team's city code; the city dialog's confirm rebuilds it as cityId, or as
     * cityId|townId when a town matched.
     */
    private String cityCode;
    /**
     * Name currently highlighted in the captain wheel; it starts as the captain's name so the
     * wheel opens on that entry.
     */
    private String playerName;
    private String createTime;
    private String captainId;

    //弹出城市窗口
    private List<String> teamCityList;
    /**
     * Parts of cityCode split on '|', padded to three entries.
     */
    private List<String> teamCityCodeList;
    private String strPro;//省
    private String strCity;//市
    private String strTown;//县/区

    /**
     * IDs looked up in the city tree for the names above; of these, only cityId and townId feed
     * cityCode.
     */
    private String proId;//省ID
    private String cityId;//市ID
    private String townId;//县ID


    private Dialog dialog;

    /**
     * Full tree parsed in onCreate; cityList and townList hold the children of the province and
     * city currently chosen in the city dialog.
     */
    private List<Province> provinceList;
    private List<City> cityList;
    private List<Town> townList;

    /**
     * Set when the user scrolls a wheel; the confirm handler reads them to decide which names fall
     * back to fixed defaults, and it clears some of them afterwards.
     */
    private boolean isProChanged = false;
    private boolean isCityChanged = false;
    private boolean isTownChanged = false;

    /**
     * Names shown in the captain wheel, appended from the player-list reply in the same order as
     * mList.
     */
    private List<String> players = new ArrayList<>();
    private ArrayList<Province> provinces;

    /**
     * Created without a Looper during activity construction, so it binds to the main thread and
     * its cases may touch views directly.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 16:
                    // Reply to upLoadData's request, which HttpHelper is asked to parse as
                    // TeamIndexResponseBean; response code 0 shows a toast and closes the screen,
                    // and other codes do nothing.
                    TeamIndexResponseBean responseBean = (TeamIndexResponseBean) msg.obj;
                    if (responseBean.getHeader().getRspCode() == 0){
                        ToastUtil.show(TeamInfoEditAcivity.this,"\u63d0\u4ea4\u6210\u529f\uff01");
                        finish();
                    }
                    break;
                case 10086:
                    // Image upload reply; its file path becomes the logo that upLoadData sends.
                    Image image= (Image) msg.obj;
                    photoUrl = image.getFilePath();
                    selectPhotoDialog.dismiss();
                    break;
                case 10007:
                    // Player-list reply, which fills mList and the captain wheel's names.
                    RspPlay data = (RspPlay) msg.obj;
                    dealData(data);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_info_edit);

        // Must follow setContentView so that the finder can resolve the layout ids.
        ButterKnife.inject(this);
        mList = new ArrayList<>();
        mSelectPath = new ArrayList<>();
        mUpSelectPath = new ArrayList<>();
        provinceList = new ArrayList<Province>();
        cityList = new ArrayList<>();
        townList = new ArrayList<>();

        teamCityList = new ArrayList<>();
        teamCityCodeList = new ArrayList<>();

        provinces = new ArrayList<>();
        // Builds the province tree from the JSON string bundled in CityData; provinceList then
        // holds the tree that the city dialog reads.
        Gson gson = new Gson();
        provinces = gson.fromJson(CityData.GetCityList(), new TypeToken<ArrayList<Province>>()
        {
        }.getType());
        provinceList.addAll(provinces);

        // setDefaultValue writes to the injected views and to teamCityList and teamCityCodeList,
        // so it has to run after the injection and list setup above.
        setDefaultValue();
        initListner();
        loadData();
        initAddDialog();
    }

    private void setDefaultValue() {
        // The Intent must carry a Body under "data"; otherwise the getters below fail with a
        // NullPointerException.
        responseBean = (TeamIndexResponseBean.Body) getIntent().getSerializableExtra("data");
        teamId = responseBean.getTeamId();
        photoUrl = responseBean.getTeamLogo();
        capainName = responseBean.getCaptainName();
        playerName = capainName;
        teamName = responseBean.getTeamName();
        cityName = responseBean.getTeamCity();
        cityCode = responseBean.getCityCode();
        // Keeps the first 10 characters of the create time; a value shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        createTime = responseBean.getCreateTime().substring(0,10);
        captainId = responseBean.getCaptainId();
        ImageUtils.displayUserImage(photoUrl,mIvTeamPic);
        mEtCaptainName.setText(capainName);
        mEtTeamName.setText(teamName);
        mTvCity.setText(cityName);
        mCreateTimeView.setText(createTime);

        // Splits the display name on spaces and pads it to three parts so that indices 0 to 2
        // exist. For example, "A B" becomes A, B and one blank; an empty name gives one blank part
        // and then two more. Any parts past the third are ignored.
        String[] s = cityName.split(" ");
        for (String s1:s) {
            teamCityList.add(s1);
        }

        if (teamCityList.size() > 0){
            if (teamCityList.size() == 1){
                teamCityList.add(1,"");
                teamCityList.add(2,"");
            }else if(teamCityList.size() == 2){
                teamCityList.add(2,"");
            }

            strPro = teamCityList.get(0);
            strCity = teamCityList.get(1);
            strTown = teamCityList.get(2);
        }

        // The '|' is escaped because split takes a regex. The code is padded the same way as the
        // name, so "X|Y" yields X, Y and a blank, assigned to proId, cityId and townId in that
        // order.
        String[] s2 = cityCode.split("\\|");
        for (String s3:s2) {
            teamCityCodeList.add(s3);
        }

        if (teamCityCodeList.size() > 0){
            if (teamCityCodeList.size() == 1){
                teamCityCodeList.add(1,"");
                teamCityCodeList.add(2,"");
            }else if(teamCityCodeList.size() == 2){
                teamCityCodeList.add(2,"");
            }

            proId = teamCityCodeList.get(0);
            cityId = teamCityCodeList.get(1);
            townId = teamCityCodeList.get(2);
        }

    }

    private void initAddDialog() {

        // The album option asks MultiImageSelectorActivity for one image in mode 0 with the camera
        // button shown, and closes this dialog; the cancel option only closes it.
        selectPhotoDialog = new SelectPhotoDialog(this, R.style.MyDialogStyleBottom, new SelectPhotoDialog.SelectPhotoListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_teke_picture://选取相册图片
                        if (mSelectPath != null && !mSelectPath.isEmpty()) {
                            mSelectPath.clear();
                        }
                        int maxNum = 1;
                        int selectedMode = 0;
                        boolean showCamera = true;
                        Intent intent = new Intent(TeamInfoEditAcivity.this, MultiImageSelectorActivity.class);
                        // show_camera为TRUE时是显示拍照按钮，反之则不显示
                        intent.putExtra("show_camera", showCamera);
                        // max_select_count是最多选择的图片数
                        intent.putExtra("max_select_count", maxNum);
                        // select_count_mode是选择模式，单选或多选
                        intent.putExtra("select_count_mode", selectedMode);
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent.putExtra("default_list", mSelectPath);
                        }
                        // The pick comes back to onActivityResult under REQUEST_IMAGE.
                        TeamInfoEditAcivity.this.startActivityForResult(intent, REQUEST_IMAGE);
                        selectPhotoDialog.dismiss();
                        break;
                    case R.id.tv_cancel_exit:
                        selectPhotoDialog.dismiss();
                        break;
                }

            }
        });
    }

    private void initListner() {
        mFlBack.setOnClickListener(this);
        mTvFinish.setOnClickListener(this);
        mLlEdirPic.setOnClickListener(this);
        mLlSelect.setOnClickListener(this);
        mCreateTimeView.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
    }
    /**
     * The team and member IDs come from DataHelper's stored values, not from responseBean; the
     * reply reaches handler as an RspPlay under what 10007.
     */
    private void loadData() {
        ReqPlayerList request = new ReqPlayerList();
        ReqHeader header = new ReqHeader();
        Teams body = new Teams();
        header.setServicename("getplayerlistbyteamid");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        request.setHeader(header);
        request.setBody(body);
        new RequestRev(this,handler).getPlayerList(request);
    }
    /**
     * mList is replaced, while names are appended to players, so the two line up index for index
     * after the first reply.
     */
    private void dealData(RspPlay data) {
        mList.clear();
        mList.addAll(data.getMatchList());
        if (data.getMatchList().size() > 0){
            for (int i=0;i<data.getMatchList().size();i++){
                players.add(data.getMatchList().get(i).getPlayerName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.ll_teamInfoEdit_pic:
                // When the permission is missing, the prompt is shown and the dialog is not
                // opened; doNext only shows a toast, so the user has to tap again once permission
                // is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE);
                } else {
                    displayBottomDialog(selectPhotoDialog);
                }
                break;
            case R.id.et_teamInfo_teamCity:
                dialogShow();
                break;
            case R.id.et_teamInfo_time:
                Intent intent = new Intent(this, ChooseTimeActivity.class);
                // The chosen date is read in onActivityResult when the resultCode is 16, from the
                // "date" extra.
                startActivityForResult(intent, 16);
                break;
            case R.id.ll_selcet:
                showDialoig();
                break;
            case R.id.tv_teamInfoEdit_finish:
                upLoadData();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Reports the outcome of the WRITE prompt with a toast; it takes no other action.
     */
    private void doNext(int requestCode, int[] grantResults) {

        if (requestCode == WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "\u6743\u9650\u8c03\u7528\u6210\u529f\uff01");
            } else {
                ToastUtil.show(this, "\u6743\u9650\u8c03\u7528\u5931\u8d25\uff01");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // mUpSelectPath is cleared first, so the loop below uploads only the current pick.
            mSelectPath = data.getStringArrayListExtra("select_result");
            mUpSelectPath.clear();
            for (String imagePath : mSelectPath) {
                String photos = "file://" + imagePath;
                mUpSelectPath.add(photos);
            }


            // For each pick, the image is compressed into imageUri, shown in the logo view, then
            // uploaded. photoUrl changes only when the 10086 reply arrives, so pressing Finish
            // before that reply sends the old logo.
            for (int i = 0; i < mUpSelectPath.size(); i++) {
                imageUri=ImageUtils.compressWithBase64(mUpSelectPath.get(i).replace("file://",""));
                ImageUtils.displayUserImage(mUpSelectPath.get(i),mIvTeamPic);
                upPhoto(imageUri);
            }

        }
        // 保存日期
        if (resultCode == 16)
            mCreateTimeView.setText(data.getStringExtra("date"));
    }

    //    利用BitmapFactory的decodeByteArray方法把字节数组转换为java位图对象
    public static Bitmap getPicFromBytes(byte[] bytes,
                                         BitmapFactory.Options opts) {
        // Returns null when bytes is null; the decode options are optional.
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                        opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    // 此方法主要用于将传入的输入流转换为byte数组
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Copies the stream in 1024-byte chunks until read returns -1, then closes both streams
        // and returns the bytes it collected.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

    /**
     * The date, name and city text are read from the views, while the logo, captainId and cityCode
     * come from fields set by the upload reply and the two dialogs. The reply arrives as a
     * TeamIndexResponseBean under what 16.
     */
    private void upLoadData() {
        TeamIndexRequestBean bean=new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header=new TeamIndexRequestBean.Header();
        header.setServicename("updateteaminfo231");
        TeamIndexRequestBean.Body body=new TeamIndexRequestBean.Body();
        body.setTeamId(teamId);
        body.setCreateTime(mCreateTimeView.getText().toString());
        body.setTeamLogo(photoUrl);
        body.setCaptainId(captainId);
        body.setTeamName(mEtTeamName.getText().toString());
        body.setCityCode(cityCode);
        body.setTeamCity(mTvCity.getText().toString());
        bean.setHeader(header);
        bean.setBody(body);
        HttpHelper.requestServer(this, handler, bean,TeamIndexResponseBean.class);
    }
    /**
     * The body is built from the imageUri field with file type "png", and the reply arrives as an
     * Image under what 10086.
     */
    private void upPhoto(String file){
        ReqImageData bean=new ReqImageData();
        ReqHeader header=new ReqHeader();
        Image image=new Image();
        image.setFileData(imageUri);
        image.setFileType("png");
        header.setServicename("uploadpic");
        bean.setHeader(header);
        bean.setBody(image);
        new RequestRev(this,handler).uploadImage(bean);
    }

    /**
     * Shows the captain wheel; a confirm sets the displayed name and captainId, and a cancel
     * leaves both unchanged.
     */
    private void showDialoig() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_player, null);
        final TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        final PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);

        //dialog效果
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(85/100f);
        mTvSure.setAlpha(85/100f);
        dialog.show();

        //下面的代码相当于获取了getApplicationContext()
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置宽度为1时为屏幕宽度，更改该值宽度变小
        lp.width = dm.widthPixels / 1;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        //填充数据
        mPvPrivence.setData(players);
        // Selects the entry equal to playerName, falling back to 0. For example, with players A,
        // B, C and playerName C, index 0 is set twice and then index 2, after which the loop
        // breaks.
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).equals(playerName  )) {
                mPvPrivence.setSelected(i);
                break;
            } else
                mPvPrivence.setSelected(0);
        }
        // 滚轮 选中监听
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                playerName = text;
            }
        });
        // 确定
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // captainId becomes the user ID of the last player whose name matches; if none
                // match, it keeps its previous value.
                mEtCaptainName.setText(playerName);
                for (int i=0;i<mList.size();i++){
                    if (mList.get(i).getPlayerName().equals(playerName)){
                        captainId = mList.get(i).getUserID();
                    }
                }
                dialog.dismiss();
            }
        });
        // 取消
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 　　* 弹窗
     */
    private void dialogShow() {
        // Shows the three-wheel city picker. A confirm writes the chosen names into mTvCity and
        // rebuilds proId, cityId, townId and cityCode from the tree.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null);
        final TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        final PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        final PickView mPvCity = (PickView) view.findViewById(R.id.city);
        final PickView mPvTown = (PickView) view.findViewById(R.id.town);

        //dialog效果
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(85 / 100f);
        mTvSure.setAlpha(85 / 100f);
        dialog.show();

        //下面的代码相当于获取了getApplicationContext()
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();

        final List<String> priv = new ArrayList<String>();
        final List<String> city = new ArrayList<String>();
        final List<String> town = new ArrayList<String>();
        // The wheels open on the first province, that province's first city and that city's towns.
        // cityList and townList are reset to match, so a confirm without any scrolling can still
        // look up IDs. This needs the first province to have at least one city.
        for (int i=0;i<provinceList.size();i++){
            priv.add(provinceList.get(i).getText());
        }
        //第一个省下的所有城市
        for (int j = 0; j < provinceList.get(0).getChildren().size(); j++) {
            city.add((provinceList.get(0)).getChildren().get(j).getText());
        }
        cityList.clear();
        cityList.addAll(provinceList.get(0).getChildren());
        townList.clear();
        townList.addAll(provinceList.get(0).getChildren().get(0).getChildren());
        //第一个城市下的区县
        for (int k = 0; k < (provinceList.get(0).getChildren().get(0)).getChildren().size(); k++) {
            town.add((provinceList.get(0).getChildren().get(0).getChildren().get(k)).getText());
        }
        mPvPrivence.setData(priv);
        mPvPrivence.setSelected(0);
        mPvCity.setData(city);
        mPvCity.setSelected(0);
        mPvTown.setData(town);
        mPvTown.setSelected(0);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置宽度为1时为屏幕宽度，更改该值宽度变小
        lp.width = dm.widthPixels / 1;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Rebuilds cityList from the chosen province and townList from its first city,
                // then points both wheels at index 0 and the names at those first entries.
                isProChanged = true;
                strPro = text;
                //城市集合
                cityList.clear();
                //区的集合
                townList.clear();
                city.clear();
                town.clear();
                for (int i = 0; i < provinceList.size(); i++) {
                    if (provinceList.get(i).getText().equals(strPro)) {
                        cityList.addAll(provinceList.get(i).getChildren());
                    }
                }
                //城市集合显示出弹窗中的城市
                for (int k = 0; k < cityList.size(); k++) {
                    city.add(cityList.get(k).getText());
                }
                //城市的集合中选中一个城市，获取该城市下区的集合
                if (cityList.size() > 0) {
                    for (int p = 0; p < cityList.size(); p++) {
                        if (cityList.get(p).getText().equals(city.get(0))) {
                            if (cityList.get(p).getChildren() != null && !(cityList.get(p).getChildren().equals(""))) {
                                townList.addAll(cityList.get(p).getChildren());
                            }
                        }
                    }
                    //若果区的集合中有区的数据则显示，否则不显示
                    if (townList.size() > 0) {
                        for (int m = 0; m < townList.size(); m++) {
                            town.add(townList.get(m).getText());
                        }
                    }
                }
                mPvCity.setData(city);
                mPvCity.setSelected(0);
                mPvTown.setData(town);
                mPvTown.setSelected(0);
                // Assumes the chosen province has at least one city; strTown falls back to a blank
                // when the first city has no towns.
                strCity = city.get(0);
                strTown = town.size() > 0 ? town.get(0) : "";

            }
        });

        mPvCity.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Reloads the towns of the chosen city. When there are none, a single blank entry
                // keeps the town wheel from being empty.
                strCity = text;
                isCityChanged = true;
                if (cityList.size() > 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        if (cityList.get(i).getText().equals(strCity)) {
                            townList.clear();
                            town.clear();
                            if (cityList.get(i).getChildren() != null && !cityList.get(i).getChildren().equals("")) {
                                townList.addAll(cityList.get(i).getChildren());
                            }
                        }
                    }
                    for (int k = 0; k < townList.size(); k++) {
                        town.add(townList.get(k).getText());
                    }
                }

                if (town.size() > 0) {
                    strTown = town.get(0);
                } else {
                    // A blank entry keeps the town wheel from being empty when a city has no
                    // towns; strTown is then cleared.
                    strTown = "";
                    town.add("");
                }
                mPvTown.setData(town);
                mPvTown.setSelected(0);

            }
        });

        mPvTown.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                isTownChanged = true;
                strTown = text;
            }
        });
        // 确定
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the province wheel was never moved, a fixed province name is used. Within
                // that case, a fixed city name is used unless the city moved, and a fixed town
                // name is used unless the town moved. For example, scrolling only the town keeps
                // strTown, takes the defaults for the province and city, and clears isTownChanged.
                if (!isProChanged){
                    strPro = "\u5317\u4eac\u5e02";
                    if (isCityChanged){
                        isCityChanged = false;
                    }else {
                        strCity = "\u5317\u4eac\u5e02";
                        if (isTownChanged){
                            isTownChanged = false;
                        }else {
                            strTown = "\u5168\u5e02";
                        }
                    }
                }else {
                    isProChanged = false;
                }
                cityName = strPro +" "+ strCity +" "+strTown;
                mTvCity.setText(cityName);
                // priv is built from provinceList in the same order, so indexing provinceList with
                // priv's size stays in range.
                if (priv.size() > 0) {
                    for (int k=0;k<priv.size();k++){
                        if (strPro.equals(provinceList.get(k).getText())){
                            proId = provinceList.get(k).getValue();
                        }
                    }
                }
                if (city.size() > 0) {
                    for (int n=0;n<cityList.size();n++){
                        if (strCity.equals(cityList.get(n).getText())){
                            cityId = cityList.get(n).getValue();
                        }
                    }
                }
                // "0" marks that no town matched. The first matching town wins, otherwise the
                // value stays "0". For example, cityId X with townId Y gives "X|Y", and with no
                // matching town the code is just "X".
                townId = "0";
                if (town.size() > 0) {
                    for (int m=0;m<townList.size();m++){
                        if (strTown.equals(townList.get(m).getText())){
                            townId = townList.get(m).getValue();
                            break;
                        }else {
                            townId = "0";
                        }
                    }
                }
                if (!townId.equals("0")){
                    cityCode = cityId+"|"+townId;
                }else {
                    cityCode = cityId;
                }
                dialog.dismiss();
            }
        });

        // 取消
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
