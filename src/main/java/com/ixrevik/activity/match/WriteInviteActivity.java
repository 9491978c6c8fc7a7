/*
 * Lets a team complete an invitation: it shows the match details from the starting Intent, loads
 * the team's players, and collects a deadline, fee, remark, shirt colour and the players to text
 * before submitting. Player data arrives in handler, which marks everyone chosen and passes the
 * list to dealData. Every later selection change also goes through dealData, which rebuilds
 * checkedPlayerLists, the count label and both select icons from the isChoose flags. On send,
 * creatMatch builds nomsgList from unchecked players and submits. supplyHandler then shows a
 * reward dialog for three seconds via TimeCount, or opens CreateMatchSuccessActivity at once.
 */
package com.ixrevik.activity.match;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamPlayersAdapter;
import com.ixrevik.bean.AddInvitationRequestBean;
import com.ixrevik.bean.GetInviteInforResponseBean;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.bean.ReturnInfo;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.dialog.ToastDialog;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 补齐邀约
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class WriteInviteActivity extends BaseActivity implements View.OnClickListener {
    //返回
    @InjectView(R.id.back)
    FrameLayout mBack;
    //title
    @InjectView(R.id.tv_tittle)
    TextView mTitle;
    //球员类型
    @InjectView(R.id.tv_match_player_number)
    TextView mTvPersonNum;
    //对阵
    @InjectView(R.id.tv_match_player)
    TextView mTvOpponent;
    //比赛地址
    @InjectView(R.id.tv_match_address)
    TextView mTvMatchAddress;
    //比赛开始时间
    @InjectView(R.id.tv_match_time)
    TextView mTvMatchTime;
    //报名截止时间
    @InjectView(R.id.tv_match_end_time)
    TextView mTvMatchEndTime;
    //比赛费用
    @InjectView(R.id.et_match_expend)
    EditText mEtMatchExpend;
    //备注
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    //勾选的球员个数
    @InjectView(R.id.tv_checked_player_count)
    TextView mTvCheckedCount;
    //勾选的球员个数/全体成员个数
    @InjectView(R.id.tv_checked_player_count)
    TextView mTvPlayerCount;

    //展开/收起短信通知 layout
    @InjectView(R.id.ll_send_message)
    LinearLayout mShowLayout;
    //短信通知球员 layout
    @InjectView(R.id.check_send_message_layout)
    LinearLayout mInfroLayout;
    //球员列表
    @InjectView(R.id.players_gridView)
    MyGridView mGvPlayers;
    //全选布局
    @InjectView(R.id.ll_all_select)
    LinearLayout mAllSelectLayout;
    //反选布局
    @InjectView(R.id.ll_not_select)
    LinearLayout mNoSelectLayout;
    //全选icon
    @InjectView(R.id.iv_all_select)
    ImageView mIvAllSelect;
    //全选text
    @InjectView(R.id.tv_all_select)
    TextView mTvAllSelect;
    //反选icon
    @InjectView(R.id.iv_not_select)
    ImageView mIvNoSelect;
    //反选text
    @InjectView(R.id.tv_not_select)
    TextView mTvNoSelect;
    //发起补齐
    @InjectView(R.id.btn_send_match)
    Button mBtnMatch;
    //向右和向下箭头
    @InjectView(R.id.iv_orientation)
    ImageView mIvOrientation;
    //球衣颜色(白)
    @InjectView(R.id.tv_team_clothes_color_white)
    TextView mTvWhite;
    //球衣颜色(红)
    @InjectView(R.id.tv_team_clothes_color_red)
    TextView mTvRed;
    //球衣颜色(蓝)
    @InjectView(R.id.tv_team_clothes_color_blue)
    TextView mTvBlue;
    //自定义球衣颜色
    @InjectView(R.id.et_team_clothes_color)
    EditText mEtTeamColthesColor;

    //球员bean
    private GetTeamPlayerListResponseBean responseBean;
    //球员 list
    private List<GetTeamPlayerListResponseBean.PlayerList> playerLists;
    //选中状态球员 list
    private List<GetTeamPlayerListResponseBean.PlayerList> checkedPlayerLists;
    //球员Adapter
    private TeamPlayersAdapter playersAdapter;
    //箭头
    private boolean isShow = false;
    //是否全部勾选
    private boolean isAllSelect = true;
    //是否处于反选状态
    private boolean isNotSelect = false;
    //memberid，球队ID，比赛费用，备注，报名截止时间，勾选球员个数，不发短信球员，球衣颜色
    private String memberId, teamId, matchExp, matchRemark, matchEndTime, checkPlayerCount, nomsgList, clothesColor = "";
    //邀约ID,补齐成功后返回的比赛ID，搜索球队ID,球员类型，对阵，比赛时间，比赛地址
    private String invitationId, invitationMatchId, searchTeamID, matchNum, matchOpponent, matchTime, matchAddress;
    //定时器
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_invite);
        // Injection has to come before initListener and every other use of the view fields, which
        // are null until ButterKnife fills them.
        ButterKnife.inject(this);
        initListener();
        // Both lists must exist before getPlayerData runs, because handler appends the response to
        // playerLists.
        initList();
        mTitle.setText("补充信息");
        // Three seconds in all with one-second ticks. onTick does nothing, so the only effect is
        // onFinish about 3000 ms after start.
        time = new TimeCount(3000, 1000);
        memberId = DataHelper.getMemberId(this);
        // teamId is read before getPlayerData, which puts it into the player-list request.
        teamId = DataHelper.getTeamId(this);
        //获取球员数据
        getPlayerData();
        //获取传过来的数据
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key. These values go straight into the labels
        // and later into the success screen intent.
        matchNum = intent.getStringExtra("playerType");
        matchAddress = intent.getStringExtra("matchAddress");
        matchTime = intent.getStringExtra("matchTime");
        matchOpponent = intent.getStringExtra("visitTeamName");
        //邀约ID
        invitationId = intent.getStringExtra("invitationId");
        //设置各布局文本信息
        mTvPersonNum.setText(new MatchType().getPlayerType(matchNum));
        mTvOpponent.setText(matchOpponent);
        mTvMatchAddress.setText(matchAddress);
        // The start time is shown here and again as the default deadline below, so the send check
        // finds a non-empty deadline even when the picker is never opened.
        mTvMatchTime.setText(matchTime);
        //默认截止时间为比赛开始时间
        mTvMatchEndTime.setText(matchTime);
    }


    private void initList() {
        //球员list
        playerLists = new ArrayList<GetTeamPlayerListResponseBean.PlayerList>();
        //选中状态list
        checkedPlayerLists = new ArrayList<GetTeamPlayerListResponseBean.PlayerList>();
    }

    /**
     * @Desc:获取球员列表
     */
    private void getPlayerData() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        // The request asks for the players of teamId. The reply is expected in handler as a
        // message carrying a GetTeamPlayerListResponseBean, not as a return value here.
        requestBean.initPlayerData("getteamplayerlist", teamId);
        HttpHelper.requestServer(this, handler, requestBean, GetTeamPlayerListResponseBean.class);
    }

    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which lets the case below update views directly. Only the what value 16 is
     * handled; other messages are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // addAll appends to whatever playerLists already holds. Every player in it is then
                // set to chosen (1) before dealData draws the list.
                case 16:
                    //获取服务器数据
                    responseBean = (GetTeamPlayerListResponseBean) msg.obj;
                    //添加到球员list中
                    playerLists.addAll(responseBean.getBody().getPlayerList());
                    //设置球员默认选中状态
                    for (int j = 0; j < playerLists.size(); j++) {
                        //默认为选中状态
                        playerLists.get(j).setIsChoose(1);
                    }
                    //处理数据
                    dealData(playerLists);
                    break;
            }
        }
    };

    /**
     * @param list 球员列表
     * @Desc:对获取到的数据进行处理
     */
    private void dealData(List<GetTeamPlayerListResponseBean.PlayerList> list) {
        // Starts from an empty checked list, so the count below reflects only the current flags
        // and not earlier calls.
        checkedPlayerLists.clear();
        //设置球员列表
        if (playerLists.size() > 0) {
            // The adapter is built once, from the first list passed in; later calls only call
            // notifyDataSetChanged. With an empty playerLists neither happens, and the grid gets
            // no adapter.
            if (playersAdapter == null) {
                playersAdapter = new TeamPlayersAdapter(this, list);
                mGvPlayers.setAdapter(playersAdapter);
            } else {
                playersAdapter.notifyDataSetChanged();
            }
        }
        //设置勾选状态
        for (int i = 0; i < list.size(); i++) {
            // isAllSelect becomes false at the first unchecked player and stays true only if none
            // is unchecked. With an empty list the loop never runs, and the flag keeps its
            // previous value.
            if (list.get(i).getIsChoose() == 0) {
                isAllSelect = false;
                break;
            } else
                isAllSelect = true;
        }
        //将所有被勾选的球员存入 checkedPlayerLists 中
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 1) {
                // Indexes playerLists with a position taken from list, so callers must pass
                // playerLists itself, as every call here does.
                checkedPlayerLists.add(playerLists.get(i));
            }
        }
        //展示勾选球员个数和总球员个数
        checkPlayerCount = String.valueOf(checkedPlayerLists.size());
        // Example: five players with two unchecked give a checkedPlayerLists of three and the
        // label 3/5.
        mTvPlayerCount.setText(checkPlayerCount + "/" + list.size());
        //设置全选和反选按钮状态
        if (isAllSelect) {
            mIvAllSelect.setImageResource(R.mipmap.send_message_checked);
            mTvAllSelect.setTextColor(getResources().getColor(R.color.header));
        } else {
            mIvAllSelect.setImageResource(R.mipmap.send_message_normal);
            mTvAllSelect.setTextColor(getResources().getColor(R.color.black_overlay));
        }
        // isNotSelect is changed only in onClick. Here it just picks the invert button's icon and
        // text colour.
        if (isNotSelect) {
            mIvNoSelect.setImageResource(R.mipmap.send_message_checked);
            mTvNoSelect.setTextColor(getResources().getColor(R.color.header));
        } else {
            mIvNoSelect.setImageResource(R.mipmap.send_message_normal);
            mTvNoSelect.setTextColor(getResources().getColor(R.color.black_overlay));
        }
    }

    /**
     * @Desc: 初始化按钮监听事件
     */
    private void initListener() {
        //返回
        mBack.setOnClickListener(this);
        //箭头，设置短信通知
        mShowLayout.setOnClickListener(this);
        //点击选择报名截止时间
        mTvMatchEndTime.setOnClickListener(this);
        //点击全选
        mAllSelectLayout.setOnClickListener(this);
        //点击反选
        mNoSelectLayout.setOnClickListener(this);
        //点击发起补齐按钮
        mBtnMatch.setOnClickListener(this);
        //球员勾选/取消勾选
        mGvPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into playerLists, so the grid's item order
                // must match that list.
                GetTeamPlayerListResponseBean.PlayerList bean = playerLists.get(position);
                //0-未选中，1-选中
                if (bean.getIsChoose() == 0) {
                    // Any value other than 0 counts as chosen and becomes 0 on click. The redraw
                    // then updates the count and the select-all icon.
                    bean.setIsChoose(1);
                } else
                    bean.setIsChoose(0);
                //重新处理数据
                dealData(playerLists);
            }
        });
        //球衣颜色
        mTvWhite.setOnClickListener(this);
        mTvRed.setOnClickListener(this);
        mTvBlue.setOnClickListener(this);
        //球衣颜色EditText的获取焦点事件
        mEtTeamColthesColor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //获取焦点时，重置备选颜色布局
                if (hasFocus) {
                    // Focusing the custom colour field clears the highlight on all three preset
                    // colours. clothesColor, however, keeps the last preset until the send button
                    // reads this field.
                    setDefalutTeamClothesColor();
                }
            }
        });

    }

    /**
     * @Desc:重置备选球衣颜色
     */
    private void setDefalutTeamClothesColor() {
        // View.setBackground exists from API 16, which matches the class-level TargetApi for
        // JELLY_BEAN.
        mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_normal));
        mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_normal));
        mTvBlue.setBackground(getResources().getDrawable(R.drawable.bg_blue_normal));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //球衣颜色：白色
            case R.id.tv_team_clothes_color_white:
                //球衣颜色备选重置
                setDefalutTeamClothesColor();
                //清除EditText
                mEtTeamColthesColor.setText("");
                // Dropping focus makes a later tap on the custom field a real focus change, so its
                // listener fires again and resets these presets.
                mEtTeamColthesColor.clearFocus();
                //设置选中图片背景
                mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
                // The chosen colour is stored as its Chinese name. That text is sent with the
                // request unless the custom field holds text at send time.
                clothesColor = "白色";
                break;
            //球衣颜色：红色
            case R.id.tv_team_clothes_color_red:
                //球衣颜色备选重置
                setDefalutTeamClothesColor();
                //清除EditText
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                //设置选中图片背景
                mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
                clothesColor = "红色";
                break;
            //球衣颜色：蓝色
            case R.id.tv_team_clothes_color_blue:
                //球衣颜色备选重置
                setDefalutTeamClothesColor();
                //清除EditText
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                //设置选中图片背景
                mTvBlue.setBackground(getResources().getDrawable(R.drawable.bg_blue_selected));
                clothesColor = "蓝色";
                break;

            //全部选中
            case R.id.ll_all_select:
                // Select-all only ever turns players on: when every player is already chosen, the
                // click just redraws. isNotSelect is left as it was.
                if (!isAllSelect) {
                    //未全选时点击，全部设为选中
                    for (int i = 0; i < playerLists.size(); i++) {
                        playerLists.get(i).setIsChoose(1);
                    }
                }
                //重新处理数据
                dealData(playerLists);
                break;
            //反选
            case R.id.ll_not_select:
                //反向选中
                if (!isNotSelect) {
                    // Both branches flip every player's flag in the same way. They differ only in
                    // how they set isNotSelect, which alternates on each click and changes only
                    // the invert icon. Example: three of five chosen becomes two of five.
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = true;
                } else {
                    //再次反向选中
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = false;
                }
                //处理数据
                dealData(playerLists);
                break;

            //选择报名截止时间
            case R.id.tv_match_end_time:
                // The deadline picker receives the start time and the tag addInvite. Its answer
                // comes back in onActivityResult.
                Intent intent = new Intent(WriteInviteActivity.this, ChooseDateTimeActivity.class);
                //来源标记
                intent.putExtra("tag", "addInvite");
                //将比赛开始时间传过去
                intent.putExtra("matchTime", matchTime);
                // Request code 1 is sent here, but onActivityResult tells results apart by
                // resultCode, not by this code.
                startActivityForResult(intent, 1);
                break;

            //箭头，设置短信通知
            case R.id.ll_send_message:
                // isShow tracks whether the SMS player panel is open. Each click switches the
                // panel between GONE and VISIBLE and swaps the arrow icon to match.
                if (isShow) {
                    mInfroLayout.setVisibility(View.GONE);
                    mIvOrientation.setImageResource(R.mipmap.right);
                    isShow = false;
                } else {
                    mInfroLayout.setVisibility(View.VISIBLE);
                    mIvOrientation.setImageResource(R.mipmap.down);
                    isShow = true;
                }
                break;

            //发起比赛按钮
            case R.id.btn_send_match:
                //比赛费用
                matchExp = mEtMatchExpend.getText().toString().trim();
                //备注
                matchRemark = mEtRemark.getText().toString().trim();
                //报名截止时间
                matchEndTime = mTvMatchEndTime.getText().toString().trim();
                //备注默认为空，比赛费用默认为0
                if (matchRemark == null || matchRemark.equals("")) {
                    // An empty remark is sent as an empty string. trim already turns
                    // whitespace-only input into an empty string, and the else branch re-reads the
                    // same trimmed text.
                    matchRemark = "";
                } else {
                    matchRemark = mEtRemark.getText().toString().trim();
                }
                if (matchExp == null || matchExp.equals("")) {
                    // A blank fee is sent as 0. For example, an input of three spaces trims to an
                    // empty string and becomes 0.
                    matchExp = "0";
                } else {
                    matchExp = mEtMatchExpend.getText().toString().trim();
                }
                //球衣颜色
                if (!mEtTeamColthesColor.getText().toString().trim().equals("") && mEtTeamColthesColor.getText().toString().trim() != null) {
                    // Text in the custom colour field overrides any preset picked earlier. When
                    // the field is empty, clothesColor keeps the last preset, or the empty string
                    // if no preset was clicked.
                    clothesColor = mEtTeamColthesColor.getText().toString().toString().trim();
                }
                //比赛截止报名时间不能为空
                if (mTvMatchEndTime.getText().toString() == null || mTvMatchEndTime.getText().toString().equals("")) {
                    // The check reads the label, so it fails only when the label is empty, for
                    // instance when no matchTime extra was passed. No request is sent in that
                    // case.
                    ToastUtils.showShort(WriteInviteActivity.this, "请输入比赛报名截止时间");
                } else {
                    creatMatch();
                }
                break;
        }
    }

    /**
     * @Desc:发起创建比赛，补齐邀约
     */
    private void creatMatch() {
        //获取未勾选发送短信球员的ID
        getNomsgList();
        //发起补齐，创建比赛
        AddInvitationRequestBean requestBean = new AddInvitationRequestBean();
        // getNomsgList runs just before this, so the request carries the players unchecked at the
        // moment of sending. The reply goes to supplyHandler.
        requestBean.initData(com.ixrevik.update.srevice.ServiceName.SupplyInvitation, invitationId, matchEndTime, matchRemark, matchExp, nomsgList, teamId, memberId, clothesColor);
        HttpHelper.requestServer(this, supplyHandler, requestBean, GetInviteInforResponseBean.class);
    }

    /**
     * @Desc:获取不接收短信的球员ID（未勾选的球员）
     */
    private void getNomsgList() {
        //未发送短信球员列表
        nomsgList = "";

        //拼接未勾选球员ID，逗号分隔
        for (int i = 0; i < playerLists.size(); i++) {
            // Only unchecked players are listed. The first ID is appended without a separator and
            // later ones after a comma. For example, with users 7, 9 and 12 where 7 and 12 are
            // unchecked, the result is 7,12. When every player is checked, the result is the empty
            // string.
            if (playerLists.get(i).getIsChoose() == 0) {
                if (nomsgList == null || nomsgList.equals("")) {
                    nomsgList = nomsgList + playerLists.get(i).getUserID();
                } else {
                    nomsgList = nomsgList + "," + playerLists.get(i).getUserID();
                }
            }
        }
    }

    /**
     * Handles the reply to the send request on the activity's thread. Only the what value 16 is
     * read, and only a response code of 0 leads anywhere; any other code leaves the screen as it
     * is.
     */
    Handler supplyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    //发起比赛返回结果
                    GetInviteInforResponseBean responseBean = (GetInviteInforResponseBean) msg.obj;
                    //提示信息
                    int rspCode = responseBean.getHeader().getRspCode();
                    responseBean.getHeader().getRspMsg();
                    if (rspCode == 0) {
                        //获取补齐成功返回后的比赛ID
                        invitationMatchId = responseBean.getBody().getMatchId();
                        //奖励信息
                        ReturnInfo returnInfo = responseBean.getBody().getReturnInfo();
                        //弹出补赛成功对话框
                        showToastDialog(returnInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set only on the dialog path of showToastDialog, and read when the timer ends.
     */
    private ToastDialog toastDialog;

    /**
     * @Desc：球队和个人奖励点数的对话框
     */
    private void showToastDialog(ReturnInfo returnInfo) {
        // With a null returnInfo nothing happens, and the activity stays open.
        if (returnInfo != null) {
            String title = returnInfo.getInfoMsg().getTitle();
            int groupBei = returnInfo.getInfoMsg().getTeamPoint();
            int playerBei = returnInfo.getInfoMsg().getAccountPoint();
            String content = returnInfo.getInfoMsg().getMsg();
            // The dialog path is taken when either the team or the personal point count is
            // non-zero. For example, 0 team points and 5 personal points still show it.
            if (groupBei != 0 || playerBei != 0) {
                toastDialog = new ToastDialog(this, R.style.MyDialogStyle, title, groupBei, playerBei, content);
                displayDialog(toastDialog);
                // The timer starts only after toastDialog is assigned, because TimeCount.onFinish
                // dismisses it.
                time.start();
                //跳转到创建比赛成功界面
            } else {
                // With no points to show, the success screen opens at once and this activity
                // closes.
                startActivity(CreateMatchSuccessActivity.getStartIntent(this, invitationMatchId,searchTeamID, matchOpponent, matchNum));
                finish();
                finish();
            }
        }
    }

    /**
     * @Desc：内部倒计时类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs once, about three seconds after time.start(). It closes the reward dialog, then
            // opens the same success screen as the no-points path.
            toastDialog.dismiss();
            startActivity(CreateMatchSuccessActivity.getStartIntent(WriteInviteActivity.this, invitationMatchId,searchTeamID, matchOpponent, matchNum));
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is left without a choice, leaves the current deadline
        // untouched.
        if (data != null) {
            switch (resultCode) {
                //设置报名截止时间
                case 1:
                    //返回到页面上
                    matchEndTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    // The deadline is the picker's date and time joined by one space. It is shown
                    // in the label, and the send button reads it back from there.
                    mTvMatchEndTime.setText(matchEndTime);
                    break;
                default:
                    break;
            }
        }
    }


}
