/*
 * Shows one team finance record, fetched by the id from the launching Intent, and lets users with
 * role "1" edit or delete it. onCreate binds the views, sets the visibility of the edit and delete
 * rows by role and registers click handling. onResume sends a getfnteamchangedetail request on
 * every resume with mHandler as the reply target. The handler's 10086 case passes the
 * TeamFinanceHistoryData to dealData, which fills the views and stores the record, its type "1"
 * account change and its match id. Clicks depend on that stored state: editing picks one of two
 * screens by match id, and deleting confirms in a dialog first, and the handler's 10010 case then
 * toasts and closes.
 */
package com.ixrevik.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.adapter.FianceDatailAdapter;
import com.ixrevik.bean.Change;
import com.ixrevik.bean.DeleteRecod;
import com.ixrevik.bean.RecodMatail;
import com.ixrevik.bean.ReqDeleteRecod;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqRecodMatail;
import com.ixrevik.bean.TeamFinanceHistoryData;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.MatchType;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class TeamFinaceRecodDatailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record id read from the "fnteamChangeId" extra in onCreate. Both the detail request and the
     * delete request send it. If the extra is absent it stays null.
     */
    private String fnteamchangeid;
    /**
     * Whether the detail block mLlTeamFianceDatail counts as expanded. It starts true, and each
     * click on the show-detail row flips it and swaps the arrow icon. dealData makes the block
     * visible without changing this flag.
     */
    private boolean isShow = true;
    /**
     * Null until the first reply reaches dealData, then the record's match id. The edit click
     * ignores taps while it is null and branches on empty versus non-empty.
     */
    private String matchId;

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.ll_teamFianceDatail_showDatail)
    LinearLayout mLlTeamFinaceShowDatail;

    @InjectView(R.id.iv_teamFianceDatail_upAndDown)
    ImageView mIvIsUp;
    @InjectView(R.id.ll_teamFianceDatail_datail)
    LinearLayout mLlTeamFianceDatail;
    @InjectView(R.id.expandListView)
    ExpendedListView mListView;
    @InjectView(R.id.tv_teamFinaceDatail_recodNum)
    TextView mTvTeamRecoNum;
    @InjectView(R.id.tv_teamFianceDatail_changeAccount)
    TextView mTvTeamChangeAccount;
    @InjectView(R.id.tv_teamFianceDatail_type)
    TextView mTvTeamFinaceType;
    @InjectView(R.id.tv_teamFianceDatail_remark)
    TextView mTvTeamFianceRemark;
    @InjectView(R.id.tv_teamFianceDatail_matchResult)
    TextView mTvTeamFinaceMatchResult;
    @InjectView(R.id.tv_teamFianceDatail_vsTeamName)
    TextView mTvTeamFinaceVsTeamName;
    @InjectView(R.id.tv_teamFianceDatail_vsType)
    TextView mTvTeamFinaceVsType;
    @InjectView(R.id.tv_teamFianceDatail_vsTime)
    TextView mTvTeamFinaceVsTime;
    @InjectView(R.id.tv_teamFianceDatail_vsAddress)
    TextView mTvTeamFinaceVsAddress;
    @InjectView(R.id.iv_teamFinaceDatail_teamPic)
    CircularImage mIvTeamFinaceTeamPic;
    @InjectView(R.id.tv_teamFianceDatail_teamName)
    TextView mTvTeamFianceTeamName;
    @InjectView(R.id.tv_teamFianceDatail_recodWriter)
    TextView mTvTeamFinaceRecodWriter;
    @InjectView(R.id.tv_teamFianceDatail_recodTime)
    TextView mTvTeamFianceRecodTime;
    @InjectView(R.id.ll_teamFinaceDatail_updataRecod)
    LinearLayout mLlTeamFianceUpdataRecod;
    @InjectView(R.id.ll_teamFianceDatail_match)
    LinearLayout mLlTeamFianceMatch;
    @InjectView(R.id.ll_teamFinaceDatail_deleteRecod)
    LinearLayout mLlTeamFianceDeleteRecod;
    @InjectView(R.id.ll_matchDatail)
    LinearLayout mLlDatail;
    @InjectView(R.id.tv_teamFianceDatail_changeMoney)
    TextView mTvTeamChangeMoney;
    @InjectView(R.id.tv_teamFianceDatail_money)
    TextView mTvTeamPublicMoney;


    /**
     * Replaced by the server model in dealData; the edit screen is not opened before any data
     * arrives, so the empty instance created in onCreate is not passed to it.
     */
    private Change account;
    /**
     * The last entry of the reply's account change list whose account type is "1". If none
     * matches, it keeps its previous value, first the empty instance from onCreate. It goes to the
     * edit screen together with account.
     */
    private Change accountChange;

    /**
     * The adapter is built over this list. dealData clears and refills it in place, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<Change> mList;
    private FianceDatailAdapter adapter;
    private ChooseDialog chooseDialog;


    /**
     * Created with no Looper argument while the activity is constructed, so messages are handled
     * on the main thread and may touch views. Only what codes 10086 and 10010 are handled; any
     * other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10086:
                    // obj must be a TeamFinanceHistoryData here, or the cast throws.
                    TeamFinanceHistoryData data = (TeamFinanceHistoryData) msg.obj;
                    dealData(data);
                    break;
                case 10010:
                    ToastUtil.show(TeamFinaceRecodDatailActivity.this, "删除成功！");
                    finish();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_finace_datail);
        ButterKnife.inject(this);

        // Only role "1" sees the edit and delete rows. For every other role they are set to GONE,
        // so they take no layout space.
        if (DataHelper.getUserRole(this).equals("1")) {
            mLlTeamFianceUpdataRecod.setVisibility(View.VISIBLE);
            mLlTeamFianceDeleteRecod.setVisibility(View.VISIBLE);
        } else {
            mLlTeamFianceUpdataRecod.setVisibility(View.GONE);
            mLlTeamFianceDeleteRecod.setVisibility(View.GONE);

        }

        mList = new ArrayList<>();
        Intent intent = getIntent();
        account = new Change();
        accountChange = new Change();
        // Set before any request is made, because loadData only runs from onResume, which follows
        // onCreate.
        fnteamchangeid = intent.getStringExtra("fnteamChangeId");
        initListener();
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mLlTeamFianceMatch.setOnClickListener(this);
        mLlTeamFinaceShowDatail.setOnClickListener(this);
        mLlTeamFianceUpdataRecod.setOnClickListener(this);
        mLlTeamFianceDeleteRecod.setOnClickListener(this);
        mLlDatail.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here means the record is loaded again each time the screen returns to the
        // foreground, including after the edit or match screens close.
        loadData();
    }

    private void loadData() {
        ReqRecodMatail bean = new ReqRecodMatail();
        ReqHeader header = new ReqHeader();
        RecodMatail body = new RecodMatail();
        // The service name selects the server operation, and the body carries only the record id.
        header.setServicename("getfnteamchangedetail");
        body.setFnteamchangeid(fnteamchangeid);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getRecodMatail(bean);
    }


    /**
     * Fills the screen from one detail reply. It stores the record model in account and its match
     * id in matchId for the click handlers. It also fills the match block and its detail rows only
     * when a match applies. The model, the lists and the match id are dereferenced without null
     * checks, so a reply missing any of them throws here.
     */
    private void dealData(TeamFinanceHistoryData data) {
        account = data.getFnTeamChangeModel();
        matchId = data.getFnTeamChangeModel().getMatchId();
        // With an empty list, the public-money text and accountChange keep whatever they held
        // before.
        if (data.getFnAccountChangeList().size() > 0) {
            for (int i = 0; i < data.getFnAccountChangeList().size(); i++) {
                if (data.getFnAccountChangeList().get(i).getFnAccountType().equals
                        ("1")) {
                    mTvTeamPublicMoney.setText(data.getFnAccountChangeList().get(i).getChangeMoney());
                    accountChange = data.getFnAccountChangeList().get(i);
                }
            }

        }

        // The match block is hidden when there is no match id, no match info or the match type is
        // "0". Otherwise the match info is shown.
        if (data.getFnTeamChangeModel().getMatchId().equals("") || data.getMatchInfo() == null ||
                data.getMatchInfo().getType().equals("0")) {
            mLlTeamFianceMatch.setVisibility(View.GONE);
        } else {
            mLlTeamFianceMatch.setVisibility(View.VISIBLE);
            mLlTeamFianceDatail.setVisibility(View.VISIBLE);
            mTvTeamFinaceMatchResult.setText(data.getMatchInfo().getResult());
            mTvTeamFinaceVsTeamName.setText(data.getMatchInfo().getVisitTeamName());
            mTvTeamFinaceVsType.setText(
                    new MatchType().getMatchType(data.getMatchInfo().getType()));
            mTvTeamFinaceVsAddress.setText(data.getMatchInfo().getAddress());
            // Replacing 'T' with a space and keeping the first 16 characters leaves the date plus
            // hours and minutes of a "dateTtime" value. A value shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            mTvTeamFinaceVsTime.setText(data.getMatchInfo().getMatchTime().replace("T", " ")
                    .substring(0, 16));


            // An empty detail list skips this block, so the show-detail row keeps its earlier
            // visibility and mList keeps the rows of the previous reply.
            if (data.getFnDetailChangeList().size() > 0) {
                mList.clear();
                mList.addAll(data.getFnDetailChangeList());
                if (mList.size() > 0) {
                    mLlTeamFinaceShowDatail.setVisibility(View.VISIBLE);
                    // The adapter is created once over mList. Later replies on each resume only
                    // notify it, because mList itself was refilled.
                    if (adapter == null) {
                        adapter = new FianceDatailAdapter(this, 0, mList);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }


                } else {
                    mLlTeamFinaceShowDatail.setVisibility(View.GONE);
                }
            }

            for (int j = 0; j < data.getFnDetailChangeList().size(); j++) {
                if (data.getFnDetailChangeList().get(j).getTypeName().equals("场地费用")) {

                } else if (data.getFnDetailChangeList().get(j).getTypeName().equals
                        ("饮料费用")) {

                }
            }
        }

        // These record fields are filled whether or not a match applies.
        mTvTeamRecoNum.setText(data.getFnTeamChangeModel().getOrderId());
        mTvTeamChangeAccount.setText(data.getFnTeamChangeModel().getTotalChangefn());
        // The amount is shown with a currency unit appended.
        mTvTeamChangeMoney.setText(data.getFnTeamChangeModel().getChangeMoney() + "元");
        mTvTeamFinaceType.setText(data.getFnTeamChangeModel().getChangeTypeName());
        mTvTeamFianceRemark.setText(data.getFnTeamChangeModel().getRemark());

        mTvTeamFinaceRecodWriter.setText("记录员:" + data.getFnTeamChangeModel().getCreateName());
        // ImageLoader's singleton must have been initialised with a configuration before this
        // call, or displayImage throws.
        ImageLoader.getInstance().displayImage(data.getFnTeamChangeModel()
                .getTeamLogo(), mIvTeamFinaceTeamPic);
        mTvTeamFianceTeamName.setText(data.getFnTeamChangeModel().getTeamName());
        // This uses the same trimming as the match time, so the modify time also needs at least 16
        // characters.
        mTvTeamFianceRecodTime.setText("记录时间:" + data.getFnTeamChangeModel().getModifyOn().replace("T", " ")
                .substring(0, 16));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_teamFianceDatail_showDatail:
                // Each click toggles the detail block and the arrow icon together, keeping isShow
                // in step with what is on screen.
                if (isShow == true) {
                    isShow = false;
                    mIvIsUp.setImageResource(R.mipmap.right);

                    mLlTeamFianceDatail.setVisibility(View.GONE);
                } else {
                    isShow = true;
                    mIvIsUp.setImageResource(R.mipmap.down);

                    mLlTeamFianceDatail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_teamFianceDatail_match:
                Intent in = new Intent();
                // The match detail screen reads the id under the "matchID" key.
                in.putExtra("matchID", matchId);
                in.setClass(this, NewMatchDetailActivity.class);
                startActivity(in);
                break;
            case R.id.ll_teamFinaceDatail_updataRecod:
                // Before the first reply arrives, matchId is null and the tap is ignored.
                if (matchId == null) {
                    break;
                }
                // A record with an empty match id is edited directly: both models go to
                // TeamEditFinaceActivity as Serializable extras. A record tied to a match is
                // edited through MatchUnConfirmActivity instead, which also gets the user's role.
                if (matchId.equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(this, TeamEditFinaceActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("account", account);
                    mBundle.putSerializable("accountChange", accountChange);


                    intent.putExtras(mBundle);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("matchID", matchId);
                    intent.putExtra("userRole", DataHelper.getUserRole(this));
                    intent.setClass(this, MatchUnConfirmActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_teamFinaceDatail_deleteRecod:
                logout();
                break;
        }
    }


    /**
     * Opens a confirmation dialog before deleting. Cancel only dismisses it. Only the confirm
     * button sends deletefinancerecord with the stored member id and this record's id, and the
     * handler's 10010 case then shows a toast and finishes the activity.
     */
    private void logout() {

        chooseDialog = new ChooseDialog(this, R.style.MyDialogStyle, new ChooseDialog
                .ChooseListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel_exit:
                        chooseDialog.dismiss();

                        break;
                    case R.id.sure_exit:

                        ReqDeleteRecod bean = new ReqDeleteRecod();
                        ReqHeader header = new ReqHeader();
                        DeleteRecod body = new DeleteRecod();
                        header.setServicename("deletefinancerecord");
                        body.setMemberId(DataHelper.getMemberId(TeamFinaceRecodDatailActivity.this));
                        body.setRecordId(fnteamchangeid);
                        bean.setHeader(header);
                        bean.setBody(body);
                        // The request posts its result to mHandler, so the delete result is
                        // handled on the main thread like the detail reply.
                        new RequestRev(TeamFinaceRecodDatailActivity.this, mHandler).deleteRecod(bean);

                        break;
                }
            }
        }, "确认删除吗？");
        displayDialog(chooseDialog);

    }
}
