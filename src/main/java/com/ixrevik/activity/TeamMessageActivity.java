/*
 * Shows the message list for the stored team and member, fetching it from the server on every
 * resume and on pull-to-refresh. loadData sends a request whose reply arrives on mHandler, and
 * dealData then refills mList and shows either the list or an empty view. A tap opens a screen
 * chosen by the message's redirect id. A long press stores that message's id and opens a confirm
 * dialog. Confirming calls deleteMessage, and a success on delHandler reloads the whole list.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.match.CreateMatchActivity;
import com.ixrevik.activity.match.MatchSignupActivity;
import com.ixrevik.activity.match.UnconfirmMatchListActivity;
import com.ixrevik.activity.player.PlayerListActivity;
import com.ixrevik.adapter.TeamMessageAdapter;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.Msg;
import com.ixrevik.bean.MsgList;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqMsg;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class TeamMessageActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.xlistView)
    XListView mXlistView;
    @InjectView(R.id.ll_no_message)
    LinearLayout mLlNoMsg;
    /**
     * Created once, on the first reply that has messages, and reused for later replies through
     * notifyDataSetChanged.
     */
    private TeamMessageAdapter adapter;
    private List<MsgList> mList;
    private ChooseDialog chooseDialog;
    /**
     * Id of the most recently long-pressed message, stays null until a row is long-pressed.
     * deleteMessage sends whatever this holds when the dialog is confirmed.
     */
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_message);
        ButterKnife.inject(this);
        mTvTittle.setText("消息中心");
        mList = new ArrayList<>();
        initChooseDialog();
        initListener();
        mXlistView.setPullRefreshEnable(true);
        // Pull-up loading is off, which matches the empty onLoadMore below. Refresh reloads the
        // whole list instead.
        mXlistView.setPullLoadEnable(false);
        mXlistView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false for the header leaves that long press unhandled, so no dialog
                // opens for it.
                if (position < 1) {
                    return false;
                }
                // The dialog only acts when a button is pressed, so messageId is always set before
                // any delete can be sent, even though it is assigned after show.
                displayDialog(chooseDialog);
                // XListView puts a pull-to-refresh header at position 0, so row n of mList sits at
                // position n+1; the header itself is skipped above.
                messageId = mList.get(position - 1).getId();
                return true;
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 1) {
                    return;
                }
                MsgList bean = mList.get(position - 1);
                if (bean.getRedirectId().equals("matchDetail")) {
                    Intent detailIntent = new Intent(TeamMessageActivity.this, NewMatchDetailActivity.class);
                    detailIntent.putExtra("matchID", bean.getMatchId());
                    startActivity(detailIntent);
                } else if (bean.getRedirectId().equals("matchSignup")) {
                    Intent sginUpIntent = new Intent(TeamMessageActivity.this, MatchSignupActivity.class);
                    sginUpIntent.putExtra("matchID", bean.getMatchId());
                    startActivity(sginUpIntent);
                } else if (bean.getRedirectId().equals("createMatch")) {
                    Intent creatIntent = new Intent(TeamMessageActivity.this, CreateMatchActivity.class);
                    creatIntent.putExtra("tag", "creatMatch");
                    startActivity(creatIntent);
                } else if (bean.getRedirectId().equals("playerList")) {
                    Intent playerIntent = new Intent(TeamMessageActivity.this, PlayerListActivity.class);
                    startActivity(playerIntent);
                } else if (bean.getRedirectId().equals("unConfirmMatchDetail")) {
                    Intent unConfirmIntent = new Intent(TeamMessageActivity.this, UnconfirmMatchListActivity.class);
                    startActivity(unConfirmIntent);
                } else if (bean.getRedirectUrl().contains("http://")) {
                    Intent webIntent = new Intent(TeamMessageActivity.this, NewGuideActivity.class);
                    webIntent.putExtra("title", bean.getTitle());
                    webIntent.putExtra("webUrl", bean.getRedirectUrl());
                    startActivity(webIntent);
                }
            }
        });

        mXlistView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Runs the same request as onResume, so pulling down fetches the full list again.
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Built once and shown for every long press. Cancel only closes the dialog, while confirm
     * deletes the message held in messageId and then closes it.
     */
    private void initChooseDialog() {
        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        deleteMessage();
                        chooseDialog.dismiss();
                        break;
                }
            }
        }, "确定删除吗？");
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate sends no request, so this is the first load. It also refreshes the list after
        // returning from any screen a tap opened.
        loadData();
    }

    /**
     * Builds a getmsglist210 request carrying the stored team and member ids and passes it to
     * RequestRev with mHandler. mHandler reads the reply from message code 10012 as a Msg.
     */
    private void loadData() {
        ReqMsg bean = new ReqMsg();
        ReqHeader header = new ReqHeader();
        Msg body = new Msg();
        header.setServicename("getmsglist210");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getMsgList(bean);
    }

    /**
     * Sends a deletemymessage request for messageId. The result arrives on delHandler.
     */
    private void deleteMessage() {
        HomeIndexRequestBean delBean = new HomeIndexRequestBean();
        delBean.delMessage("deletemymessage", messageId);
        HttpHelper.requestServer(this, delHandler, delBean, HomeIndexResponseBean.class);
    }

    Handler delHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 16 is the only outcome handled. The list is fetched again from the server
                // rather than the row being removed locally, and any other code leaves the list as
                // it was.
                case 16:
                    loadData();
                    ToastUtils.showShort(TeamMessageActivity.this, "删除成功");
                    break;
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10012:
                    Msg data = (Msg) msg.obj;
                    // isValid must equal the string "1". Any other value shows a load-failure
                    // toast and keeps the current rows on screen.
                    if (data.getIsValid().equals("1")) {
                        dealData(data);
                    } else {
                        ToastUtil.show(TeamMessageActivity.this, "数据加载失败！");
                    }
                    break;
            }
        }
    };

    private void dealData(Msg data) {
        // Cleared first so each reply replaces the rows rather than appending to them.
        mList.clear();
        if (data.getMsgList().size() > 0) {
            mList.addAll(data.getMsgList());
            mLlNoMsg.setVisibility(View.GONE);
            mXlistView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new TeamMessageAdapter(this, mList);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Stops the pull-to-refresh header. This runs only in the branch where the reply has
            // messages.
            mXlistView.stopRefresh();
            mXlistView.setRefreshTime("");
        } else {
            // An empty reply hides the list and shows the no-message view in its place.
            mXlistView.setVisibility(View.GONE);
            mLlNoMsg.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
    }

    /**
     * initListener registers only the back frame, so the back case is the one reached here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
