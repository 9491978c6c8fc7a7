/*
 * Lets a user edit an existing invitation match and choose which team players get a message about
 * it. setValue fills the form from the match passed in the launching intent. The team's player
 * list is then fetched, and taps on the grid or on the select-all and invert controls flip each
 * player's isChoose flag in place, with dealData redrawing the grid, count and icons. Saving
 * collects the IDs of unchosen players, resolves the shirt colour and expense, checks the deadline
 * and expense, then posts the update. The response handler closes the screen when the server marks
 * the update valid.
 */
package com.ixrevik.activity.match;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamPlayersAdapter;
import com.ixrevik.bean.CreateMatchRequestBean;
import com.ixrevik.bean.CreateMatchResponseBean;
import com.ixrevik.bean.GetTeamPlayerListResponseBean;
import com.ixrevik.bean.MatchDetailsResponseBean;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改邀请球队比赛activity
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class EditInvitationMatchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.inject in onCreate; none of these fields may be used before that call.
     */
    @InjectView(R.id.back)
    FrameLayout mBack;//返回按钮
    @InjectView(R.id.tv_match_person_number)
    TextView mTvPlayerNum;//比赛类型单元格内容控件
    @InjectView(R.id.tv_choose_match_player)
    TextView mTvChoosePlayer;//对手球队名称单元格内容控件
    @InjectView(R.id.tv_choose_match_address)
    TextView mTvChooseAddress;//比赛地点单元格内容控件
    @InjectView(R.id.tv_choose_match_date)
    TextView mTvChooseBeginTime;//选择开始时间单元格内容控件
    @InjectView(R.id.ll_choose_match_end_date)
    LinearLayout mLlChooseEndTime;//选择结束时间LinearLayout
    @InjectView(R.id.tv_choose_match_end_date)
    TextView mTvChooseEndTime;//选择结束时间单元格内容控件
    @InjectView(R.id.ll_match_expend)
    LinearLayout mLlMatchExpend;//比赛预计支出单元格LinearLayout
    @InjectView(R.id.et_match_pay)
    EditText mEtMatchPay;//比赛预计支出单元格内容控件
    @InjectView(R.id.et_match_remark)
    EditText mEtMatchRemark;//比赛备注单元格内容控件
    @InjectView(R.id.tv_creat_match)
    TextView mTvEditMatch;//保存按钮
    @InjectView(R.id.tv_team_clothes_color_white)
    TextView mTvWhite;//白色按钮
    @InjectView(R.id.tv_team_clothes_color_red)
    TextView mTvRed;//红色按钮
    @InjectView(R.id.tv_team_clothes_color_blue)
    TextView mTvBlue;//蓝色按钮
    @InjectView(R.id.et_team_clothes_color)
    EditText mEtTeamColthesColor;//自定义队服颜色单元格内容控件
    @InjectView(R.id.iv_true_player)
    ImageView mIvTruePlayer;//对手球队是否为真实球队图标imageview
    @InjectView(R.id.iv_true_address)
    ImageView mIvTrueAddress;//球场是否为真实球场图标imageview
    @InjectView(R.id.rl_send_message)
    RelativeLayout mRlClickLayout;//可点击view
    @InjectView(R.id.ll_all_select)
    LinearLayout mLlAllSelect;//"全选"layout
    @InjectView(R.id.iv_all_select)
    ImageView mIvAllSelect;//"全选"图标
    @InjectView(R.id.tv_all_select)
    TextView mTvAllSelect;//"全选"文字
    @InjectView(R.id.ll_not_select)
    LinearLayout mLlNotSelect;//"反选"layout
    @InjectView(R.id.iv_not_select)
    ImageView mIvNotSelect;//"反选"图标
    @InjectView(R.id.tv_not_select)
    TextView mTvNotSelect;//"反选"文字
    @InjectView(R.id.check_send_message_layout)
    LinearLayout checkSendMessageLayout;//选中球员list区域的layout
    @InjectView(R.id.iv_orientation)
    ImageView mIvOrientation;//右侧按钮标志控件
    @InjectView(R.id.players_gridview)
    MyGridView playerGridView;//球队球员列表gridview
    @InjectView(R.id.tv_checked_player_count)
    TextView checkedPlayerCountView;//当前选中球员数量控件

    private DialogView progressDialog;//加载提示框
    /**
     * The empty instance is replaced in setValue by the match carried in the launching intent.
     */
    private MatchDetailsResponseBean.Match data = new MatchDetailsResponseBean.Match();//比赛数据bean
    /**
     * The fields sent by editMatch; most are copied from the match in setValue. matchEndTime can
     * be replaced from the picker result, and matchExp, remark and noMsgList are recomputed when
     * saving.
     */
    private String matchId, memberId, teamId, matchType, matchPlayer, matchNum, matchExp, matchRemark, matchEndTime, visitTeamId, visitTeamLogo, fieldId, matchTime, matchAddress, tagName, type, remark, noMsgList;
    /**
     * Copied from the match. A value of 1 hides the expense row and sends an expense of 0; any
     * other value makes the expense field required.
     */
    private int isConfirm = 0;//是否需要编辑支出费用标识
    /**
     * Holds a preset colour name set by the three colour buttons, or the match's stored colour.
     * Non-empty text in the custom colour field overrides it at save time.
     */
    private String clothesColor = "";//比赛队服颜色
    private boolean isShow = false;//是否展开可点击view

    //球队球员列表加载
    private boolean isAllSelect = true;//全选按钮是否选中标志
    /**
     * Not derived from the data: it flips on each invert press and only selects which icon and
     * text colour the invert control shows.
     */
    private boolean isNotSelect = false;//反选按钮是否选中标志
    /**
     * Filled by playerHandler and passed to the adapter, so in-place changes to isChoose appear
     * after notifyDataSetChanged.
     */
    private List<GetTeamPlayerListResponseBean.PlayerList> playerLists;//球员列表list
    private List<GetTeamPlayerListResponseBean.PlayerList> checkedPlayerLists;//选中球员列表list
    private GetTeamPlayerListResponseBean responseBean;//请求球队成员列表服务器返回数据bean
    private TeamPlayersAdapter playersAdapter;//球队球员列表适配器
    private String checkPlayerCount;//选中球员数量

    /**
     * Order matters. Views must be injected before initListener touches them. The lists must exist
     * before the response handler appends to them. setValue must run before the request, because
     * it sets matchId from the intent, and the request sends matchId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_invitation_match);
        ButterKnife.inject(this);
        //初始化控件和变量信息
        progressDialog = new DialogView(this);
        memberId = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        tagName = "邀请赛";

        //初始化监听事件,为组件设置对应的属性信息
        initListener();

        //初始化球员列表数据list
        setList();

        //初始化界面显示值数据
        setValue();

        //请求服务器获取球员列表信息
        getTeamPlayerList("getteamplayerlistwithsignup");
    }

    /**
     * 初始化球队球员数据list
     */
    private void setList() {
        playerLists = new ArrayList<>();
        checkedPlayerLists = new ArrayList<>();
    }

    /**
     * 请求服务器获取比赛已报名球队球员列表
     *
     * @param methodName 请求服务器方法名
     */
    private void getTeamPlayerList(String methodName) {
        // The reply is delivered to playerHandler, which fills the grid; this method does not show
        // the progress dialog.
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        requestBean.getTeamPlayerData(methodName, teamId, matchId);
        HttpHelper.requestServer(this, playerHandler, requestBean, GetTeamPlayerListResponseBean.class);
    }

    /**
     * 初始化监听事件,为组件设置对应的属性信息
     */
    private void initListener() {
        mBack.setOnClickListener(this);
        mLlChooseEndTime.setOnClickListener(this);
        mTvEditMatch.setOnClickListener(this);
        mTvWhite.setOnClickListener(this);
        mTvRed.setOnClickListener(this);
        mTvBlue.setOnClickListener(this);
        mLlAllSelect.setOnClickListener(this);
        mLlNotSelect.setOnClickListener(this);
        mRlClickLayout.setOnClickListener(this);

        //为"自定义队服颜色"输入框设置焦点改变监听事件监听器
        mEtTeamColthesColor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the custom colour field only resets the preset button backgrounds.
                // clothesColor keeps its value until checkNull reads the field's text.
                if (hasFocus) {
                    setDefalutTeamClothesColor();
                }
            }
        });

        //设置球员列表gridview选择监听器
        playerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips this player between chosen (1) and not chosen (0); dealData then refreshes
                // the grid, the count and the select-all state.
                GetTeamPlayerListResponseBean.PlayerList bean = playerLists.get(position);
                if (bean.getIsChoose() == 0) {
                    bean.setIsChoose(1);
                } else {
                    bean.setIsChoose(0);
                }
                dealData(playerLists);
            }
        });
    }

    /**
     * 初始化界面显示值数据
     */
    private void setValue() {
        // Expects the launching intent to carry the match as a Serializable under the key "data";
        // every later read depends on it.
        data = (MatchDetailsResponseBean.Match) getIntent().getSerializableExtra("data");
        matchId = data.getID();
        isConfirm = data.getIsConfirm();
        // A value of 1 means the expense does not need editing, so its row is hidden and checkNull
        // sends no expense.
        if (data.getIsConfirm() == 1) {
            //不需要编辑比赛费用信息显示
            mLlMatchExpend.setVisibility(View.GONE);
        } else {
            //需要编辑比赛费用信息显示
            mLlMatchExpend.setVisibility(View.VISIBLE);
        }
        type = String.valueOf(data.getType());
        matchType = new MatchType().getPlayerType(data.getPlayerType());
        matchPlayer = data.getVisitTeamName();//对手球队名称
        matchNum = data.getPlayerType();//对手球员数量
        matchExp = data.getMatchExp() + "";//比赛预期费用
        matchRemark = data.getRemark();//比赛备注
        matchEndTime = data.getDeadlineTime();//报名截止时间
        visitTeamId = data.getVisitTeamId();//对手球队id
        visitTeamLogo = data.getVisitTeamLogo();//对手球队logo
        fieldId = data.getFieldId();//球场id
        // The server time is turned from its T-separated form into a space-separated one, then
        // passed through CalculationTime.delSecondTime before display and submission.
        matchTime = new CalculationTime().delSecondTime(data.getMatchTime().replace("T", " "));//比赛时间
        matchAddress = data.getAddress();//比赛地址
        //判断对手球队是否为真实球队,显示对应的id标志
        if (visitTeamId == null || visitTeamId.equals("")) {
            mIvTruePlayer.setVisibility(View.GONE);
        } else {
            mIvTruePlayer.setVisibility(View.VISIBLE);
        }
        //判断球场是否为真实球场,显示对应的id标志
        if (fieldId == null || fieldId.equals("")) {
            mIvTrueAddress.setVisibility(View.GONE);
        } else {
            mIvTrueAddress.setVisibility(View.VISIBLE);
        }

        mTvPlayerNum.setText(matchType);
        mTvChoosePlayer.setText(matchPlayer);
        mTvChooseAddress.setText(matchAddress);
        mTvChooseBeginTime.setText(matchTime);
        mTvChooseEndTime.setText(new CalculationTime().delSecondTime(matchEndTime.replace("T", " ")));
        mEtMatchPay.setText(matchExp);
        mEtMatchRemark.setText(matchRemark);
        clothesColor = data.getMatchColor();
        // Only the three preset names highlight a button. Any other stored colour is shown in the
        // custom field, and checkNull later submits it from there.
        if (data.getMatchColor().equals("白色")) {
            mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
        } else if (data.getMatchColor().equals("蓝色")) {
            mTvBlue.setBackground(getResources().getDrawable(R.drawable.bg_blue_selected));
        } else if (data.getMatchColor().equals("红色")) {
            mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
        } else {
            mEtTeamColthesColor.setText(data.getMatchColor());
        }
    }

    /**
     * 设置"队服颜色"选择默认值
     */
    private void setDefalutTeamClothesColor() {
        // Puts all three preset buttons back to their unselected look; callers then highlight at
        // most one of them.
        mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_normal));
        mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_normal));
        mTvBlue.setBackground(getResources().getDrawable(R.drawable.bg_blue_normal));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            // Opens the date-time picker with the start time so the deadline can be chosen against
            // it. onActivityResult reads the answer by result code 1.
            case R.id.ll_choose_match_end_date: {
                Intent timeIntent = new Intent(EditInvitationMatchActivity.this, ChooseDateTimeActivity.class);
                timeIntent.putExtra("tag", "editInvitation");
                timeIntent.putExtra("matchTime", mTvChooseBeginTime.getText().toString().trim());
                startActivityForResult(timeIntent, 1);
                break;
            }
            // The custom text is cleared because checkNull lets any non-empty custom colour
            // override clothesColor. Focus is cleared so that tapping the field again fires the
            // focus listener. The previous highlight is reset before the new one is drawn.
            case R.id.tv_team_clothes_color_white: {
                setDefalutTeamClothesColor();
                //也需要同时将自定义颜色值置为空
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvWhite.setBackground(getResources().getDrawable(R.mipmap.white_selected));
                clothesColor = "白色";
                break;
            }
            case R.id.tv_team_clothes_color_red: {
                setDefalutTeamClothesColor();
                //也需要同时将自定义颜色值置为空
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvRed.setBackground(getResources().getDrawable(R.mipmap.red_selected));
                clothesColor = "红色";
                break;
            }
            case R.id.tv_team_clothes_color_blue: {
                setDefalutTeamClothesColor();
                //也需要同时将自定义颜色值置为空
                mEtTeamColthesColor.setText("");
                mEtTeamColthesColor.clearFocus();
                mTvBlue.setBackground(getResources().getDrawable(R.drawable.bg_blue_selected));
                clothesColor = "蓝色";
                break;
            }
            // Toggles the player-selection area and its arrow icon; isShow records which of the
            // two states is shown.
            case R.id.rl_send_message: {
                if (isShow) {
                    checkSendMessageLayout.setVisibility(View.GONE);
                    mIvOrientation.setImageResource(R.mipmap.right);
                    isShow = false;
                } else {
                    checkSendMessageLayout.setVisibility(View.VISIBLE);
                    mIvOrientation.setImageResource(R.mipmap.down);
                    isShow = true;
                }
                break;
            }
            // Sets every player as chosen only when they are not all chosen already; when all are
            // chosen, a press leaves the data as it is and just redraws.
            case R.id.ll_all_select: {
                if (!isAllSelect) {
                    for (int i = 0; i < playerLists.size(); i++) {
                        playerLists.get(i).setIsChoose(1);
                    }
                }
                dealData(playerLists);
                break;
            }
            // Each press inverts every player's flag. For example, chosen states 1,0,1 become
            // 0,1,0. Both branches do the same inversion and differ only in the new value of
            // isNotSelect.
            case R.id.ll_not_select: {
                if (!isNotSelect) {
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = true;
                } else {
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsChoose() == 0) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    isNotSelect = false;
                }
                dealData(playerLists);
                break;
            }
            // The remark is read here; the other form values are read inside checkNull.
            case R.id.tv_creat_match: {
                remark = mEtMatchRemark.getText().toString();
                checkNull();
                break;
            }
        }
    }

    /**
     * 处理查询到的球员list
     */
    private void dealData(List<GetTeamPlayerListResponseBean.PlayerList> list) {
        // The checked list is rebuilt from scratch on each call. The adapter is created once, on
        // the first call with a non-empty list, and later calls only notify it, since it holds the
        // same list. With an empty list, no adapter is made, isAllSelect keeps its previous value
        // and the count reads "0/0".
        checkedPlayerLists.clear();
        if (playerLists.size() > 0) {
            if (playersAdapter == null) {
                playersAdapter = new TeamPlayersAdapter(EditInvitationMatchActivity.this, list);
                playerGridView.setAdapter(playersAdapter);
            } else {
                playersAdapter.notifyDataSetChanged();
            }

        }

        //判断是否全选
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 0) {
                isAllSelect = false;
                break;
            } else {
                isAllSelect = true;
            }
        }

        //判断被选择的球员
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsChoose() == 1) {
                // Indexes playerLists with the position from list; every call passes playerLists
                // itself, so the two line up.
                checkedPlayerLists.add(playerLists.get(i));
            }
        }

        checkPlayerCount = String.valueOf(checkedPlayerLists.size()); //选中的球员数量
        // Shows chosen over total, for example "3/5" when three of five players are chosen.
        checkedPlayerCountView.setText(checkPlayerCount + "/" + list.size());

        if (isAllSelect) {
            mIvAllSelect.setImageResource(R.mipmap.send_message_checked);
            mTvAllSelect.setTextColor(getResources().getColor(R.color.header));
        } else {
            mIvAllSelect.setImageResource(R.mipmap.send_message_normal);
            mTvAllSelect.setTextColor(getResources().getColor(R.color.black_overlay));
        }

        if (isNotSelect) {
            mIvNotSelect.setImageResource(R.mipmap.send_message_checked);
            mTvNotSelect.setTextColor(getResources().getColor(R.color.header));
        } else {
            mIvNotSelect.setImageResource(R.mipmap.send_message_normal);
            mTvNotSelect.setTextColor(getResources().getColor(R.color.black_overlay));
        }

    }

    /**
     * 获取不需要被邀请球员id
     */
    private void getNomsgList() {
        // Builds a comma-separated string of the user IDs of players who are not chosen. For
        // example, unchosen users with IDs u1 and u2 give "u1,u2". The result is empty when
        // everyone is chosen or the list is empty.
        noMsgList = "";
        for (int i = 0; i < playerLists.size(); i++) {
            if (playerLists.get(i).getIsChoose() == 0) {
                if (noMsgList == null || noMsgList.equals("")) {
                    noMsgList = noMsgList + playerLists.get(i).getUserID();
                } else {
                    noMsgList = noMsgList + "," + playerLists.get(i).getUserID();
                }
            }
        }
    }

    /**
     * 检查必填信息是否为空
     */
    private void checkNull() {
        // Computes noMsgList first so editMatch always sends the current selection, even when
        // validation later stops the save.
        getNomsgList();
        //当"自定义队服颜色"有内容时,clothesColor改为自定义输入的队服颜色
        if (mEtTeamColthesColor.getText().toString().trim() != null && !mEtTeamColthesColor.getText().toString().trim().equals("")) {
            clothesColor = mEtTeamColthesColor.getText().toString().toString().trim();
        }
        // With isConfirm 1, the expense is blanked so editMatch submits 0, and only the deadline
        // is required. Otherwise the expense field is also required. A failed check shows a toast
        // and nothing is sent.
        if (isConfirm == 1) {
            matchExp = "";
            if (matchEndTime == null || matchEndTime.equals("")) {
                ToastUtils.showShort(this, "请选择比扫报名截止时间");
            } else {
                //请求服务器保存比赛修改
                editMatch();
            }
        } else {
            matchExp = mEtMatchPay.getText().toString().trim();
            if (matchEndTime == null || matchEndTime.equals("")) {
                ToastUtils.showShort(this, "请选择比扫报名截止时间");
            } else {
                if (matchExp == null || matchExp.equals("")) {
                    ToastUtils.showShort(this, "请输入比赛" + "预计支出");
                } else {
                    //请求服务器保存比赛修改
                    editMatch();
                }
            }
        }
    }

    /**
     * 请求服务器保存修改比赛信息
     */
    private void editMatch() {
        // The progress dialog is shown before the request and dismissed by the handler for result
        // codes 16 and 0.
        initDialog("比赛修改中...", progressDialog);
        CreateMatchRequestBean requestBean = new CreateMatchRequestBean();
        //无需编辑支出费用时matchExp为空,按0提交
        int matchExpValue = matchExp.equals("") ? 0 : (int) Math.round(Double.parseDouble(matchExp));
        requestBean.updateMatch("updatematch210", memberId, matchId, matchTime, matchEndTime, matchAddress, matchPlayer, tagName, memberId, teamId, remark, type, fieldId, visitTeamId, visitTeamLogo, matchExpValue, matchNum, clothesColor, noMsgList);
        HttpHelper.requestServer(EditInvitationMatchActivity.this, handler, requestBean, CreateMatchResponseBean.class);
    }

    /**
     * Result code 16 carries the parsed response and 0 signals failure; any other code leaves the
     * dialog open. A 16 whose isValid is not "1" dismisses the dialog without any message and
     * keeps the screen open.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16: {//发送成功
                    progressDialog.dismiss();
                    CreateMatchResponseBean bean = (CreateMatchResponseBean) msg.obj;
                    if (bean.getBody().getIsValid().equals("1")) {
                        ToastUtils.showShort(EditInvitationMatchActivity.this, "比赛修改成功");
                        finish();
                        // Sets MatchUnConfirmActivity.isRefresh to false after a valid save; the
                        // effect of this flag is decided in that class.
                        MatchUnConfirmActivity.isRefresh = false;
                    }
                    break;
                }
                case 0: {//发送失败
                    progressDialog.dismiss();
                    break;
                }
            }
        }
    };

    /**
     * 请求球队已报名成员列表返回处理Handler
     */
    Handler playerHandler = new Handler() {
        // Only result code 16 is handled; other codes leave the grid empty. The new players are
        // appended to playerLists, and each player's initial choice copies isSignUp: 1 means
        // chosen, any other value means not chosen.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16: {//发送成功
                    responseBean = (GetTeamPlayerListResponseBean) msg.obj;
                    playerLists.addAll(responseBean.getBody().getPlayerList());
                    for (int i = 0; i < playerLists.size(); i++) {
                        if (playerLists.get(i).getIsSignUp() == 1) {
                            playerLists.get(i).setIsChoose(1);
                        } else {
                            playerLists.get(i).setIsChoose(0);
                        }
                    }
                    dealData(playerLists);
                    break;
                }
            }
        }
    };

    /**
     * Branches on resultCode, not requestCode, so the picker must finish with result code 1 for
     * the value to be taken. The new deadline is the returned date and time joined by a space and
     * is shown as is, without the reformatting that setValue applies.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 1: {//选择结束时间
                    matchEndTime = data.getStringExtra("date") + " " + data.getStringExtra("time");
                    mTvChooseEndTime.setText(matchEndTime);
                    break;
                }
            }
        }
    }
}
