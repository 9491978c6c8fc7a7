/*
 * Builds a list of team fee rows (FeeList), each with an amount, a paid flag and chosen players,
 * shows them through TeamFinanceIncomeAdapter and submits them to the server. getPlayerInfor asks
 * for the team's players, and mHandler puts them into playerList, the pool of players not yet
 * assigned to a row. Confirming playerDialog moves ticked players from the pool into the row at
 * currentPosition, and removing players moves them back. Once players are confirmed, a row's
 * player list ends with a placeholder Player whose isEnd is 1, so counts and id strings leave out
 * the last element. setAdapter both refreshes the list and recomputes the paid and unpaid totals
 * shown below it.
 */
package com.ixrevik.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.finance.TeamAccountReceiveActivity;
import com.ixrevik.adapter.TeamFinanceIncomeAdapter;
import com.ixrevik.bean.FeeList;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.ReqTeamIncome;
import com.ixrevik.bean.RspPlay;
import com.ixrevik.bean.TeamIncome;
import com.ixrevik.bean.Teams;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.dialog.TeamFeePlayerDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TeamAccountTeamPayFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ll_title)
    LinearLayout mLlTitle;
    @InjectView(R.id.et_teamFinanceIncome_remark)
    EditText mEtRemark;
    @InjectView(R.id.el_teamFinanceIncome_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.ll_teamFinanceIncome_add)
    LinearLayout mLlAdd;
    @InjectView(R.id.tv_teamFinanceIncome_commitMan)
    TextView mTvCommitMan;
    @InjectView(R.id.tv_teamFinanceIncome_commitMoney)
    TextView mTvCommitMoney;
    @InjectView(R.id.tv_teamFinanceIncome_unCommitMan)
    TextView mTvUnCommitMan;
    @InjectView(R.id.tv_teamFinanceIncome_unCommitMoney)
    TextView mTvUnCommitMoney;
    @InjectView(R.id.ll_teamFinanceIncome_submit)
    LinearLayout mLlSubmit;
    @InjectView(R.id.et_teamFinanceIncome_toptitle)
    LinearLayout mTopTitle;

    /**
     * One entry per fee row. The adapter is built on this same list, so changes here show up once
     * setAdapter runs.
     */
    public List<FeeList> mTeamFinanceList;
    private TeamFinanceIncomeAdapter adapter;
    /**
     * Pool of team players not yet in any row. Players leave it on confirm and come back on
     * removal, and the add actions refuse to run while it is empty.
     */
    private List<Player> playerList;
    private ChooseDialog chooseDialog;
    private TeamFeePlayerDialog playerDialog;
    /**
     * Scratch list rebuilt by getPlayerId from the players ticked in the dialog.
     */
    private List<Player> selectedList;
    /**
     * Row that both dialogs act on. The adapter callbacks set it before a dialog opens.
     */
    private int currentPosition = 0;
    /**
     * Totals recomputed by setAdapter: money and player counts for rows marked paid (commit) and
     * rows not paid (unCommit).
     */
    private int commitMoney;
    private int commitMoneyNum;
    private int unCommitMoney;
    private int unCommitMoneyNum;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and the data loaded once
     * per fragment instance.
     */
    private View view;
    /**
     * Comma-joined user ids, last built by setPlayerId.
     */
    private String nomsgList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Setup runs only while no view has been kept yet. Later calls skip straight to returning
        // the kept view.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_team_finance_income, container,
                    false);
            ButterKnife.inject(this, view);// 注入

            mLlTitle.setVisibility(View.GONE);
            mTopTitle.setVisibility(View.GONE);

            initList();

            // One empty row is added first, so the list shows a row to fill in from the start.
            FeeList fe = new FeeList();
            mTeamFinanceList.add(fe);
            setAdapter();

            // The request is answered asynchronously, and the pool fills only when mHandler gets
            // the reply.
            getPlayerInfor();

            initListener();

            setDialog();
        }

        // The kept view may still be attached to its previous container. A view can have only one
        // parent, so it must be detached before it is returned again.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
        return view;
    }

    private void initList() {
        mTeamFinanceList = new ArrayList<>();
        playerList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }

    private void setDialog() {
        chooseDialog = new ChooseDialog(getActivity(), R.style.MyDialogStyle,
                new ChooseDialog.ChooseListener() {

                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancel_exit:
                                chooseDialog.dismiss();
                                break;
                            case R.id.sure_exit:

                                // Before the row is removed, its last player entry (the
                                // placeholder once players are present) is dropped. The remaining
                                // players go back to the pool, so the placeholder never enters
                                // playerList.
                                if (mTeamFinanceList.get(currentPosition).getPlayerList()
                                        .size() > 0) {

                                    mTeamFinanceList.get(currentPosition).playerList.remove
                                            (mTeamFinanceList.get(currentPosition).getPlayerList
                                                    ().size() - 1);

                                    addPlayerToPlayerList(mTeamFinanceList.get(currentPosition)
                                            .getPlayerList());
                                }

                                chooseDialog.dismiss();
                                adapter.removeItem(currentPosition);
                                setAdapter();
                                break;
                        }
                    }
                }, "确定删除吗？");

        // The dialog is given the playerList reference itself, so it lists whatever the pool holds
        // when it opens.
        playerDialog = new TeamFeePlayerDialog(getActivity(), R.style.MyDialogStyle,
                playerList, new TeamFeePlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        getPlayerId();
                        if (selectedList.size() > 0) {

                            // Dropping the old placeholder before appending keeps exactly one
                            // placeholder, at the end of the row.
                            if (mTeamFinanceList.get(currentPosition).playerList.size() > 0) {
                                //删除新增球员前最后一位添加按钮
                                mTeamFinanceList.get(currentPosition).playerList.remove
                                        (mTeamFinanceList.get(currentPosition).playerList.size() -
                                                1);
                            }
                            // Ticked players leave the pool, and a fresh placeholder goes after
                            // them. Example: a row [A, placeholder] with B and C ticked becomes
                            // [A, B, C, placeholder].
                            movePlayer();
                            Player player = new Player();
                            player.setIsEnd(1);
                            selectedList.add(player);
                            mTeamFinanceList.get(currentPosition).playerList.addAll
                                    (selectedList);
                            // The row's id string is rebuilt from the updated list.
                            setPlayerId(currentPosition);
                            mTeamFinanceList.get(currentPosition).setPlayerIds(nomsgList);
                            setAdapter();
                        }

                        playerDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void getPlayerId() {
        /**
         * 获得选择的球员
         */
        selectedList.clear();
        // isClick of 1 marks a player ticked in the dialog. The scan keeps the pool's order.
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getIsClick() == 1) {
                selectedList.add(playerList.get(i));
            }
        }
    }

    /**
     * Joins the user ids of every entry except the last, which is taken to be the placeholder.
     * Example: [A(7), B(9), placeholder] gives "7,9", and a row holding only the placeholder, or
     * nothing, gives "".
     */
    private void setPlayerId(int index) {
        nomsgList = "";
        if (mTeamFinanceList.get(index).playerList.size() > 0) {
            for (int i = 0; i < mTeamFinanceList.get(index).playerList.size() - 1; i++) {
                // The comma is written only between ids, never before the first one.
                if (nomsgList != null && !nomsgList.equals("")) {

                    nomsgList = nomsgList + "," + mTeamFinanceList.get(index).playerList.get(i)
                            .getUserID();//添加球员
                } else {
                    nomsgList = nomsgList + mTeamFinanceList.get(index).playerList.get(i)
                            .getUserID();//添加球员
                }
            }
        }
        mTeamFinanceList.get(index).setPlayerIds(nomsgList);
    }

    /**
     * 将已选择的球员，从初始化球员列表里移除
     */
    private void movePlayer() {
        // The iterator's remove is used so entries can be dropped during the scan without a
        // ConcurrentModificationException.
        if (playerList.size() > 0) {

            Iterator<Player> iter = playerList.iterator();
            while (iter.hasNext()) {
                Player player = iter.next();
                if (player.getIsClick() == 1) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * 将删除的球员 添加到初始化球员列表里
     */
    private void addPlayerToPlayerList(List<Player> list) {

        // Ticks are cleared so returned players appear unticked the next time the dialog opens.
        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsClick(0);
            }

            playerList.addAll(list);
        }
    }

    private void initListener() {
        mLlSubmit.setOnClickListener(this);
        mLlAdd.setOnClickListener(this);
    }

    /**
     * The first call creates the adapter with its three callbacks and attaches it. Later calls
     * only notify it of changes. Every call then recomputes the totals.
     */
    public void setAdapter() {

        if (adapter == null) {
            adapter = new TeamFinanceIncomeAdapter(getActivity(), mTeamFinanceList, new
                    TeamFinanceIncomeAdapter.OnClickListener() {

                @Override
                public void onClick(View view, int lvPosition) {

                    switch (view.getId()) {
                        case R.id.iv_add_player://添加球员

                            // A row must have an amount before players can be added to it.
                            if (mTeamFinanceList.get(lvPosition).getMoney() == null) {
                                ToastUtil.show(getActivity(), "请先填写本条的金额...");
                            } else {
                                if (playerList.size() > 0) {
                                    // Clears earlier ticks so a previous selection does not carry
                                    // into this one.
                                    reSet();

                                    currentPosition = lvPosition;
                                    displayDialog(playerDialog);
                                } else {
                                    ToastUtil.show(getActivity(), "球员都被添加过啦!");
                                }
                            }

                            break;
                        case R.id.delete://删除单项选项

                            currentPosition = lvPosition;
                            displayDialog(chooseDialog);

                            break;
                        default:
                            break;
                    }
                }
            }, new TeamFinanceIncomeAdapter.OnItemClickListener() {

                @Override
                public void itemClick(View view, int gvPosition, long id, int lvPosition) {

                    // Clicking the placeholder opens the player dialog, without the amount check
                    // made by the add icon. Clicking a real player unticks it, returns it to the
                    // pool and removes it from the row.
                    if (mTeamFinanceList.get(lvPosition).getPlayerList().get(gvPosition)
                            .getIsEnd() == 1) {

                        if (playerList.size() > 0) {

                            currentPosition = lvPosition;
                            displayDialog(playerDialog);
                        } else {
                            ToastUtil.show(getActivity(), "球员都被添加过啦!");
                        }
                    } else {
                        //去掉选中
                        mTeamFinanceList.get(lvPosition).getPlayerList().get(gvPosition)
                                .setIsClick(0);

                        //添加到初始化球员列表里
                        playerList.add(mTeamFinanceList.get(lvPosition).getPlayerList().get
                                (gvPosition));

                        //列表里移除选中
                        mTeamFinanceList.get(lvPosition).getPlayerList().remove(gvPosition);

                        // The id string is rebuilt after the removal so it matches the row.
                        setPlayerId(lvPosition);
                        setAdapter();
                    }
                }
            }, new TeamFinanceIncomeAdapter.OnCheckedChangeListener() {

                @Override
                public void checkChange(boolean isChecked, int lvPosition) {
                    if (isChecked) {
                        // The paid flag is stored as the string "1" or "0", and the totals test it
                        // against "1".
                        mTeamFinanceList.get(lvPosition).setIsPayed("1");
                    } else {
                        mTeamFinanceList.get(lvPosition).setIsPayed("0");
                    }
                    setAdapter();
                }
            });
            mElListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (mTeamFinanceList.size() > 0) {
            commitMoney = 0;
            commitMoneyNum = 0;
            unCommitMoney = 0;
            unCommitMoneyNum = 0;

            // Rows without players or without an amount are skipped. Each counted row adds amount
            // × (size − 1), where the − 1 leaves out the placeholder. Example: amount "50" with
            // [A, B, placeholder], marked paid, adds 100 to commitMoney and 2 to commitMoneyNum.
            for (int i = 0; i < mTeamFinanceList.size(); i++) {
                if (mTeamFinanceList.get(i).getPlayerList().size() > 0) {

                    if (mTeamFinanceList.get(i).getMoney() != null && !mTeamFinanceList.get(i)
                            .getMoney().equals("")) {

                        try {
                            if (mTeamFinanceList.get(i).getIsPayed().equals("1")) {
                                // Integer.parseInt throws on any amount that is not a whole
                                // number, such as "12.5"; such a row is left out of the totals.
                                commitMoney = commitMoney + Integer.parseInt(mTeamFinanceList
                                        .get(i).getMoney()) * (mTeamFinanceList.get(i)
                                        .getPlayerList().size() - 1);
                                commitMoneyNum = commitMoneyNum + mTeamFinanceList.get(i)
                                        .getPlayerList().size() - 1;
                            } else {
                                unCommitMoney = unCommitMoney + Integer.parseInt(mTeamFinanceList
                                        .get(i).getMoney()) * (mTeamFinanceList.get(i)
                                        .getPlayerList().size() - 1);
                                unCommitMoneyNum = unCommitMoneyNum + mTeamFinanceList.get(i)
                                        .getPlayerList().size() - 1;
                            }
                        } catch (NumberFormatException e) {
                            // Amount is not a whole number; the row adds nothing to the totals.
                        }
                    }
                }
            }
        } else {
            commitMoney = 0;
            commitMoneyNum = 0;
            unCommitMoney = 0;
            unCommitMoneyNum = 0;
        }
        // Concatenating with "" turns the int totals into text for the views.
        mTvCommitMan.setText("" + commitMoneyNum);
        mTvCommitMoney.setText("" + commitMoney);
        mTvUnCommitMan.setText("" + unCommitMoneyNum);
        mTvUnCommitMoney.setText("" + unCommitMoney);
    }

    /**
     * 重置球员列表选项标记
     */
    private void reSet() {

        // Every player in the pool gets isClick 0.
        if (playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {
                playerList.get(i).setIsClick(0);
            }
        }
    }

    /**
     * 获取球队内的所有球员信息
     */
    private void getPlayerInfor() {
        // Asks the getplayerlistbyteamid service for the team's players, using the team and member
        // ids from DataHelper. The reply is delivered to mHandler.
        ReqPlayerList req = new ReqPlayerList();
        ReqHeader header = new ReqHeader();
        Teams body = new Teams();

        header.setServicename("getplayerlistbyteamid");

        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setMemberId(DataHelper.getMemberId(getActivity()));

        req.setHeader(header);
        req.setBody(body);

        new RequestRev(getActivity(), mHandler).getPlayerList(req);
    }

    /**
     * Case 10007 appends the received players to the pool. Case 10021 shows a success toast and
     * finishes TeamAccountReceiveActivity through its static instance field. Any other code is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 10021:

                    ToastUtil.show(getActivity(), "提交成功！");

                    // 结束TeamAccountReceiveActivity
                    TeamAccountReceiveActivity.instance.finish();

                    break;
                case 10007://获取球员列表

                    RspPlay data = (RspPlay) msg.obj;
                    // addAll appends, so each reply adds to whatever the pool already holds.
                    playerList.addAll(data.getMatchList());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_teamFinanceIncome_add:

                // A new row is allowed only while unassigned players remain in the pool.
                if (playerList.size() > 0) {
                    FeeList fee = new FeeList();
                    mTeamFinanceList.add(fee);
                    setAdapter();
                } else {
                    ToastUtil.show(getActivity(), "球员都被添加过啦!");
                }
                break;
            case R.id.ll_teamFinanceIncome_submit:

                boolean isCommit = false;

                // Every row needs a non-empty id string, and the loop stops at the first row
                // without one. An empty list leaves isCommit false. Example: rows "7,9" and ""
                // give false, and the toast is shown.
                for (int i = 0; i < mTeamFinanceList.size(); i++) {
                    if (mTeamFinanceList.get(i).getPlayerIds() != null && !mTeamFinanceList.get
                            (i).getPlayerIds().equals("")) {
                        isCommit = true;
                    } else {
                        isCommit = false;
                        break;
                    }
                }

                if (isCommit) {
                    submitData();
                } else {
                    ToastUtils.showShort(getActivity(), "条目不能为空！");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Builds an addfnteamfee request with type "2", the team and member ids, the trimmed
        // remark and the rows as the change list. The reply comes back to mHandler.
        ReqTeamIncome bean = new ReqTeamIncome();

        ReqHeader header = new ReqHeader();
        TeamIncome body = new TeamIncome();

        header.setServicename("addfnteamfee");

        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setMemberId(DataHelper.getMemberId(getActivity()));
        body.setType("2");
        if (mEtRemark.getText().toString().trim() == null && mEtRemark.getText().toString()
                .trim().equals("")) {
            body.setRemark("");
        } else {
            body.setRemark(mEtRemark.getText().toString().trim());
        }

        // The live row list is passed in as it stands, placeholders included.
        body.setChangeMoneyList(mTeamFinanceList);

        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(getActivity(), mHandler).submitTeamFee(bean);
    }


}
