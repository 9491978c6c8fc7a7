/*
 * Shows one saved tactic of the current team and offers sharing, deletion and editing. onResume
 * calls loadData, which sends a getmytacticdetail request. Its JSON reply arrives at the handler
 * as message 10000, Gson parses it into the tactics field, and dealData renders it and records
 * imageUrl for sharing. Delete goes through a confirmation dialog to deleteTactics, whose reply
 * 10001 shows a toast and closes the screen. Edit passes the last loaded tactics and tacticId to
 * MyTacticsEditActivity, and because loading happens in onResume, returning from that screen
 * reloads the detail.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ShareMethod;
import com.ixrevik.utils.ToastUtil;

public class MyTacticsDetailActivity extends BaseActivity implements
        View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.right)
    FrameLayout mFlRight;
    @InjectView(R.id.iv_right_image)
    ImageView mIvRightImage;
    @InjectView(R.id.tv_text)
    TextView mTvType;
    @InjectView(R.id.iv_mytactics_photo)
    ImageView mIvPhoto;
    @InjectView(R.id.tv_mytactics_remark)
    TextView mTvRemark;
    @InjectView(R.id.bt_delete)
    Button mBtDelete;
    @InjectView(R.id.bt_edit)
    Button mBtEdit;
    /**
     * Set from the intent in onCreate before the first onResume, so every request carries it; it
     * is null if the extra is absent.
     */
    private String tacticId = "";

    private ChooseDialog receiveDialog;
    private ShareDialog shareDialog;
    /**
     * Starts empty and is replaced by each detail reply; the edit button passes whatever is held
     * at the moment of the click.
     */
    private Tactics tactics = new Tactics();
    /**
     * Holds the thumbnail URL stored by the latest dealData call; every share target reads it at
     * click time.
     */
    private String imageUrl = "";
    private String shareDesc;
    /**
     * Passed unchanged to every ShareMethod built in the share dialog.
     */
    private int shareType = 2;

    /**
     * Runs on the main thread, so both cases can update views or finish the activity directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    Object o = msg.obj;

                    Gson gson = new Gson();
                    // msg.obj is turned back into text and parsed. Gson leaves unmatched Tactics
                    // fields unset and throws on malformed JSON.
                    tactics = gson.fromJson(o.toString(), Tactics.class);
                    dealData(tactics);
                    break;
                case 10001:
                    ToastUtil.show(MyTacticsDetailActivity.this, "删除成功！");
                    finish();
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytactics_detail);
        ButterKnife.inject(this);
        // The right-hand header slot is shown with the share icon, and a click on it opens the
        // share dialog.
        mFlRight.setVisibility(View.VISIBLE);
        mIvRightImage.setVisibility(View.VISIBLE);
        mIvRightImage.setImageResource(R.mipmap.share_adver);
        initListener();
        tacticId = getIntent().getStringExtra("tacticId");
        // Both dialogs are built once here and reused on every click; their listeners dismiss them
        // through the fields that hold them.
        init();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void init() {
        String message = "确定删除吗？";

        receiveDialog = new ChooseDialog(this, R.style.MyDialogStyle,
                new ChooseDialog.ChooseListener() {

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancel_exit:
                                receiveDialog.dismiss();

                                break;
                            // The dialog is dismissed before the delete request is sent.
                            case R.id.sure_exit:
                                receiveDialog.dismiss();
                                deleteTactics();
                                break;

                            default:
                                break;
                        }
                    }

                }, message);

        shareDialog = new ShareDialog(this, R.style.MyDialogStyle,
                new ShareDialog.SharedListener() {

                    @Override
                    public void shared(View v) {
                        switch (v.getId()) {
                            case R.id.cancel_exit:
                                shareDialog.dismiss();
                                break;
                            // Each share target builds its own ShareMethod with the fixed
                            // shareType and the current imageUrl, so it shares the latest loaded
                            // thumbnail.
                            case R.id.wechat:
                                ShareMethod share1 = new ShareMethod(
                                        MyTacticsDetailActivity.this, shareType,
                                        null, null, null, imageUrl);
                                share1.share_WeChat_Img();
                                shareDialog.dismiss();
                                break;
                            case R.id.wechat_circle:
                                ShareMethod share2 = new ShareMethod(
                                        MyTacticsDetailActivity.this, shareType,
                                        null, null, null, imageUrl);
                                share2.share_WeChatCircle_Img();
                                shareDialog.dismiss();
                                break;
                            case R.id.qqFriend:
                                ShareMethod share3 = new ShareMethod(
                                        MyTacticsDetailActivity.this, shareType,
                                        null, null, null, imageUrl);
                                share3.share_QQ();
                                shareDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }

                }, true);
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mFlRight.setOnClickListener(this);
        mBtDelete.setOnClickListener(this);
        mBtEdit.setOnClickListener(this);
    }

    private void loadData() {
        ReqTactics bean = new ReqTactics();
        Tactics body = new Tactics();
        ReqHeader header = new ReqHeader();
        // Detail and delete requests differ only in service name and reply code; both carry
        // tacticId, team id and member id.
        header.setServicename("getmytacticdetail");
        body.setTacticId(tacticId);
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        // 10000 is the code the handler parses as a detail reply; it replaces tactics and redraws
        // the screen.
        new LoadDataUtils(this, handler, 10000, true)
                .requestData(bean);
    }

    private void dealData(Tactics data) {
        mTvTitle.setText(data.getTacticName());
        // Example: player type "5" and description "X" give "5人制:X".
        mTvType.setText(data.getPlayerType() + "人制:" + data.getPlayerTypeDesc());
        imageUrl = data.getTacticThumb();
        shareDesc = "战术名：" + data.getTacticName() + "几人制：" + data.getPlayerTypeDesc();
        ImageUtils.displayLoadMatchImage(imageUrl, mIvPhoto);
        mTvRemark.setText(data.getRemark());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                displayBottomDialog(shareDialog);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_delete:
                displayDialog(receiveDialog);
                break;
            case R.id.bt_edit:
                // The tactic is passed as a Serializable extra together with its id.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tactics", tactics);
                intent.putExtras(bundle);
                intent.putExtra("tacticId", tacticId);
                intent.setClass(this, MyTacticsEditActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void deleteTactics() {
        ReqTactics bean = new ReqTactics();
        Tactics body = new Tactics();
        ReqHeader header = new ReqHeader();
        header.setServicename("deletemytactic");
        body.setTacticId(tacticId);
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        // 10001 makes the handler show the success toast and close this screen.
        new LoadDataUtils(this, handler, 10001, true)
                .requestData(bean);
    }
}
