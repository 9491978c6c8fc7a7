/*
 * Lists the team's own match invitations, lets the user edit or delete one, and opens the create
 * screen. Each onResume requests getmymatchinvitationlist for the stored team and member ids. The
 * reply arrives on mHandler as message 10001 with a TacticsListInfo. Its phone number is kept for
 * the create screen, and its entries replace the shared list shown by a single
 * SameCityFightAdapter. Deleting asks for confirmation first: the row's position and invitation id
 * are stored, the row is removed locally, then deletemymatchinvitation is sent and message 16
 * shows a toast.
 */
package com.ixrevik.update.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.yuezhan.CreateFightNoticeActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.update.bean.TacticsInfo;
import com.ixrevik.update.bean.TacticsListInfo;
import com.ixrevik.update.home.adapter.SameCityFightAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFightActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.el_myFightList_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.bt_myFightList_create)
    Button mBtCreate;
    @InjectView(R.id.bt_myFightList_noDataCreate)
    Button mBtNoDataCreate;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    @InjectView(R.id.ll_havaData)
    LinearLayout mLlHaveData;


    private String memberId;            //当前用户ID
    /**
     * Set together with invitationId when a delete icon is tapped and read when the dialog is
     * confirmed; both must stay unchanged in between.
     */
    private int currentPosition;        //当前下标
    private ChooseDialog chooseDialog;  //选择删除的dialog
    private String invitationId;
    /**
     * The adapter holds this same list object, so changing it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<TacticsInfo> list = new ArrayList<>();
    private SameCityFightAdapter adapter;
    /**
     * Starts empty, so the create buttons pass "" as the phone extra until the first list reply
     * sets it.
     */
    private String userPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfight);
        ButterKnife.inject(this);
        mTvTitle.setText("本队约战");
        initListener();
        // Read once here; loadData and deleteFight both send it.
        memberId = DataHelper.getMemberId(this);
        // The dialog is built once and reused for every delete.
        setDialog();
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mBtCreate.setOnClickListener(this);
        mBtNoDataCreate.setOnClickListener(this);
    }

    private void setDialog() {
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    // The row is removed and the panels switched before the server call, so the
                    // screen updates without waiting for the delete reply.
                    case R.id.sure_exit:
                        chooseDialog.dismiss();
                        // remove(int) deletes by index, using the position stored when the delete
                        // icon was tapped.
                        list.remove(currentPosition);
                        adapter.notifyDataSetChanged();
                        if (list.size() > 0) {
                            mLlNoData.setVisibility(View.GONE);
                            mLlHaveData.setVisibility(View.VISIBLE);
                        } else {
                            mLlNoData.setVisibility(View.VISIBLE);
                            mLlHaveData.setVisibility(View.GONE);
                        }
                        // Sends the invitationId captured at tap time, since the row is already
                        // gone from the list.
                        deleteFight();
                        break;
                }
            }
        }, "确定删除");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up invitations created or edited in
        // CreateFightNoticeActivity.
        loadData();
    }

    private void deleteFight() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        header.setServicename("deletemymatchinvitation");
        body.setInvitationId(invitationId);
        body.setMemberId(memberId);
        bean.setBody(body);
        bean.setHeader(header);

        // 16 is the message code mHandler matches to show the delete toast.
        new LoadDataUtils(this, mHandler, 16, true).requestData(bean);
    }

    /**
     * 加载数据
     */
    private void loadData() {

        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(memberId);
        header.setServicename("getmymatchinvitationlist");
        bean.setHeader(header);
        bean.setBody(body);

        // 10001 is the code mHandler switches on to pass the TacticsListInfo to dealData.
        new RequestService(this, mHandler, "getMyFright").getSameCityFrighting(bean, 10001);
    }


    private void dealData(TacticsListInfo data) {
        // Clearing and then adding keeps the same list instance the adapter holds instead of
        // replacing it.
        list.clear();
        list.addAll(data.getList());

        // With zero entries the no-data panel shows; with one or more, the list panel shows.
        if (list.size() > 0) {
            mLlNoData.setVisibility(View.GONE);
            mLlHaveData.setVisibility(View.VISIBLE);
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
        }

        // The adapter is built once, on the first reply; later replies only notify it, since it
        // already holds this list.
        if (adapter == null) {
            adapter = new SameCityFightAdapter(this, list, new SameCityFightAdapter.OnClickListener() {
                @Override
                public void onClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.rl_team_information:
                            Intent intent = new Intent(MyFightActivity.this, TeamDetailActivity.class);
                            // Passes the user's own stored team id, not a value taken from the
                            // tapped row.
                            intent.putExtra("teamId", DataHelper.getTeamId(MyFightActivity.this));
                            startActivity(intent);
                            break;
                        case R.id.edit_fight:
                            Intent intent1 = new Intent(MyFightActivity.this, CreateFightNoticeActivity.class);
                            intent1.putExtra("tag", "edit");
                            Bundle bundle = new Bundle();
                            // The tapped entry is passed whole as a Serializable under "fight",
                            // together with tag "edit".
                            bundle.putSerializable("fight", (Serializable) list.get(position));
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                            break;
                        case R.id.delete_fight:
                            currentPosition = position;
                            invitationId = list.get(position).getInvitationId();
                            displayDialog(chooseDialog);
                            break;
                    }
                }
            }, true);
        } else {
            adapter.notifyDataSetChanged();
        }
        // setAdapter runs on every reply, including when the adapter already existed.
        mElListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Both create buttons start the same screen with tag "create" and the phone number
            // from the latest list reply.
            case R.id.bt_myFightList_create:
                Intent intent = new Intent();
                intent.setClass(this, CreateFightNoticeActivity.class);
                intent.putExtra("tag", "create");
                intent.putExtra("phone", userPhone);
                startActivity(intent);

                break;
            case R.id.bt_myFightList_noDataCreate:
                Intent intent1 = new Intent();
                intent1.setClass(this, CreateFightNoticeActivity.class);
                intent1.putExtra("tag", "create");
                intent1.putExtra("phone", userPhone);
                startActivity(intent1);
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj must be a TacticsListInfo; its phone number is saved for the create
                // buttons before the list is redrawn.
                case 10001:
                    TacticsListInfo info = (TacticsListInfo) msg.obj;
                    userPhone = info.getPhoneNo();
                    dealData(info);
                    break;
                // Only confirms the delete with a toast; the list was already updated when the
                // dialog was confirmed.
                case 16:
                    ToastUtils.showShort(MyFightActivity.this, "删除成功");
                    break;
            }
        }
    };
}
