/*
 * Loads candidate opposing teams for an invitation, shows them five at a time, lets the user tick
 * some and sends the invitation to them. onCreate binds the views and reads the match details from
 * the intent extras. It then requests the candidates for the team and match time, and the reply
 * arrives on handler, which fills mList through delData. The title-bar action re-slices the stored
 * response into the next batch. Row taps toggle each entry's selection flag, and the send button
 * posts the match details with the ticked teams, whose reply is handled by addInvitationHandler.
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
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class InviteEditNextActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.tv_tittle)
    TextView mTitle;
    @InjectView(R.id.iv_right_image)
    ImageView changeIcon;
    @InjectView(R.id.right)
    FrameLayout mChange;
    @InjectView(R.id.tv_right_text)
    TextView mTitleRight;
    @InjectView(R.id.invitation_player_list_view)
    ExpendedListView mListView;
    @InjectView(R.id.btn_send_invitation)
    Button mBtnSend;
    @InjectView(R.id.ll_no_player_layout)
    LinearLayout mLlNoPlayer;
    @InjectView(R.id.sl_player_layout)
    ScrollView mScrollView;

    /**
     * Backing list handed to the adapter once and then cleared and refilled in place, so
     * notifyDataSetChanged sees the new batch.
     */
    private List<InvitationResponseBean.Competitors> mList;
    private HomeIndexRequestBean requestBean;
    /**
     * Kept after the first successful load so that switching batches re-slices it without another
     * request.
     */
    private InvitationResponseBean responseBean;
    private List<TagList> mTeamCommentList;

    //最后一批球队开始下标
    private int startIndex = 0;

    private SendInvitationAdapter adapter;

    private String memberId;
    private String teamId;

    private String matchTime;//发布时间
    private String matchNum;//发布球员数量
    private String matchAddress;//地址
    private String matchExpend;//费用
    private String matchRemark;//描述
    private String valueTime;//有效时间
    private String addressID;

    private DialogView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_edit_next);
        // Views must be injected before setTitleValue and initListener touch them.
        ButterKnife.inject(InviteEditNextActivity.this);
        progressDialog = new DialogView(this);
        memberId = DataHelper.getMemberId(this);
        teamId = DataHelper.getTeamId(this);
        mList = new ArrayList<>();
        mTeamCommentList = new ArrayList<>();
        initDialog("正在加载数据", progressDialog);
        setTitleValue();
        initListener();
        // Must run before getData, which sends matchTime in the request.
        getValue();
        getData();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 16 carries the parsed response in msg.obj. A nonzero rspCode shows the
                // server message and leaves the list as it was, and the dialog is dismissed either
                // way.
                case 16:
                    responseBean = (InvitationResponseBean) msg.obj;
                    int rspCode = responseBean.getHeader().getRspCode();
                    String rspMsg = responseBean.getHeader().getRspMsg();
                    if (rspCode == 0) {
                        delData(responseBean);
                    } else {
                        ToastUtils.showShort(InviteEditNextActivity.this, rspMsg);
                    }
                    progressDialog.dismiss();
                    break;
                case 0:
                    // Code 0 only dismisses the loading dialog.
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    private void getData() {
        requestBean = new HomeIndexRequestBean();
        // Asks the server for candidate competitors of this team at the match time read from the
        // intent.
        requestBean.getInvitationInformation("getinvitationcompetitors", teamId,matchTime);
        HttpHelper.requestServer(InviteEditNextActivity.this, handler, requestBean, InvitationResponseBean.class);
    }

    private void delData(InvitationResponseBean responseBean) {
        mList.clear();
        mTeamCommentList.clear();
        // An empty competitor list hides the scroll view and shows the no-player layout instead.
        if (responseBean.getBody().getCompetitors().size() > 0) {
            mScrollView.setVisibility(View.VISIBLE);
            mLlNoPlayer.setVisibility(View.GONE);
            int endIndex;
            // endIndex is capped at the list size so the slice never runs past the end.
            if (startIndex + 5 > responseBean.getBody().getCompetitors().size()) {
                endIndex = responseBean.getBody().getCompetitors().size();
            } else {
                endIndex = startIndex + 5;
            }
            // With five or fewer competitors all of them are shown and startIndex is left
            // untouched, so the batch switch shows the same teams again.
            if ((responseBean.getBody().getCompetitors().size()) > 5) {
                for (int i = startIndex; i < endIndex; i++) {
                    mList.add(responseBean.getBody().getCompetitors().get(i));
                }
                if (endIndex != startIndex + 5) {   //如果剩余数量不满5
                    // Wraps around to the start of the list to fill the batch to five. Example
                    // with 12 competitors: batches are 0–4 (startIndex becomes 5), then 5–9 (it
                    // becomes 10), then 10–11 plus 0–2, since 10 + 5 − 12 = 3 becomes the next
                    // startIndex.
                    startIndex = startIndex + 5 - endIndex;
                    for (int i = 0; i < startIndex; i++) {
                        mList.add(responseBean.getBody().getCompetitors().get(i));
                    }
                } else {
                    startIndex = startIndex + 5;
                }
            } else {
                mList.addAll(responseBean.getBody().getCompetitors());
            }
            setDataAdapter();
        } else {
            mScrollView.setVisibility(View.GONE);
            mLlNoPlayer.setVisibility(View.VISIBLE);
        }
    }

    private void setDataAdapter() {
        // The adapter is built once over mList, and later calls only notify it, which relies on
        // mList staying the same instance.
        if (adapter == null) {
            adapter = new SendInvitationAdapter(InviteEditNextActivity.this, mList);
            mListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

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
     * 设置Title
     */
    private void setTitleValue() {
        mTitle.setText("发送邀请");
        changeIcon.setVisibility(View.VISIBLE);
        mTitleRight.setText("换一批");
        mTitleRight.setVisibility(View.VISIBLE);
        mChange.setVisibility(View.VISIBLE);
    }

    /**
     * 添加事件监听
     */
    private void initListener() {
        mBack.setOnClickListener(this);
        mChange.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList, the batch on screen; the flag lives on the response
                // object itself and is read back when sending.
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
            case R.id.right:    //换一批
                // The guard also keeps delData from running before any response has been stored.
                // Flags are cleared first, so ticks from the old batch are not carried into the
                // send.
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
            case R.id.btn_send_invitation:  //发送
                InvitationInfo invitationInfo = new InvitationInfo();
                // matchNum must be a numeric string; it becomes the player type.
                invitationInfo.setPlayerType(Integer.parseInt(matchNum));
                invitationInfo.setLocation(matchAddress);
                invitationInfo.setLocationId(addressID);
                invitationInfo.setMatchTime(matchTime);
                // A null or blank fee is sent as 0.0; otherwise the trimmed text is parsed as a
                // double.
                if (matchExpend != null && !matchExpend.trim().equals("")) {
                    invitationInfo.setFee(Double.parseDouble(matchExpend.trim()));
                } else {
                    invitationInfo.setFee(0.0);
                }
                invitationInfo.setMessage(matchRemark);
                invitationInfo.setExpireDate(valueTime);
                List<Competitors> competitorses = new ArrayList<>();
                // Only entries of the batch on screen with the flag set are sent, each reduced to
                // its team id and user id.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isClick()) {
                        Competitors bean = new Competitors();
                        bean.setTeamId(mList.get(i).getTeamId());
                        bean.setUserId(mList.get(i).getUserId());
                        competitorses.add(bean);
                    }
                }
                SendInvitationRequestBean sendResquestBean = new SendInvitationRequestBean();
                // The reply goes to addInvitationHandler rather than handler, so it does not
                // replace the stored candidate list.
                sendResquestBean.initData(com.ixrevik.update.srevice.ServiceName.AddInvitation, memberId, teamId, invitationInfo, competitorses);
                HttpHelper.requestServer(InviteEditNextActivity.this, addInvitationHandler, sendResquestBean, InvitationResponseBean.class);
                break;
        }
    }

    Handler addInvitationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    InvitationResponseBean response = (InvitationResponseBean) msg.obj;
                    int rspCode = response.getHeader().getRspCode();
                    String rspMessage = response.getHeader().getRspMsg();
                    if (rspCode == 0) {
                        // On success, InviteEditActivity and InviteMatchActivity are closed
                        // through their static instance fields, and a fresh InviteMatchActivity is
                        // opened before this screen finishes.
                        InviteEditActivity.instance.finish();
                        InviteMatchActivity.instance.finish();
                        ToastUtils.showShort(InviteEditNextActivity.this, "发送成功！");
                        startActivity(new Intent(InviteEditNextActivity.this, InviteMatchActivity.class));
                        finish();
                    } else {
                        ToastUtils.showShort(InviteEditNextActivity.this, rspMessage);
                    }
                    break;
            }
        }
    };
}
