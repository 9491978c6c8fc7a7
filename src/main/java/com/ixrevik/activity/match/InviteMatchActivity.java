/*
 * Shows a team's match-invitation screen: the invitation the team sent, the invitations it has
 * arranged with other teams, and an empty layout when the server reports none. Each resume posts a
 * getinvitationinfo request, and the reply arrives on handler and is drawn by setValue. Two more
 * handlers take the replies to the cancel and cannot-attend actions, which start from confirmation
 * dialogs built in setDialog. setValue stores the ids those dialogs later send.
 * isInvitationFinished, written by setValue and by the cancel reply, decides whether the user may
 * open the editor to start a new invitation.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.ReceivedInvitationAdapter;
import com.ixrevik.bean.GetInviteInforResponseBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.InvitationResponseBean;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.TemplateDialog;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 约球页面
 */

public class InviteMatchActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout backLayout;
    @InjectView(R.id.btn_begin_match_invite)
    Button inviteButton;
    @InjectView(R.id.rl_no_invite_layout)
    RelativeLayout mNoInviteLayout;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    @InjectView(R.id.rl_invite_information_layout)
    RelativeLayout inviteLayout;
    @InjectView(R.id.btn_no_invite)
    Button mNoInviteButton;
    @InjectView(R.id.tv_team_name)
    TextView mTvTitle;
    @InjectView(R.id.ll_yue_invitation_layout)
    LinearLayout mLayout;
    @InjectView(R.id.ll_send_invitation)
    LinearLayout mSendLayout;
    @InjectView(R.id.tv_look_invitation)
    TextView mLookInviteView;
    @InjectView(R.id.tv_cancel_invite)
    TextView mTvCancelInvite;
    @InjectView(R.id.receive_invitation_list_view)
    ExpendedListView mListView;
    @InjectView(R.id.tv_match_person_number)
    TextView mTvSendInviteMember;
    @InjectView(R.id.tv_match_address)
    TextView mTvSendInviteAddress;
    @InjectView(R.id.tv_match_time)
    TextView mTvSendInviteTime;
    @InjectView(R.id.tv_match_expend)
    TextView mTvSendInviteExpend;
    @InjectView(R.id.tv_match_remark)
    TextView mTvSendInviteRemark;
    @InjectView(R.id.iv_invite_state)
    ImageView mIvStateImage;
    @InjectView(R.id.tv_invite_state)
    TextView mTvState;
    //无法赴约的邀请ID
    private String invitationId;
    /**
     * Starts at 1 so both start-invite buttons work before the first reply arrives. Any other
     * value makes them show a toast instead of opening the editor.
     */
    private int isInvitationFinished = 1;
    private String teamName;
    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place and must
     * never be reassigned.
     */
    private List<GetInviteInforResponseBean.ArrangedInvitations> mList;
    private ReceivedInvitationAdapter adapter;
    private String teamID;
    private String memberID;
    private HomeIndexRequestBean requestBean;
    private DialogView progressDialog;
    public static InviteMatchActivity instance = null;
    private ChooseDialog chooseDialog;
    private TemplateDialog templateDialog;
    /**
     * The id of the invitation this team sent, copied from the last reply. The cancel confirmation
     * sends it.
     */
    private String sendInvitationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: injection must run before initListener and setDialog, since both
        // read the bound view fields. The progress dialog is created last, after the intent's team
        // name and the stored team and member ids are read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_match);
        ButterKnife.inject(this);
        instance = this;
        initListener();
        setDialog();
        initList();
        teamName = getIntent().getStringExtra("teamName");
        mTvTitle.setText(teamName);
        teamID = DataHelper.getTeamId(this);
        memberID = DataHelper.getMemberId(this);
        progressDialog = new DialogView(this);
        initDialog("正在加载数据...", progressDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data loads here rather than in onCreate, so the screen refreshes each time it comes back
        // to the front, for example after returning from the invitation editor.
        getData();
    }

    private void initList() {
        mList = new ArrayList<>();
    }

    private void getData() {
        // A new request bean is built on every call. The team and member ids come from the fields
        // filled in onCreate.
        requestBean = new HomeIndexRequestBean();
        requestBean.initData("getinvitationinfo", teamID, memberID);
        HttpHelper.requestServer(this, handler, requestBean, GetInviteInforResponseBean.class);
    }

    Handler handler = new Handler() {
        // Only replies with what equal to 16 are handled; any other value is ignored. The progress
        // dialog is closed before the header is checked, so it goes away on failure too.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    GetInviteInforResponseBean responseBean = (GetInviteInforResponseBean) msg.obj;
                    progressDialog.dismiss();
                    int code = responseBean.getHeader().getRspCode();
                    String errorMessage = responseBean.getHeader().getRspMsg();
                    if (code == 0) {
                        setValue(responseBean);
                    } else {
                        // On failure the toast joins the code and message with no separator, so
                        // code 3 with message "x" shows "3x".
                        ToastUtils.showShort(InviteMatchActivity.this, code + errorMessage);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void setValue(GetInviteInforResponseBean responseBean) {
        // Three inputs decide the layout: the new-invitation flag, the sent invitation object and
        // the arranged list.
        int newInvitation = responseBean.getBody().getIsHaveNewInvitation();
        int receivedInvitation = responseBean.getBody().getHasInvitation();
        GetInviteInforResponseBean.Invitation invitation = responseBean.getBody().getInvitation();

        mList.clear();
        mList.addAll(responseBean.getBody().getArrangedInvitations());
        // The empty layout shows only when all three are absent. In that case isInvitationFinished
        // is not updated and keeps its previous value.
        if (newInvitation == 0 && invitation == null && mList.size() == 0) {
            mNoInviteLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            mNoInviteLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            isInvitationFinished = responseBean.getBody().getIsInvitationFinished();
            if (newInvitation == 0) {
                inviteLayout.setVisibility(View.GONE);
            } else {
                inviteLayout.setVisibility(View.VISIBLE);
            }
            if (mList.size() > 0) {
                mLayout.setVisibility(View.VISIBLE);
                // The adapter is created once and bound to mList. Later replies only call
                // notifyDataSetChanged, which works because mList was refilled in place above.
                if (adapter == null) {
                    adapter = new ReceivedInvitationAdapter(this, mList, new ReceivedInvitationAdapter.OnClickListener() {
                        @Override
                        public void onClick(View v, int position) {
                            switch (v.getId()) {
                                case R.id.tv_add_message:
                                    Intent intent = new Intent(InviteMatchActivity.this, WriteInviteActivity.class);
                                    // position indexes mList directly, so it stays valid only
                                    // while the list matches what the adapter last drew. The match
                                    // time has each "T" replaced by a space before
                                    // CalculationTime.delSecondTime formats it.
                                    intent.putExtra("playerType", String.valueOf(mList.get(position).getPlayerType()));
                                    intent.putExtra("matchTime", new CalculationTime().delSecondTime(mList.get(position).getMatchTime().replace("T", " ")));
                                    intent.putExtra("invitationId", mList.get(position).getInvitationId());
                                    intent.putExtra("visitTeamName", mList.get(position).getTeamName());
                                    intent.putExtra("matchAddress", mList.get(position).getLocation());
                                    startActivity(intent);
                                    break;
                                case R.id.tv_not_appointment:
                                    // The id is stored before the dialog opens, because the
                                    // dialog's button later reads this field rather than taking a
                                    // parameter.
                                    invitationId = mList.get(position).getInvitationId();
                                    displayDialog(templateDialog);
                                    break;
                            }
                        }
                    });
                    mListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                mLayout.setVisibility(View.GONE);
            }
            if (receivedInvitation == 0) {
                mSendLayout.setVisibility(View.GONE);
            } else {
                mSendLayout.setVisibility(View.VISIBLE);
                // This branch reads invitation, so it relies on the server sending one whenever
                // hasInvitation is nonzero. The id saved here is the one the cancel dialog sends.
                sendInvitationId = invitation.getInvitationId();
                int type = invitation.getPlayerType();
                // Only 0, 5, 7 and 11 are mapped to labels. Any other type leaves the text from an
                // earlier reply or from the layout.
                if (type == 0) {
                    mTvSendInviteMember.setText("其他");
                } else if (type == 5) {
                    mTvSendInviteMember.setText("5人制");
                } else if (type == 7) {
                    mTvSendInviteMember.setText("7/8人制");
                } else if (type == 11) {
                    mTvSendInviteMember.setText("11人制");
                }
                mTvSendInviteAddress.setText(responseBean.getBody().getInvitation().getLocation());
                String time = responseBean.getBody().getInvitation().getMatchTime().replace("T", " ");
                mTvSendInviteTime.setText(new CalculationTime().delSecondTime(time));
                // The fee gets the currency suffix added, so a fee of 200 shows as "200元".
                mTvSendInviteExpend.setText(responseBean.getBody().getInvitation().getFee() + "元");
                mTvSendInviteRemark.setText(responseBean.getBody().getInvitation().getMessage());
                String state = responseBean.getBody().getInvitation().getStatus();
                // Only status "1" shows the cancel link; statuses "2" to "7" hide it and choose a
                // state icon. An unmatched status changes neither, and the description text below
                // is set in every case.
                if (state.equals("1")) {
                    mTvCancelInvite.setVisibility(View.VISIBLE);
                    mIvStateImage.setImageResource(R.mipmap.waite_invite);
                } else if (state.equals("2")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.mipmap.waite_invite);
                } else if (state.equals("3")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.drawable.ic_cancel_invite);
                } else if (state.equals("4")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.mipmap.no_invite);
                } else if (state.equals("5")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.drawable.ic_cancel_invite);
                } else if (state.equals("6")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.mipmap.have_invite);
                } else if (state.equals("7")) {
                    mTvCancelInvite.setVisibility(View.INVISIBLE);
                    mIvStateImage.setImageResource(R.mipmap.no_invite);
                }
                mTvState.setText(responseBean.getBody().getInvitation().getStatusDesc());
            }
        }

    }

    Handler notHandler = new Handler() {
        // Takes the reply to the cannot-attend request. The template dialog is closed before the
        // result is read, so it closes on failure as well as success.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    templateDialog.dismiss();
                    InvitationResponseBean bean = (InvitationResponseBean) msg.obj;
                    int code = bean.getHeader().getRspCode();
                    String rspMsg = bean.getHeader().getRspMsg();
                    if (code == 0) {
                        // On success the whole screen is reloaded, which removes or updates the
                        // arranged invitation that was declined.
                        getData();
                    } else {
                        ToastUtils.showShort(InviteMatchActivity.this, rspMsg);
                    }
                    break;
            }
        }
    };


    Handler cancelHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Takes the reply to the cancel request. On success it updates the sent-invitation
            // block in place instead of reloading. The confirmation dialog was already closed when
            // the request was sent.
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    InvitationResponseBean bean = (InvitationResponseBean) msg.obj;
                    int rspCode = bean.getHeader().getRspCode();
                    String rspMessage = bean.getHeader().getRspMsg();
                    if (rspCode == 0) {
                        mIvStateImage.setImageResource(R.drawable.ic_cancel_invite);
                        mTvState.setText(bean.getBody().getStatusDesc());
                        mTvCancelInvite.setVisibility(View.INVISIBLE);
                        // Marking the invitation finished enables the start-invite buttons again
                        // without waiting for a reload.
                        isInvitationFinished = 1;
                    } else {
                        ToastUtils.showShort(InviteMatchActivity.this, rspMessage);
                    }
                    break;
            }
        }
    };

    private void setDialog() {
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
                        // sendInvitationId is read when the button is pressed, so it sends the id
                        // from the most recent setValue. The dialog closes right after posting,
                        // without waiting for the reply.
                        requestBean.cancelInvitation(com.ixrevik.update.srevice.ServiceName.CancelInvitation, sendInvitationId);
                        HttpHelper.requestServer(InviteMatchActivity.this, cancelHander, requestBean, InvitationResponseBean.class);
                        chooseDialog.dismiss();
                        break;
                }
            }
        }, "确定取消邀请吗？");
        String title = "无法赴约";
        String content = "建议您提前联系对方进行协商，互相理解，不放鸽子以后还是好球友";
        String btnMessage = "确定无法赴约";
        templateDialog = new TemplateDialog(this, R.style.MyDialogStyle, new TemplateDialog.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_dialog:
                        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
                        // The member id is read again from DataHelper here instead of using the
                        // cached field. invitationId must already have been set by the list row's
                        // click before this dialog was shown.
                        requestBean.DealInvitation("cannotgoappointment", invitationId, teamID, DataHelper.getMemberId(InviteMatchActivity.this));
                        HttpHelper.requestServer(InviteMatchActivity.this, notHandler, requestBean, InvitationResponseBean.class);
                        break;
                }
            }
        }, title, content, btnMessage);
    }

    private void initListener() {
        // Rows of the arranged-invitation list are not registered here. Their buttons are handled
        // by the adapter's own listener created in setValue.
        backLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        mNoInviteButton.setOnClickListener(this);
        mTvCancelInvite.setOnClickListener(this);
        mLookInviteView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // If the main screen is not marked as started, this reuses the activity's own intent, with
        // its extras, retargeted to MainActivity, so leaving does not close the app.
        if (!MainActivity.indexActivityStart) {
            startActivity(getIntent().setClass(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (!MainActivity.indexActivityStart) {
                    startActivity(getIntent().setClass(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.btn_no_invite:
                // Both start buttons apply the same rule: the editor opens only while
                // isInvitationFinished is 1; otherwise a toast says an invitation already exists.
                if (isInvitationFinished == 1) {
                    startActivity(new Intent(this, InviteEditActivity.class));
                } else {
                    ToastUtils.showShort(this, "您已经有邀请比赛了");
                }
                break;
            case R.id.tv_look_invitation:
                startActivity(new Intent(this, LookInvitationActivity.class));
                break;
            case R.id.btn_begin_match_invite:
                if (isInvitationFinished == 1) {
                    startActivity(new Intent(this, InviteEditActivity.class));
                } else {
                    ToastUtils.showShort(this, "您已经有邀请比赛了");
                }
                break;
            case R.id.tv_cancel_invite:
                // This only opens the confirmation. The cancel request is sent from the dialog's
                // confirm button in setDialog.
                displayDialog(chooseDialog);
                break;
        }
    }
}
