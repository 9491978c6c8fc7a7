/*
 * Shows up to five opponent teams that the current team can invite to a match, and sends an
 * invitation to the ones the user ticks. onCreate binds the views, reads the match details from
 * the launching Intent, then requests the competitor list for teamId and matchTime. The handler
 * passes a successful response to delData, which copies a five-entry window of the full list into
 * mList and wraps around to the start. The title bar's right button re-runs delData on the stored
 * response to show the next batch. The send button posts the ticked entries with an
 * InvitationInfo, and addInvitationHandler reacts to the reply.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.SendInvitationAdapter;
import com.ixrevik.bean.Competitors;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.InvitationInfo;
import com.ixrevik.bean.InvitationResponseBean;
import com.ixrevik.bean.SendInvitationRequestBean;
import com.ixrevik.bean.TagList;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class InvitEditNextActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    FrameLayout mBack;//后退按钮

    @InjectView(R.id.tv_tittle)
    TextView mTitle;//标题

    @InjectView(R.id.iv_right_image)
    ImageView changeIcon;//换一批图标

    @InjectView(R.id.right)
    FrameLayout mChange;//换一批按钮

    @InjectView(R.id.tv_right_text)
    TextView mTitleRight;//换一批文字

    @InjectView(R.id.invitation_player_list_view)
    ExpendedListView mListView;//可邀请对手列表

    @InjectView(R.id.btn_send_invitation)
    Button mBtnSend;//发送邀请按钮

    @InjectView(R.id.ll_no_player_layout)
    LinearLayout mLlNoPlayer;//无球员时显示

    @InjectView(R.id.sl_player_layout)
    ScrollView mScrollView;//有球员时显示


    private String memberId;//用户id

    private String teamId;//球队id

    private SendInvitationAdapter adapter;

    private DialogView progressDialog;//提示加载动画


    /**
     * Holds the last competitor response so the change-batch button can page through it locally
     * without another request.
     */
    private InvitationResponseBean responseBean;

    private HomeIndexRequestBean requestBean;

    /**
     * Holds the batch now on screen. The adapter is built on this same list instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<InvitationResponseBean.Competitors> mList;

    private List<TagList> mTeamCommentList;

    /**
     * Index in the full competitor list where the next batch starts. It begins at 0 and only
     * changes when there are more than five competitors.
     */
    private int startIndex;//请求数据的开始

    private String matchTime;
    private String matchNum;
    private String matchAddress;
    private String addressID;
    private String matchExpend;
    private String valueTime;
    private String matchRemark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_edit_next);
        ButterKnife.inject(this);
        progressDialog = new DialogView(this);
        memberId = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);//获取teamId
        mList = new ArrayList<>();
        mTeamCommentList = new ArrayList<>();
        initDialog("正在加载数据", progressDialog);
        setTitleValue();
        initListener();
        // Must run before getData, because the request reads matchTime from these extras.
        getValue();
        //请求数据
        getData();
    }

    /**
     * Asks for "getinvitationcompetitors" for this team and match time; the reply arrives at
     * handler.
     */
    private void getData() {
        requestBean = new HomeIndexRequestBean();
        requestBean.getInvitationInformation("getinvitationcompetitors", teamId, matchTime);
        HttpHelper.requestServer(InvitEditNextActivity.this, handler, requestBean, InvitationResponseBean.class);
    }


    /**
     * A message with what 0 only closes the loading dialog. What 16 carries the parsed response:
     * header code 0 fills the list, and any other code shows the server's message. The dialog
     * closes in both cases.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    break;
                case 16:
                    responseBean = (InvitationResponseBean) msg.obj;
                    int code = responseBean.getHeader().getRspCode();
                    String message = responseBean.getHeader().getRspMsg();
                    if (code == 0) {
                        delData(responseBean);
                    } else {
                        ToastUtils.showShort(InvitEditNextActivity.this, message);
                    }
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    //返回结果处理
    private void delData(InvitationResponseBean responseBean) {
        // Empties the lists first so a batch never mixes with the previous one.
        mList.clear();
        mTeamCommentList.clear();

        if (responseBean.getBody().getCompetitors().size() > 0) {
            mScrollView.setVisibility(View.VISIBLE);
            mLlNoPlayer.setVisibility(View.GONE);
            int endIndex;
            // Caps the window at the list end. For example, with 12 competitors and startIndex 0,
            // endIndex is 5. With startIndex 10, endIndex is 12.
            if (startIndex + 5 > responseBean.getBody().getCompetitors().size()) {
                endIndex = responseBean.getBody().getCompetitors().size();
            } else {
                endIndex = startIndex + 5;
            }
            // With five or fewer competitors all of them are shown and startIndex stays put, so
            // "换一批" shows the same set again.
            if (responseBean.getBody().getCompetitors().size() > 5) {
                for (int i = startIndex; i < endIndex; i++) {
                    mList.add(responseBean.getBody().getCompetitors().get(i));
                }
                // Takes the shortfall from the front. With 12 entries and startIndex 10, indices
                // 10 and 11 are added, the shortfall is 10+5-12=3, indices 0 to 2 follow, and the
                // next batch starts at 3. When startIndex equals the size exactly, the tail adds
                // nothing and the first five come from here.
                if (endIndex != startIndex + 5) {//判断是否取够数据,没够就循环
                    startIndex = startIndex + 5 - endIndex;
                    for (int i = 0; i < startIndex; i++) {
                        mList.add(responseBean.getBody().getCompetitors().get(i));
                    }
                } else {
                    startIndex += 5;
                }
            } else {//不多于5个,全部添加进去
                mList.addAll(responseBean.getBody().getCompetitors());
            }
            setDataAdapter();
        } else {//没有数据,显示无球员页面
            mScrollView.setVisibility(View.GONE);
            mLlNoPlayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter once around mList; later calls only notify it, because it reads the same
     * list that delData refills.
     */
    private void setDataAdapter() {
        if (adapter == null) {
            adapter = new SendInvitationAdapter(this, mList);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any extra may be null. matchNum has to be numeric text by the time the send button is
     * pressed.
     */
    private void getValue() {
        matchTime = getIntent().getStringExtra("matchTime");
        matchNum = getIntent().getStringExtra("matchNum");
        matchAddress = getIntent().getStringExtra("matchAddress");
        addressID = getIntent().getStringExtra("addressID");
        matchExpend = getIntent().getStringExtra("matchExpend");
        valueTime = getIntent().getStringExtra("valueTime");
        matchRemark = getIntent().getStringExtra("matchRemark");
    }

    /**
     * Turns the shared title bar's right slot into the change-batch button.
     */
    private void setTitleValue() {
        mTitle.setText("发送邀请");
        changeIcon.setVisibility(View.VISIBLE);
        mTitleRight.setText("换一批");
        mTitleRight.setVisibility(View.VISIBLE);
        mChange.setVisibility(View.VISIBLE);
    }


    private void initListener() {
        mBack.setOnClickListener(this);
        mChange.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        // Uses the position directly as the mList index and flips that entry's click flag. The
        // flag lives on the response's own competitor object.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InvitationResponseBean.Competitors bean = mList.get(position);
                if (bean.isClick()) {
                    bean.setIsClick(false);
                } else {
                    bean.setIsClick(true);
                }
                setDataAdapter();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right://换一批
                // Unticks the current batch before moving on. The flags sit on objects that stay
                // in responseBean, so a competitor would otherwise reappear ticked in a later
                // round. This only runs after a successful load has filled mList.
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsClick(false);
                    }
                    delData(responseBean);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_send_invitation://发送邀请
                InvitationInfo invitationInfo = new InvitationInfo();
                // Integer.parseInt throws NumberFormatException if matchNum is null or not an
                // integer.
                invitationInfo.setPlayerType(Integer.parseInt(matchNum));
                invitationInfo.setLocation(matchAddress);
                invitationInfo.setLocationId(addressID);
                invitationInfo.setMatchTime(matchTime);
                // An empty, blank or missing fee is sent as 0.0; any other text must parse as a
                // double after trimming.
                if (matchExpend != null && !matchExpend.trim().equals("")) {
                    invitationInfo.setFee(Double.parseDouble(matchExpend.trim()));
                } else {
                    invitationInfo.setFee(0.0);
                }
                invitationInfo.setMessage(matchRemark);
                invitationInfo.setExpireDate(valueTime);//回复截止时间
                //被邀请的人
                List<Competitors> competitorses = new ArrayList<>();
                // Only ticked entries of the current batch are sent, because changing batch clears
                // the ticks. If nothing is ticked, the request goes out with an empty list.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isClick()) {
                        Competitors bean = new Competitors();
                        bean.setTeamId(mList.get(i).getTeamId());
                        bean.setUserId(mList.get(i).getUserId());
                        competitorses.add(bean);
                    }
                }
                SendInvitationRequestBean sendResquestBean = new SendInvitationRequestBean();
                // Sends the AddInvitation action for this member and team. The reply is parsed as
                // InvitationResponseBean only to read its header.
                sendResquestBean.initData(com.ixrevik.update.srevice.ServiceName.AddInvitation, memberId, teamId, invitationInfo, competitorses);
                HttpHelper.requestServer(InvitEditNextActivity.this, addInvitationHandler, sendResquestBean, InvitationResponseBean.class);

                break;
        }
    }


    /**
     * Only what 16 is handled here; other messages are ignored, and this handler never touches the
     * loading dialog.
     */
    Handler addInvitationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    InvitationResponseBean response = (InvitationResponseBean) msg.obj;
                    int code = response.getHeader().getRspCode();
                    String message = response.getHeader().getRspMsg();
                    if (code == 0) {
                        // On success it finishes the two earlier screens through their static
                        // instance fields, then opens a fresh InviteMatchActivity and closes
                        // itself. This relies on both earlier screens having set those fields.
                        InviteEditActivity.instance.finish();
                        InviteMatchActivity.instance.finish();
                        ToastUtils.showShort(InvitEditNextActivity.this, "发送成功！");
                        startActivity(new Intent(InvitEditNextActivity.this, InviteMatchActivity.class));

                        finish();
                    } else {
                        ToastUtils.showShort(InvitEditNextActivity.this, message);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
