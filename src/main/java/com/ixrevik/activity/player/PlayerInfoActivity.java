/*
 * Shows and edits one team member's profile: photo, name, shirt number, birth year, height,
 * weight, preferred positions, admin flag and phone number. onCreate reads memberId from the
 * intent and asks for the profile; handler applies the loaded Players through setData(Players).
 * Saving branches on whether memberId is the logged-in member. On one's own profile, an opened
 * phone panel requires SMS code verification before handler's case 256 sends the update; another
 * player's profile goes straight to uploadPlayerInfo, whose reply lands on mHandler. The photo
 * upload, the position screen and the three picker dialogs feed picUrl, userPosition and the text
 * fields that both update paths read.
 */
package com.ixrevik.activity.player;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TacticsTagAdapter;
import com.ixrevik.bean.GetCodeRequestBean;
import com.ixrevik.bean.Image;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.PlayerLocation;
import com.ixrevik.bean.Players;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqImageData;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.UpdataPlayer;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.dialog.SelectPhotoDialog;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.imageSelector.MultiImageSelectorActivity;
import com.ixrevik.network.GetCodeMethod;
import com.ixrevik.network.RequestRev;
import com.ixrevik.network.VerifyCodeMethod;
import com.ixrevik.update.setting.PersonalLocatorActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the picker dialog most recently built by dialogShow, so that its confirm and cancel
     * buttons can dismiss it.
     */
    private Dialog dialog;
    /**
     * Mirrors the admin toggle through its change listener. Both update paths send "1" when it is
     * true and "0" otherwise.
     */
    private boolean isCheck;
    private List<String> heightList, weightList, yearList;
    /**
     * True while the phone-change panel is expanded; each tap on ll_player_info_up flips it.
     */
    private boolean isUp = false;
    private ArrayList<String> mSelectPath, mUpSelectPath;
    /**
     * role is "1" or "0", derived from isCheck in uploadData. imageUri holds the string
     * ImageUtils.compressWithBase64 produced for the last chosen image. picUrl is the picture path
     * sent with updates. isActivite is the loaded player's active flag, compared against "1".
     */
    private String selectInfo, role, memberId, imageUri, picUrl, isActivite;
    /**
     * Request code for the image picker, matched together with resultCode -1 in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    public static final int P_CAMERA = 1; //拍照
    public static final int P_ZOOM = 2; //缩放
    public static final int P_RESULT = 3; //结果
    private List<PlayerLocation> locationList;
    private SelectPhotoDialog selectPhotoDialog;
    private TacticsTagAdapter locationAdapter;
    //判断是否发送过验证码
    private boolean isSendMes = false;
    /**
     * Request code for the storage permission; doNext reacts only to results carrying this code.
     */
    private static final int WRITE = 100;
    /**
     * Three-second timer started after the points dialog opens; when it finishes it closes that
     * dialog and the screen.
     */
    private TimeCounts mTime;
    private ToastDialog toastDialog;
    //擅长位置的id，逗号分隔
    private String userPosition = "";

    /**
     * Receives the replies of the requests started with it, keyed by msg.what, and runs on the
     * main thread, so it may touch views directly. Each msg.obj is cast to the type its case
     * expects: Players for 111, Image for 10086, PlayerData for 113.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    Players players = (Players) msg.obj;
                    // Case 111 applies a loaded profile; setData(Players) reads memberId, which
                    // onCreate sets before loadData starts the request.
                    setData(players);
                    break;
                case 10001:
                    ToastUtil.show(PlayerInfoActivity.this, "删除成功！");
                    finish();
                    break;
                case 10086:
                    Image image = (Image) msg.obj;
                    // The returned file path becomes picUrl, so the next update sends the new
                    // photo. Only on one's own profile is the locally cached picture replaced,
                    // with "!wh200" appended to the path.
                    picUrl = image.getFilePath();
                    if (memberId.equals(DataHelper.getMemberId(PlayerInfoActivity.this))) {
                        DataHelper.setUserPic(PlayerInfoActivity.this, picUrl + "!wh200");
                    }
                    selectPhotoDialog.dismiss();
                    break;
                case 256:
                    // Case 256 continues the own-profile save after uploadData sent the code
                    // check, posting the update that includes the new phone.
                    uploadDataNewNo();
                    break;
                case 17:
                    ToastUtil.show(PlayerInfoActivity.this, "短信已发送，请注意查收！");
                    // isSendMes is also set when the phone panel is expanded, so the code
                    // requirement in uploadData applies whether or not this message arrives.
                    isSendMes = true;
                    break;
                case 113:
                    PlayerData data = (PlayerData) msg.obj;
                    // The checks run in a fixed order. A phone already bound to another user is
                    // rejected first. Next, a false isUpdateSuccess shows the message about a team
                    // needing at least one administrator. Only isSuccess 1 together with infoType
                    // 3 counts as a successful save.
                    if (data.isUser()) {
                        ToastUtil.show(PlayerInfoActivity.this, "该手机号码已被绑定！");
                    } else {
                        if (data.isUpdateSuccess()) {
                            if (data.getReturnInfo().getIsSuccess() == 1 && data.getReturnInfo().getInfoType() == 3) {
                                // With zero account and zero team points the screen closes at
                                // once. Any awarded points open the points dialog instead, and
                                // mTime closes the screen three seconds later.
                                if (data.getReturnInfo().getInfoMsg().getAccountPoint() == 0 && data.getReturnInfo().getInfoMsg().getTeamPoint() == 0) {
                                    // This handler serves the own-profile save path. On a success
                                    // with no points awarded, the locally cached role is set to
                                    // the saved role before closing.
                                    DataHelper.setUserRole(PlayerInfoActivity.this, role);
                                    ToastUtil.show(PlayerInfoActivity.this, "个人信息修改成功！");
                                    finish();
                                } else {
                                    showToastDialog(data.getReturnInfo().getInfoMsg().getTitle(), data.getReturnInfo().getInfoMsg().getTeamPoint(), data.getReturnInfo().getInfoMsg().getAccountPoint(), data.getReturnInfo().getInfoMsg().getMsg());
                                }
                            } else {
                                ToastUtil.show(PlayerInfoActivity.this, "个人信息修改失败！");
                            }
                        } else {
                            ToastUtil.show(PlayerInfoActivity.this, "一个球队至少应有一个管理员！");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.inject, otherwise the required view lookups
        // find nothing and fail.
        setContentView(R.layout.activity_player_info);
        ButterKnife.inject(this);
        // The lists are created before setData() fills the picker values and before any result can
        // refill locationList.
        yearList = new ArrayList<>();
        heightList = new ArrayList<>();
        weightList = new ArrayList<>();
        mSelectPath = new ArrayList<>();
        mUpSelectPath = new ArrayList<>();
        locationList = new ArrayList<>();
        setData();
        Intent intent = getIntent();

        mLlTip.setVisibility(View.GONE);
        // memberId must be present in the intent; every own-profile check in this class calls
        // memberId.equals, so a missing extra would throw.
        memberId = intent.getStringExtra("memberId");
        if (memberId.equals(DataHelper.getMemberId(PlayerInfoActivity.this))) {
            mBtDelete.setVisibility(View.GONE);
        }
        // The role row and its divider are shown only when the cached role of the logged-in user
        // is "1".
        if (DataHelper.getUserRole(PlayerInfoActivity.this).equals("1")) {
            mLlIsUseRole.setVisibility(View.VISIBLE);
            mVRole.setVisibility(View.VISIBLE);
        } else {
            mLlIsUseRole.setVisibility(View.GONE);
            mVRole.setVisibility(View.GONE);
        }
        // Listeners are attached before loadData, so when setData(Players) calls setChecked with
        // the loaded role, the change listener updates isCheck as well.
        initListener();
        loadData();
        // time locks the get-code button for 60 s with one tick per second; mTime counts the 3 s
        // before the screen closes after the points dialog.
        time = new TimeCount(60000, 1000);
        mTime = new TimeCounts(3000, 1000);
        // The photo dialog is built once here and reused on every tap of ll_photo.
        initAddDialog();
    }

    private TimeCount time;
    @InjectView(R.id.et_playerinfo_name)
    EditText mEtPlayerName;
    @InjectView(R.id.tv_player_info_phone)
    TextView mTvPlayerPhone;
    @InjectView(R.id.iv_player_infor_show)
    ImageView mIvInfoShow;
    @InjectView(R.id.et_biryhday)
    TextView mEtBirth;
    @InjectView(R.id.et_height)
    TextView mEtHeight;
    @InjectView(R.id.et_weight)
    TextView mEtWeight;
    @InjectView(R.id.et_playerinfo_newphone)
    EditText mEtNewPhone;
    @InjectView(R.id.et_playerinfo_code)
    EditText mEtCode;
    @InjectView(R.id.et_playerinfo_clotnum)
    EditText mEtPlayerColthNum;
    @InjectView(R.id.tv_first_tip)
    TextView mTvFirstTip;
    @InjectView(R.id.tv_second_tip)
    TextView mTvSecondTip;
    @InjectView(R.id.ll_player_info_up)
    LinearLayout mLlUp;
    @InjectView(R.id.ll_new_info)
    LinearLayout mLlShowData;
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.imgYearlyDataPlayerIcon)
    CircularImage mIvPlayerPic;
    @InjectView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @InjectView(R.id.bt_playerinfo_getcode)
    TextView mTvGetCode;
    @InjectView(R.id.sw_playerinfo_check)
    ToggleButton mStCheck;
    @InjectView(R.id.button)
    Button mBtSure;
    @InjectView(R.id.deletePlayer)
    Button mBtDelete;
    @InjectView(R.id.ll_tip)
    LinearLayout mLlTip;
    @InjectView(R.id.ll_get_msg_code)
    LinearLayout mLlMsgCode;
    @InjectView(R.id.ll_phone_change)
    LinearLayout mLlPhoneChange;
    @InjectView(R.id.rl_player_location)
    RelativeLayout mRlGoodAt;
    @InjectView(R.id.tv_no_location)
    TextView mTvNoLocation;
    @InjectView(R.id.ll_isUserRole)
    LinearLayout mLlIsUseRole;
    @InjectView(R.id.view_role)
    View mVRole;
    @InjectView(R.id.ll_sure)
    LinearLayout mLlSure;
    @InjectView(R.id.gv_good_at)
    MyGridView mGvGoodAt;

    private void initAddDialog() {
        // The take-picture entry clears the previous selection, opens the picker for at most one
        // image with the camera offered, and closes this dialog. The chosen image returns to
        // onActivityResult under REQUEST_IMAGE.
        selectPhotoDialog = new SelectPhotoDialog(this, R.style.MyDialogStyleBottom, new SelectPhotoDialog.SelectPhotoListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // 打开图片选择（可拍照）
                    case R.id.tv_teke_picture:
                        if (mSelectPath != null) {
                            if (!mSelectPath.isEmpty()) {
                                mSelectPath.clear();
                            }
                        }
                        int selectCount = 1;
                        int selectedMode = 0;
                        boolean showCamera = true;
                        Intent intent = new Intent(PlayerInfoActivity.this, MultiImageSelectorActivity.class);
                        intent.putExtra("show_camera", showCamera);
                        intent.putExtra("max_select_count", selectCount);
                        intent.putExtra("select_count_mode", selectedMode);
                        if (mSelectPath != null && mSelectPath.size() > 0) {
                            intent.putExtra("default_list", mSelectPath);
                        }
                        startActivityForResult(intent, REQUEST_IMAGE);
                        selectPhotoDialog.dismiss();
                        break;
                    case R.id.tv_cancel_exit:
                        selectPhotoDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fills the views from a loaded profile and chooses the phone tips in three cases: one's own
     * profile, another player who is active ("1"), or another player who is not yet active.
     * isActivite saved here later decides which phone rows the expanded panel shows for other
     * players.
     */
    private void setData(Players data) {
        isActivite = data.getIsActive();
        if (memberId.equals(DataHelper.getMemberId(PlayerInfoActivity.this))) {
            mTvSecondTip.setVisibility(View.VISIBLE);
            mTvFirstTip.setText("修改手机号将影响您的所有球队!");
            mTvSecondTip.setText("修改手机号将变更登陆账号!");
        } else {
            if (isActivite.equals("1")) {
                mTvFirstTip.setText("该用户已激活APP；只能用户自行修改！");
                mTvSecondTip.setVisibility(View.GONE);
            } else {
                mTvFirstTip.setText("该球员尚未激活APP；请赶紧让他注册并继承属于他的数据吧！");
                mTvSecondTip.setText("修改后，该球员的数据将绑定到新手机号!");
                mTvSecondTip.setVisibility(View.VISIBLE);
            }
        }
        ImageLoader.getInstance().displayImage(data.getUserPic(), mIvPlayerPic);
        mTvPlayerPhone.setText(data.getPhoneNo());
        mEtPlayerName.setText(data.getPlayerName());
        mEtPlayerColthNum.setText(data.getNumber());
        // The suffixes added here are removed again by both update methods; for example, a height
        // of 175 shows as "175cm" and is sent back as "175".
        mEtBirth.setText(data.getBirthYear() + "年");
        mEtHeight.setText(data.getHeight() + "cm");
        mEtWeight.setText(data.getWeight() + "kg");
        if (data.getUserRole().equals("1")) {
            mStCheck.setChecked(true);
        } else {
            mStCheck.setChecked(false);
        }
        // picUrl starts as the loaded picture, so a save without a new photo sends the existing
        // one.
        picUrl = data.getUserPic();

        // The list is cleared and refilled in place, because the adapter keeps this same list
        // instance and only gets notified.
        locationList.clear();
        locationList.addAll(data.getUserPosition());
        setLocationAdapter();
    }

    /**
     * 适配器
     */
    private void setLocationAdapter() {
        // The adapter is created on the first non-empty list and only notified afterwards. An
        // empty list hides the grid and shows the no-location text without touching the adapter.
        if (locationList.size() > 0) {
            mGvGoodAt.setVisibility(View.VISIBLE);
            mTvNoLocation.setVisibility(View.GONE);
            if (locationAdapter == null) {
                locationAdapter = new TacticsTagAdapter(PlayerInfoActivity.this, locationList, false);
                mGvGoodAt.setAdapter(locationAdapter);
            } else {
                locationAdapter.notifyDataSetChanged();
            }
        } else {
            mGvGoodAt.setVisibility(View.GONE);
            mTvNoLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹出战绩点的dialog
     **/
    private void showToastDialog(String title, int groupBei, int playerBei, String content) {
        // A new ToastDialog replaces the field on each call. Starting mTime here means the dialog
        // closes and the screen finishes after 3000 ms, whether or not the user dismisses the
        // dialog first.
        toastDialog = new ToastDialog(PlayerInfoActivity.this, R.style.MyDialogStyle, title, groupBei, playerBei, content);
        displayDialog(toastDialog);
        mTime.start();
    }

    /**
     * Routes most clicks to onClick in this class; only the admin toggle has its own listener,
     * which copies the checked state into isCheck.
     */
    private void initListener() {
        mLlUp.setOnClickListener(this);
        mFlBack.setOnClickListener(this);
        mLlShowData.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mBtSure.setOnClickListener(this);
        mStCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCheck = true;
                } else {
                    isCheck = false;
                }
            }
        });
        mLlPhoto.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mLlSure.setOnClickListener(this);
        mEtBirth.setOnClickListener(this);
        mEtHeight.setOnClickListener(this);
        mEtWeight.setOnClickListener(this);
        mRlGoodAt.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // Asks for "getpersonalinfo" with the cached team id and the viewed memberId; handler's
        // case 111 applies a Players result.
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        bean.initData("getpersonalinfo", DataHelper.getTeamId(PlayerInfoActivity.this), memberId);
        RequestRev rev = new RequestRev(PlayerInfoActivity.this, handler);
        rev.getPlayerData(bean);
    }

    /**
     * Both permission callbacks are forwarded to doNext after the base class handles them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * 权限回调
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Only the first grant result is read, because the request asks for a single permission. A
        // grant only shows a toast; the photo dialog opens on the next tap of ll_photo.
        if (requestCode == WRITE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(PlayerInfoActivity.this, "权限调用成功！");
            } else {
                ToastUtil.show(PlayerInfoActivity.this, "权限调用失败！");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered in initListener; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_photo:
                //相册
                if (ContextCompat.checkSelfPermission(PlayerInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PlayerInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, WRITE);
                } else {
                    displayBottomDialog(selectPhotoDialog);
                }

                break;
            case R.id.ll_player_info_up:
                // Collapsing the panel clears isSendMes, so a later own-profile save skips the
                // code check and sends an empty phone. Expanding sets it, so a code becomes
                // mandatory.
                if (isUp) {
                    isUp = false;
                    isSendMes = false;
                    mIvInfoShow.setImageResource(R.mipmap.right);
                    mLlShowData.setVisibility(View.GONE);
                } else {
                    isUp = true;
                    isSendMes = true;
                    mIvInfoShow.setImageResource(R.mipmap.down);
                    mLlShowData.setVisibility(View.VISIBLE);
                    // Own profile shows both the phone and code rows. Another active player ("1")
                    // shows neither. Another inactive player shows the phone row but no code row.
                    // This branch relies on isActivite having been set by a loaded profile.
                    if (memberId.equals(DataHelper.getMemberId(PlayerInfoActivity.this))) {
                        mLlShowData.setVisibility(View.VISIBLE);
                        mLlPhoneChange.setVisibility(View.VISIBLE);
                        mLlMsgCode.setVisibility(View.VISIBLE);
                    } else {
                        if (isActivite.equals("1")) {
                            mLlShowData.setVisibility(View.VISIBLE);
                            mLlPhoneChange.setVisibility(View.GONE);
                            mLlMsgCode.setVisibility(View.GONE);
                        } else {
                            mLlShowData.setVisibility(View.VISIBLE);
                            mLlPhoneChange.setVisibility(View.VISIBLE);
                            mLlMsgCode.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.bt_playerinfo_getcode:
                getCodeMethod();
                break;
            case R.id.et_biryhday:
                // The type argument tells the picker which field to fill: 1 birth year, 2 height,
                // 3 weight.
                dialogShow(yearList, 1);
                break;
            case R.id.et_height:
                dialogShow(heightList, 2);
                break;
            case R.id.et_weight:
                dialogShow(weightList, 3);
                break;
            case R.id.rl_player_location:
                // The current positions travel to the position screen wrapped in a Players. The
                // reply is recognised in onActivityResult by resultCode 1111, not by this request
                // code.
                Intent intent = new Intent(PlayerInfoActivity.this, PersonalLocatorActivity.class);
                Bundle bundle = new Bundle();
                Players players = new Players();
                players.setUserPosition(locationList);
                bundle.putSerializable("data", players);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1111);
                break;
            case R.id.button:
                // The button and ll_sure lead to the same save.
                uploadData();
                break;
            case R.id.ll_sure:
                uploadData();
                break;
            case R.id.deletePlayer:
                //删除该球员
                deletePlayer();
                break;
        }
    }

    /**
     * 滚轮的数据
     */
    private void setData() {
        // Builds the picker values with the same suffixes that the update methods strip: 50 years
        // from 1960 to 2009, 101 heights from 120 to 220, and 131 weights from 20 to 150. The
        // upper bounds are exclusive.
        for (int i = 1960; i < 2010; i++) {
            yearList.add(i + "年");
        }
        for (int k = 120; k < 221; k++) {
            heightList.add(k + "cm");
        }
        for (int n = 20; n < 151; n++) {
            weightList.add(n + "kg");
        }
    }

    /**
     * 获取验证码按钮点击
     */
    private void getCodeMethod() {
        // A number rejected by checked only shows a toast. Otherwise the 60 s lock starts before
        // the "regcode" request is sent, and handler's case 17 confirms the SMS.
        String userPhone = mEtNewPhone.getText().toString().trim();
        if (!checked(userPhone)) {
            ToastUtils.showShort(PlayerInfoActivity.this, "请输入正确的手机号码！");
        } else {
            time.start();
            GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
            getCodeRequestBean.initData("regcode", userPhone);
            Gson gson = new Gson();
            String json = gson.toJson(getCodeRequestBean);
            GetCodeMethod.getCodeMethod(PlayerInfoActivity.this, handler, json);
        }
    }

    /**
     * 删除成员
     */
    private void deletePlayer() {
        // Sends "removeteamplayer" for the viewed memberId in the cached team; handler's case
        // 10001 reports success and closes the screen.
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        bean.initData("removeteamplayer", DataHelper.getTeamId(PlayerInfoActivity.this), memberId);
        RequestRev requestRev = new RequestRev(PlayerInfoActivity.this, handler);
        requestRev.quitTeamPlayer(bean);
    }

    /**
     * 保存更新用户信息
     */
    private void uploadData() {
        // role is computed here and cached after an own-profile save. The requests take the flag
        // straight from isCheck.
        if (isCheck) {
            role = "1";
        } else {
            role = "0";
        }
        // Own profile with the panel open (isSendMes true) needs a non-empty code and a phone
        // accepted by checked; it then sends "verifyregcode", and the update itself follows from
        // case 256. For example, an empty code field stops the save with a toast before any
        // request. With the panel closed the update is sent at once; other players go through
        // uploadPlayerInfo.
        if (memberId.equals(DataHelper.getMemberId(PlayerInfoActivity.this))) {
            if (isSendMes) {
                if (!mEtCode.getText().toString().isEmpty()) {
                    if (checked(mEtNewPhone.getText().toString().trim())) {
                        VerifyCodeRequestBean verifyCodeRequestBean = new VerifyCodeRequestBean();
                        verifyCodeRequestBean.initData("verifyregcode", mEtNewPhone.getText().toString().trim(), mEtCode.getText().toString());
                        Gson gson = new Gson();
                        String json = gson.toJson(verifyCodeRequestBean);
                        VerifyCodeMethod.judgeCode(PlayerInfoActivity.this, handler, json);
                    } else {
                        ToastUtil.show(PlayerInfoActivity.this, "请输入正确的手机号码！");
                    }
                } else {
                    ToastUtil.show(PlayerInfoActivity.this, "请填写短信验证码！");
                }
            } else {
                uploadDataNewNo();
            }
        } else {
            uploadPlayerInfo();
        }
    }

    /**
     * 更新其他球员的信息
     */
    private void uploadPlayerInfo() {
        // Name and number must be non-empty, checked in that order. The logged-in member goes into
        // MemberId and the viewed member into UserId. The new-phone field is sent exactly as
        // typed, empty if left untouched. The reply goes to mHandler, which leaves the locally
        // cached role unchanged.
        UpdataPlayer bean = new UpdataPlayer();
        ReqHeader header = new ReqHeader();
        Players players = new Players();
        header.setServicename("updatepersonalinfo150");
        if (!mEtPlayerName.getText().toString().isEmpty()) {
            players.setPlayerName(mEtPlayerName.getText().toString());
            if (!mEtPlayerColthNum.getText().toString().isEmpty()) {
                players.setPlayerNumber(mEtPlayerColthNum.getText().toString());
                players.setTeamId(DataHelper.getTeamId(PlayerInfoActivity.this));
                players.setMemberId(DataHelper.getMemberId(PlayerInfoActivity.this));
                players.setUserId(memberId);

                players.setBirthYear(mEtBirth.getText().toString().replace("年", ""));
                players.setHeight(mEtHeight.getText().toString().replace("cm", ""));
                players.setWeight(mEtWeight.getText().toString().replace("kg", ""));
                players.setPhoneNoNew(mEtNewPhone.getText().toString());
                players.setUserLocationId(userPosition);
                if (isCheck) {
                    players.setUserRole("1");
                } else {
                    players.setUserRole("0");
                }
                players.setUserPic(picUrl);
                bean.setHeader(header);
                bean.setBody(players);
                RequestRev requestRev = new RequestRev(PlayerInfoActivity.this, mHandler);
                requestRev.updataPlayerInfo(bean);
            } else {
                ToastUtil.show(PlayerInfoActivity.this, "球员编号能不能为空");
            }
        } else {
            ToastUtil.show(PlayerInfoActivity.this, "球员名字能不能为空");
        }
    }

    /**
     * 更新信息，球员编号+手机号
     */
    private void uploadDataNewNo() {
        // Unlike uploadPlayerInfo, the typed phone is sent only while isSendMes is true; otherwise
        // an empty string goes out, so a number typed into a collapsed panel is dropped. The reply
        // goes to handler, whose case 113 also caches role.
        UpdataPlayer bean = new UpdataPlayer();
        ReqHeader header = new ReqHeader();
        Players players = new Players();
        header.setServicename("updatepersonalinfo150");
        if (isSendMes) {
            players.setPhoneNoNew(mEtNewPhone.getText().toString());
        } else {
            players.setPhoneNoNew("");
        }

        if (!mEtPlayerName.getText().toString().isEmpty()) {
            players.setPlayerName(mEtPlayerName.getText().toString());
            if (!mEtPlayerColthNum.getText().toString().isEmpty()) {
                players.setPlayerNumber(mEtPlayerColthNum.getText().toString());
                players.setTeamId(DataHelper.getTeamId(PlayerInfoActivity.this));
                players.setMemberId(DataHelper.getMemberId(PlayerInfoActivity.this));
                players.setUserId(memberId);

                if (isCheck) {
                    players.setUserRole("1");
                } else {
                    players.setUserRole("0");
                }
                players.setUserPic(picUrl);
                players.setBirthYear(mEtBirth.getText().toString().replace("年", ""));
                players.setHeight(mEtHeight.getText().toString().replace("cm", ""));
                players.setWeight(mEtWeight.getText().toString().replace("kg", ""));
                players.setUserLocationId(userPosition);
                bean.setHeader(header);
                bean.setBody(players);
                RequestRev requestRev = new RequestRev(PlayerInfoActivity.this, handler);
                requestRev.updataPlayerInfo(bean);
            } else {
                ToastUtil.show(PlayerInfoActivity.this, "球员编号能不能为空");
            }
        } else {
            ToastUtil.show(PlayerInfoActivity.this, "球员名字能不能为空");
        }
    }

    /**
     * 接收选中的图片+ 上传图片，接收选择的擅长位置
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == -1) {
            // On a successful picker result the intent is read without a null check, so the picker
            // must always return its select_result list.
            mSelectPath = data.getStringArrayListExtra("select_result");
            mUpSelectPath.clear();
            for (String imagePath : mSelectPath) {
                String phot = "file://" + imagePath;
                mUpSelectPath.add(phot);
            }
            for (int i = 0; i < mUpSelectPath.size(); i++) {
                imageUri = ImageUtils.compressWithBase64(mUpSelectPath.get(i).replace("file://", ""));
                ImageUtils.displayUserImage(mUpSelectPath.get(i), mIvPlayerPic);
                upPhoto(imageUri);
            }
        }
        if (data != null && resultCode == 1111) {
            locationList.clear();
            Players player = new Players();
            player = (Players) data.getSerializableExtra("data");
            locationList.addAll(player.getUserPosition());
            setLocationAdapter();
            userPosition = "";
            // Joins the position ids with commas; for example, ids "2" and "5" give "2,5", and an
            // empty list leaves userPosition empty.
            for (int i = 0; i < locationList.size(); i++) {
                if (userPosition.equals("")) {
                    userPosition = locationList.get(i).getPositionId();
                } else {
                    userPosition = userPosition + "," + locationList.get(i).getPositionId();
                }
            }
            Log.e("userPositionId", userPosition);
        }

    }

    /**
     * 上传图片
     */
    private void upPhoto(String file) {
        // The request carries the imageUri field, which onActivityResult assigns just before each
        // call; fileType is fixed to "png". handler's case 10086 takes the returned path.
        ReqImageData bean = new ReqImageData();
        ReqHeader header = new ReqHeader();
        Image image = new Image();
        image.setFileData(imageUri);
        image.setFileType("png");
        header.setServicename("uploadpic");
        bean.setHeader(header);
        bean.setBody(image);
        RequestRev requestRev = new RequestRev(PlayerInfoActivity.this, handler);
        requestRev.uploadImage(bean);
    }

    /**
     * 滚轮选择控件初始化
     */
    private void dialogShow(List<String> mList, final int type) {
        // Builds a new bottom dialog on every call. The wheel starts at index 0 and selectInfo is
        // set to that entry, so confirming without scrolling writes the first value, e.g. "1960年".
        // mList must not be empty, or get(0) throws.
        View view = LayoutInflater.from(this).inflate(R.layout.select_player_info, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        mPvPrivence.setData(mList);
        mPvPrivence.setSelected(0);
        selectInfo = mList.get(0);
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 1/1.05 of the screen, truncated; for example, a 1080 px wide screen gives 1028
        // px.
        lp.width = (int) (dm.widthPixels / 1.05); // 宽度
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                selectInfo = text;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button writes the selection; cancel and outside touches leave
                // the field as it was.
                if (type == 1) {
                    mEtBirth.setText(selectInfo);
                } else if (type == 2) {
                    mEtHeight.setText(selectInfo);
                } else if (type == 3) {
                    mEtWeight.setText(selectInfo);
                }

                dialog.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 获取验证码定时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * Drives the 60 s get-code lock. Each tick disables the button and shows the whole seconds
         * left; for example, 41999 ms shows "等待41秒" because the division truncates. onFinish
         * re-enables the button with the retry text.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText("重新验证");
            mTvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setClickable(false);
            mTvGetCode.setText("等待" + millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * dialog的定时器
     */
    class TimeCounts extends CountDownTimer {
        /**
         * Only onFinish matters; after 3000 ms it dismisses the points dialog and closes the
         * screen. onTick is left empty.
         */
        public TimeCounts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            toastDialog.dismiss();
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    //处理更新球员信息的结果
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // Handles only 113, in the same order as handler's case 113, but without caching role. The
        // saved role belongs to another player, so the logged-in user's cached role must stay as
        // it is.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 113:
                    PlayerData data = (PlayerData) msg.obj;
                    if (data.isUser()) {
                        ToastUtil.show(PlayerInfoActivity.this, "该手机号码已被绑定！");
                    } else {
                        if (data.isUpdateSuccess()) {
                            if (data.getReturnInfo().getIsSuccess() == 1 && data.getReturnInfo().getInfoType() == 3) {
                                if (data.getReturnInfo().getInfoMsg().getAccountPoint() == 0 && data.getReturnInfo().getInfoMsg().getTeamPoint() == 0) {
                                    ToastUtil.show(PlayerInfoActivity.this, "个人信息修改成功！");
                                    finish();
                                } else {
                                    showToastDialog(data.getReturnInfo().getInfoMsg().getTitle(), data.getReturnInfo().getInfoMsg().getTeamPoint(), data.getReturnInfo().getInfoMsg().getAccountPoint(), data.getReturnInfo().getInfoMsg().getMsg());
                                }
                            } else {
                                ToastUtil.show(PlayerInfoActivity.this, "个人信息修改失败！");
                            }
                        } else {
                            ToastUtil.show(PlayerInfoActivity.this, "一个球队至少应有一个管理员！");
                        }
                    }


                    break;
            }
        }
    };
}
