/*
 * Edits an existing team income record. It loads the team's members, then the record, and splits
 * the members into a pool of unassigned players and the players already on each fee entry. The
 * user can move players between the pool and the entries, then submit the edited entries. Control
 * starts in onCreate with the member request; the handler's member reply triggers the record
 * request, and that reply fills the screen through deamTeamIncome. playerList (the pool),
 * mTeamFinanceList (the entries) and the isClick flag on Player are shared by both dialogs and the
 * adapter callbacks. Each entry with players keeps a trailing placeholder Player with isEnd 1,
 * which counting and id joining skip.
 */
package com.ixrevik.activity.finance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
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
import com.ixrevik.view.ExpendedListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 球队财务--编辑（财务收入）
 */
public class TeamFinanceInComeActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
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

    /**
     * Created on the first setAdapter call and reused after that, so later calls only refresh it.
     */
    private TeamFinanceIncomeAdapter adapter;
    /**
     * Fee entries shown in the list and sent on submit; the adapter is built with this same list
     * object.
     */
    public List<FeeList> mTeamFinanceList;
    /**
     * Pool of team members not yet placed on any entry. It is never reassigned after initList, and
     * the player dialog is built with it.
     */
    private List<Player> playerList;
    /**
     * Index of the entry the open dialog acts on; it is set just before either dialog is shown.
     */
    private int currentPosition = 0;
    private ChooseDialog chooseDialog;
    private TeamFeePlayerDialog playerDialog;
    /**
     * Scratch list of ticked pool members, rebuilt by getPlayerId.
     */
    private List<Player> selectedList;
    /**
     * Comma-joined user ids that setPlayerId builds for one entry.
     */
    private String nomsgList;

    /**
     * 统计数据
     */
    private BigDecimal commitMoney = BigDecimal.ZERO;
    /**
     * Head counts that go with the two money totals, recomputed in setAdapter.
     */
    private int commitMoneyNum;
    private BigDecimal unCommitMoney = BigDecimal.ZERO;
    private int unCommitMoneyNum;

    /**
     * Result of the last submit check in onClick.
     */
    private boolean isCommit = false;

    /**
     * Read from the intent extra "fnTeamChangeId" and used both to load the record and to submit
     * the update.
     */
    private String fnTeamChangeId;//传过来的id
    /**
     * Players already on entries when the record loads; used only to find them in the pool and
     * remove them.
     */
    private List<Player> loadPlayerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_finance_income);
        // Fields must be injected before the title is set and initListener uses them.
        ButterKnife.inject(this);
        initList();
        fnTeamChangeId = getIntent().getStringExtra("fnTeamChangeId");
        mTvTittle.setText("财务收入-编辑");
        // Only the member request is sent here. The record request follows from the handler once
        // members arrive, so the pool is filled before entries are matched against it.
        getPlayerInfor();
        initListener();
        setDialog();
    }

    private void initList() {
        mTeamFinanceList = new ArrayList<>();
        playerList = new ArrayList<>();
        selectedList = new ArrayList<>();
        loadPlayerList = new ArrayList<>();
    }

    /**
     * Requests the record identified by fnTeamChangeId; the handler treats a 10022 message as this
     * record.
     */
    private void loadData() {
        ReqTeamIncome bean = new ReqTeamIncome();
        ReqHeader header = new ReqHeader();
        TeamIncome body = new TeamIncome();

        header.setServicename("getfnteamfeeforupdate");

        body.setFnTeamChangeId(fnTeamChangeId);

        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(TeamFinanceInComeActivity.this, mHandler).getTeamFeeChaneInfo(bean);
    }


    /**
     * Routes network replies by message code: 10007 fills the pool and chains the record request,
     * 10021 closes the screen after a successful submit, and 10022 carries the loaded TeamIncome.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10007://返回成员信息
                    RspPlay data = (RspPlay) msg.obj;
                    // Members are added to the pool before the record is requested, because
                    // setIsClick needs them to match against.
                    playerList.addAll(data.getMatchList());
                    loadData();
                    break;
                case 10021:
                    ToastUtil.show(TeamFinanceInComeActivity.this, "提交成功！");
                    finish();
                    break;
                case 10022:
                    TeamIncome teamIncome = (TeamIncome) msg.obj;
                    deamTeamIncome(teamIncome);
                    break;
            }
        }
    };

    /**
     * Order matters here. Loaded players are collected before placeholders are appended, and the
     * pool is filtered before any dialog can open. Ids are joined only after each entry has its
     * placeholder, since setPlayerId drops the last element.
     */
    private void deamTeamIncome(TeamIncome data) {
        // A null remark and an empty remark both show as an empty field.
        if (data.getRemark() == null || data.getRemark().equals("")) {
            mEtRemark.setText("");
        } else {
            mEtRemark.setText(data.getRemark());
        }
        mTeamFinanceList.addAll(data.getChangeMoneyList());
        setLoadPlayerList();
        setIsClick();
        addMoRen();
        for (int i = 0; i < data.getChangeMoneyList().size(); i++) {
            setPlayerId(i);
        }
        setAdapter();
    }

    /**
     * Flattens every entry's players into loadPlayerList; an entry with no players adds nothing.
     */
    private void setLoadPlayerList() {
        if (mTeamFinanceList.size() > 0) {
            for (int i = 0; i < mTeamFinanceList.size(); i++) {
                if (mTeamFinanceList.get(i).getPlayerList().size() > 0) {
                    loadPlayerList.addAll(mTeamFinanceList.get(i).getPlayerList());
                }
            }
        }
    }

    /**
     * Ticks each pool member whose userID appears among the loaded players, then movePlayer drops
     * the ticked ones, so the pool keeps only members not already on an entry. For example, pool
     * ids 1, 2, 3 with loaded id 2 leave 1 and 3. movePlayer runs even when either list is empty.
     */
    private void setIsClick() {
        if (loadPlayerList.size() > 0 && playerList.size() > 0) {
            for (int j = 0; j < playerList.size(); j++) {
                for (int i = 0; i < loadPlayerList.size(); i++) {
                    if (loadPlayerList.get(i).getUserID().equals(playerList.get(j).getUserID())) {
                        playerList.get(j).setIsClick(1);
                    }
                }
            }
        }
        movePlayer();
    }

    /**
     * Appends the isEnd placeholder only to entries that already have players; an entry with none
     * gets no placeholder here.
     */
    private void addMoRen() {
        if (mTeamFinanceList.size() > 0) {
            for (int i = 0; i < mTeamFinanceList.size(); i++) {
                if (mTeamFinanceList.get(i).getPlayerList().size() > 0) {
                    Player player = new Player();
                    player.setIsEnd(1);
                    mTeamFinanceList.get(i).playerList.add(player);
                }
            }
        }
    }

    /**
     * Builds both dialogs once. Their callbacks read currentPosition, which the adapter callbacks
     * set before showing them.
     */
    private void setDialog() {
        chooseDialog = new ChooseDialog(TeamFinanceInComeActivity.this, R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();
                        break;
                    case R.id.sure_exit:
                        // Deleting an entry drops its trailing placeholder and returns its real
                        // players to the pool with their ticks cleared.
                        if (mTeamFinanceList.get(currentPosition).getPlayerList().size() > 0) {
                            mTeamFinanceList.get(currentPosition).playerList.remove(mTeamFinanceList.get(currentPosition).getPlayerList().size() - 1);
                            addPlayerToPlayerList(mTeamFinanceList.get(currentPosition).getPlayerList());
                        }
                        // Rebuilds selectedList from ticked pool members; the returned players are
                        // unticked, so none of them enter it.
                        getPlayerId();
                        chooseDialog.dismiss();
                        adapter.removeItem(currentPosition);
                        break;
                }
            }
        }, "确定删除吗？");
        playerDialog = new TeamFeePlayerDialog(TeamFinanceInComeActivity.this, R.style.MyDialogStyle, playerList, new TeamFeePlayerDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_confirm:
                        getPlayerId();
                        // Confirm moves the ticked pool members onto the current entry. The old
                        // placeholder is removed, movePlayer takes the ticked members out of the
                        // pool, and a fresh placeholder is appended after them so it stays last.
                        // With nothing ticked, the dialog just closes.
                        if (selectedList.size() > 0) {
                            if (mTeamFinanceList.get(currentPosition).playerList.size() > 0) {
                                mTeamFinanceList.get(currentPosition).playerList.remove(mTeamFinanceList.get(currentPosition).playerList.size() - 1);
                            }
                            movePlayer();
                            Player player = new Player();
                            player.setIsEnd(1);
                            selectedList.add(player);
                            // addAll puts the references into the entry's list, so clearing
                            // selectedList later in getPlayerId does not empty the entry.
                            mTeamFinanceList.get(currentPosition).playerList.addAll(selectedList);
                            setPlayerId(currentPosition);
                            mTeamFinanceList.get(currentPosition).setPlayerIds(nomsgList);
                            setAdapter();
                        }
                        playerDialog.dismiss();
                        break;
                }
            }
        });

    }

    /**
     * Collects pool members whose isClick is 1 into selectedList, clearing it first so earlier
     * picks do not carry over.
     */
    private void getPlayerId() {
        selectedList.clear();
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getIsClick() == 1) {
                selectedList.add(playerList.get(i));
            }
        }
    }

    /**
     * Joins the userIDs of all but the last element of the entry's players with commas and stores
     * the result as the entry's playerIds. For example, [id 5, id 8, placeholder] gives "5,8". An
     * entry holding only the placeholder, or nothing, gives an empty string.
     */
    private void setPlayerId(int index) {
        nomsgList = "";
        for (int i = 0; i < mTeamFinanceList.get(index).playerList.size() - 1; i++) {
            if (nomsgList == null || nomsgList.equals("")) {
                nomsgList = nomsgList + mTeamFinanceList.get(index).playerList.get(i).getUserID();
            } else {
                nomsgList = nomsgList + "," + mTeamFinanceList.get(index).playerList.get(i).getUserID();
            }
        }
        mTeamFinanceList.get(index).setPlayerIds(nomsgList);
    }

    /**
     * Removes ticked members through the iterator, because removing inside a for-each over the
     * ArrayList would throw ConcurrentModificationException.
     */
    private void movePlayer() {
        if (playerList.size() > 0) {
            Iterator<Player> iter = playerList.iterator();
            while (iter.hasNext()) {
                Player s = iter.next();
                if (s.getIsClick() == 1) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Unticks the given players before adding them back, so movePlayer does not remove them again
     * right away.
     */
    private void addPlayerToPlayerList(List<Player> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsClick(0);
        }
        playerList.addAll(list);
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlSubmit.setOnClickListener(this);
        mLlAdd.setOnClickListener(this);

    }

    /**
     * The first call creates the adapter with three callbacks and binds it; later calls only
     * notify it. Either way, the totals below are recomputed from the current entries, so every
     * change to entries or payment state goes through this method.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new TeamFinanceIncomeAdapter(
                    TeamFinanceInComeActivity.this,
                    mTeamFinanceList,
                    new TeamFinanceIncomeAdapter.OnClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            switch (view.getId()) {
                                // Ticks left over from a dialog closed without confirming are
                                // cleared (reSet) before movePlayer, so those players stay
                                // pickable and the dialog opens with nothing selected. The entry
                                // needs a money value before players can be added.
                                case R.id.iv_add_player:
                                    reSet();
                                    movePlayer();
                                    if (mTeamFinanceList.get(position).getMoney() != null) {
                                        if (playerList.size() > 0) {
                                            currentPosition = position;
                                            displayDialog(playerDialog);
                                        } else {
                                            ToastUtil.show(TeamFinanceInComeActivity.this, "球员都被添加过啦!");
                                        }
                                    } else {
                                        ToastUtil.show(TeamFinanceInComeActivity.this, "请先填写本条的金额...");
                                    }
                                    break;
                                case R.id.delete:
                                    currentPosition = position;
                                    displayDialog(chooseDialog);
                                    break;

                            }
                        }
                    }, new TeamFinanceIncomeAdapter.OnItemClickListener() {
                @Override
                public void itemClick(View view, int gvPosition, long id, int position) {
                    // A tap on an entry's placeholder tile opens the picker for that entry. A tap
                    // on a player tile returns that player to the pool and removes it from the
                    // entry.
                    if (mTeamFinanceList.get(position).getPlayerList().get(gvPosition).getIsEnd() == 1) {
                        if (playerList.size() > 0) {
                            reSet();
                            currentPosition = position;
                            displayDialog(playerDialog);
                        } else {
                            ToastUtil.show(TeamFinanceInComeActivity.this, "球员都被添加过啦!");
                        }
                    } else {
                        // Unticked first, so movePlayer does not drop it from the pool the next
                        // time the picker opens.
                        mTeamFinanceList.get(position).getPlayerList().get(gvPosition).setIsClick(0);
                        playerList.add(mTeamFinanceList.get(position).getPlayerList().get(gvPosition));
                        // Removal is by index gvPosition and happens after the player was added
                        // back, so the object ends up only in the pool.
                        mTeamFinanceList.get(position).getPlayerList().remove(gvPosition);
                        setPlayerId(position);
                        setAdapter();
                    }
                }
            }, new TeamFinanceIncomeAdapter.OnCheckedChangeListener() {
                @Override
                public void checkChange(boolean isChecked, int lvPosition) {
                    // The checkbox sets isPayed to "1" or "0", and setAdapter then moves the
                    // entry's amount between the paid and unpaid totals.
                    if (isChecked) {
                        mTeamFinanceList.get(lvPosition).setIsPayed("1");
                    } else {
                        mTeamFinanceList.get(lvPosition).setIsPayed("0");
                    }
                    setAdapter();
                }
            }
            );
            mElListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Totals per entry are money × (players − 1), where the −1 excludes the placeholder. For
        // example, money "30.5" with 3 players plus the placeholder adds 91.5 to the total and 3
        // to the head count. Entries that are paid ("1") and unpaid are summed separately.
        // Entries with no players or no money are skipped.
        if (mTeamFinanceList.size() > 0) {
            // Totals restart from zero on every pass. When there are no entries this block is
            // skipped, and the figures shown stay as last computed.
            commitMoney = BigDecimal.ZERO;
            commitMoneyNum = 0;
            unCommitMoney = BigDecimal.ZERO;
            unCommitMoneyNum = 0;
            for (int i = 0; i < mTeamFinanceList.size(); i++) {
                if (mTeamFinanceList.get(i).getPlayerList().size() > 0 && mTeamFinanceList.get(i).getMoney() != null && !mTeamFinanceList.get(i).getMoney().equals("")) {
                    if (mTeamFinanceList.get(i).getIsPayed().equals("1")) {
                        commitMoney = commitMoney.add(new BigDecimal(mTeamFinanceList.get(i).getMoney()).multiply(new BigDecimal(mTeamFinanceList.get(i).getPlayerList().size() - 1)));
                        commitMoneyNum = commitMoneyNum + mTeamFinanceList.get(i).getPlayerList().size() - 1;
                    } else {
                        unCommitMoney = unCommitMoney.add(new BigDecimal(mTeamFinanceList.get(i).getMoney()).multiply(new BigDecimal(mTeamFinanceList.get(i).getPlayerList().size() - 1)));
                        unCommitMoneyNum = unCommitMoneyNum + mTeamFinanceList.get(i).getPlayerList().size() - 1;
                    }
                }
            }
        }
        mTvCommitMan.setText(commitMoneyNum + "");
        // stripTrailingZeros turns 91.50 into 91.5, and toPlainString avoids exponent form, so 100
        // shows as "100" rather than "1E+2".
        mTvCommitMoney.setText(commitMoney.stripTrailingZeros().toPlainString());
        mTvUnCommitMan.setText(unCommitMoneyNum + "");
        mTvUnCommitMoney.setText(unCommitMoney.stripTrailingZeros().toPlainString());
    }

    /**
     * Clears every pool member's tick, so the next dialog opens with nothing selected.
     */
    private void reSet() {
        if (playerList.size() > 0) {
            for (int i = 0; i < playerList.size(); i++) {
                playerList.get(i).setIsClick(0);
            }
        }
    }

    /**
     * Requests the member list for the stored team and member ids; the handler treats a 10007
     * reply as this list and then starts loadData.
     */
    private void getPlayerInfor() {
        ReqPlayerList bean = new ReqPlayerList();
        ReqHeader header = new ReqHeader();
        Teams body = new Teams();

        header.setServicename("getplayerlistbyteamid");
        body.setTeamId(DataHelper.getTeamId(TeamFinanceInComeActivity.this));
        body.setMemberId(DataHelper.getMemberId(TeamFinanceInComeActivity.this));

        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(TeamFinanceInComeActivity.this, mHandler).getPlayerList(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_teamFinanceIncome_add:
                // A new empty entry is only allowed while the pool still has members to assign.
                if (playerList.size() > 0) {
                    FeeList fee = new FeeList();
                    mTeamFinanceList.add(fee);
                    setAdapter();
                } else {
                    ToastUtil.show(this, "球员都被添加过啦!");
                }
                break;
            case R.id.ll_teamFinanceIncome_submit:
                // Submit requires every entry to have non-empty playerIds; the first entry without
                // them stops the loop with isCommit false.
                for (int i = 0; i < mTeamFinanceList.size(); i++) {
                    if (mTeamFinanceList.get(i).getPlayerIds() == null || mTeamFinanceList.get(i).getPlayerIds().equals("")) {
                        isCommit = false;
                        break;
                    }
                    isCommit = true;
                }
                if (isCommit) {
                    submitData();
                } else {
                    ToastUtil.show(this, "数据不能为空！");
                }
                break;
        }
    }

    /**
     * Sends the whole entry list with type "2", the trimmed remark, the team and member ids, and
     * fnTeamChangeId; the handler closes the screen on 10021.
     */
    private void submitData() {
        ReqTeamIncome bean = new ReqTeamIncome();
        ReqHeader header = new ReqHeader();
        TeamIncome body = new TeamIncome();

        header.setServicename("updatefnteamfee");

        body.setTeamId(DataHelper.getTeamId(TeamFinanceInComeActivity.this));
        body.setMemberId(DataHelper.getMemberId(TeamFinanceInComeActivity.this));
        body.setType("2");
        if (mEtRemark.getText().toString().trim() == null && mEtRemark.getText().toString().trim().equals("")) {
            body.setRemark("");
        } else {
            body.setRemark(mEtRemark.getText().toString().trim());
        }
        body.setChangeMoneyList(mTeamFinanceList);
        body.setFnTeamChangeId(fnTeamChangeId);

        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(TeamFinanceInComeActivity.this, mHandler).submitTeamFee(bean);
    }
}
