/*
 * Shows the team's received match invitations in a ScanView and lets the user refuse, accept or
 * dismiss each one. onCreate reads the team id, requests the invitation list and builds the two
 * confirmation dialogs. mHandler takes the reply, and dealData rebuilds the adapter or closes the
 * screen when the list is empty. Refuse and accept set invitationID and open a dialog whose
 * confirm button sends the action through dealInvitation, while dismiss sends its request
 * directly. Each action's handler reloads the list on a zero response code and otherwise shows the
 * server's message.
 */
package com.ixrevik.activity.match;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.ScanViewAdapter;
import com.ixrevik.bean.GetInviteInforResponseBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqLookInvite;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.TeamInvite;
import com.ixrevik.bean.Teams;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ScanView;

import java.util.ArrayList;

public class LookInvitationActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;

    @InjectView(R.id.scanView)
    ScanView mScView;

    private ScanViewAdapter adapter;

    @InjectView(R.id.back)
    FrameLayout mBack;

    @InjectView(R.id.iv_left_button)
    ImageView mLeftButton;

    @InjectView(R.id.iv_right_button)
    ImageView mRightButton;

    /**
     * Backs the adapter and maps a tapped position to its invitation; it is cleared and refilled
     * on every reload.
     */
    private ArrayList<TeamInvite> mList;

    private ChooseDialog receiveDialog;
    private ChooseDialog refuseDialog;

    /**
     * Read once in onCreate and sent with every refuse, accept or dismiss request.
     */
    private String teamId;

    /**
     * Set by the last refuse or accept tap and read by the dialog confirm handlers, so it must be
     * assigned before either dialog is shown.
     */
    private String invitationID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_invitation);
        ButterKnife.inject(this);
        mTvTitle.setText("收到邀请");
        teamId = DataHelper.getTeamId(this);

        mList = new ArrayList<TeamInvite>();
        initListener();
        loadData();

        setChooseDialog();

    }

    private void setChooseDialog() {
        refuseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.cancel_exit:
                        refuseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        refuseDialog.dismiss();
                        // Confirming sends the refuse service request for the invitation held in
                        // invitationID, and refuseHandler handles the reply.
                        dealInvitation(refuseHandler, invitationID, com.ixrevik.update.srevice.ServiceName.RefuseInvitation);
                        break;
                    default:
                        break;
                }
            }
        }, "确定拒绝吗？");

        String message = "接受邀请后双方管理员将获得对方的联系方式 , 以便进一步联系";
        receiveDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.cancel_exit:
                        receiveDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        receiveDialog.dismiss();
                        // Same flow as refuse, but with the accept service name and
                        // receiveHandler.
                        dealInvitation(receiveHandler, invitationID, com.ixrevik.update.srevice.ServiceName.AcceptInvitation);
                        break;
                    default:
                        break;
                }
            }
        }, message);
    }

    private void initListener() {
        mBack.setOnClickListener(this);
    }

    /**
     * Requests the invitations received by the current team, with the service name in the header
     * and the team id in the body; the reply arrives on mHandler.
     */
    private void loadData() {

        ReqLookInvite bean = new ReqLookInvite();
        ReqHeader header = new ReqHeader();
        Team body = new Team();

        header.setServicename("getreceivedmatchinvitation");
        body.setTeamId(DataHelper.getTeamId(this));

        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this,mHandler).getTeamInvite(bean);
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast to Teams directly; unlike the action handlers, this one checks no
            // what code.
            Teams data = (Teams) msg.obj;
            dealData(data);
        }
    };

    private void dealData(Teams data) {
        // Clearing first makes each reload replace the list instead of appending to it.
        mList.clear();
        if (data.getCompetitors().size()>0){
            mList.addAll(data.getCompetitors());
            if (adapter!=null){
                // The previous adapter's ScanViewRemove runs before a new adapter is built over
                // mList, so each reload starts from a fresh adapter.
                adapter.ScanViewRemove();
            }
            adapter = new ScanViewAdapter(this, mList, new ScanViewAdapter.OnClickListener() {
                @Override
                public void onClick(View v, int position) {
                    switch (v.getId()) {
                        case R.id.btn_refuse:
                            //拒绝
                            invitationID = mList.get(position).getInvitationId();
                            displayDialog(refuseDialog);
                            break;
                        case R.id.btn_accept:
                            //接受
                            invitationID = mList.get(position).getInvitationId();
                            displayDialog(receiveDialog);
                            break;
                        case R.id.tv_known:
                            //知道了
                            dealInvitation(knownHandler, mList.get(position).getInvitationId(),"deleteinvitation");
                            break;
                        default:
                            break;
                    }
                }
            });

            mScView.setAdapter(adapter, mLeftButton, mRightButton);
        }else {
            // With no invitations left, for example after the last one is accepted or dismissed,
            // the screen closes itself.
            finish();
        }

    }

    Handler knownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only messages whose what is 16 are read and others are ignored. Response code 0
                // triggers a reload, so the handled invitation drops out of the list; any other
                // code shows the server's message.
                case 16:
                    GetInviteInforResponseBean bean = (GetInviteInforResponseBean) msg.obj;
                    int code = bean.getHeader().getRspCode();
                    String message = bean.getHeader().getRspMsg();
                    if (code == 0) {
                        loadData();
                    } else {
                        ToastUtils.showShort(LookInvitationActivity.this, message);
                    }
                    break;
            }
        }
    };

    Handler refuseHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    GetInviteInforResponseBean bean = (GetInviteInforResponseBean) msg.obj;
                    int code = bean.getHeader().getRspCode();
                    String message = bean.getHeader().getRspMsg();
                    if (code == 0) {
                        loadData();
                    } else {
                        ToastUtils.showShort(LookInvitationActivity.this, message);
                    }
                    break;
            }
        }
    };

    Handler receiveHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    GetInviteInforResponseBean bean = (GetInviteInforResponseBean) msg.obj;
                    int code = bean.getHeader().getRspCode();
                    String message = bean.getHeader().getRspMsg();
                    if (code == 0) {
                        // Accepting also shows a confirmation toast before the reload.
                        ToastUtils.showShort(LookInvitationActivity.this,"您将收到确认短信，开始备战吧");
                        loadData();
                    } else {
                        ToastUtils.showShort(LookInvitationActivity.this, message);
                    }
                    break;
            }
        }
    };

    /**
     * Shared by all three actions: builds the request from the service name, invitation id, team
     * id and member id, and sends it so the given handler receives a GetInviteInforResponseBean.
     */
    private void dealInvitation(Handler handler, String invitiationID, String servicename) {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        bean.DealInvitation(servicename, invitiationID, teamId, DataHelper.getMemberId(this));
        HttpHelper.requestServer(this, handler, bean, GetInviteInforResponseBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
