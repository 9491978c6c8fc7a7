/*
 * Shows the team's matches in a paged pull-to-refresh list and opens one of three screens when a
 * match is tapped. loadData requests one page, and the reply reaches the main-thread handler as
 * message 112 carrying a TeamData. setData then merges that data into mList, which the adapter
 * reads, and advances pageindex. onResume and pull-to-refresh both reset pageindex to 1, so the
 * next reply replaces the list, while load-more reuses the index that setData last advanced. When
 * no rows are held, a no-data panel replaces the list and shows match creation to role "1".
 */
package com.ixrevik.activity.team;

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
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.adapter.MatchAdapter;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.TeamData;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MatchListActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.elistView)
    XListView mXlistView;
    @InjectView(R.id.ll_no_message)
    LinearLayout mLlNoData;
    @InjectView(R.id.bt_create_match)
    TextView mTvCreateMatch;
    /**
     * Read once in onCreate and forwarded to every match screen opened from the list.
     */
    private String userRole;
    private List<Match> mList;
    private MatchAdapter adapter;
    /**
     * 1-based page sent by the next loadData; setData advances it after each non-empty page.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Parsed total count from a page-1 reply; paging continues while pageindex stays below it.
     */
    private int pageNum;
    /**
     * These defaults are replaced in onCreate by the intent extras, which are null when the caller
     * omits them.
     */
    private String teamName = "";
    private String teamLogo = "";

    /**
     * Created on the main thread along with the activity, so handleMessage runs on the UI thread
     * and can change views directly. Only what 112 is handled, and its obj must be a TeamData.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 112:
                    TeamData data = (TeamData) msg.obj;
                    setData(data);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        ButterKnife.inject(this);
        userRole = DataHelper.getUserRole(this);
        mList = new ArrayList<Match>();
        // initListener turns both pull gestures off, so the two calls below must come after it for
        // the gestures to end up on.
        initListener();
        mXlistView.setPullLoadEnable(true);
        mXlistView.setPullRefreshEnable(true);
        teamLogo = getIntent().getStringExtra("teamLogo");
        teamName = getIntent().getStringExtra("teamName");
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // List positions run one ahead of mList: position 0 is ignored and position n
                // opens mList entry n-1.
                if (position < 1) {
                    return;
                }
                // An unconfirmed match ("0") goes to sign-up. The exception is role "1" when the
                // match state is anything other than the literal "未开始"; that case opens
                // MatchUnConfirmActivity. Any other confirm value opens NewMatchDetailActivity.
                // All three screens receive userRole and matchID.
                if (mList.get(position - 1).getIsConfirm().equals("0")) {
                    if (DataHelper.getUserRole(MatchListActivity.this).equals("1")) {
                        if (mList.get(position - 1).getMatchState().equals("未开始")) {
                            intent.putExtra("userRole", userRole);
                            intent.putExtra("matchID", mList.get(position - 1).getID());
                            intent.setClass(MatchListActivity.this,
                                    NewMatchSignUpActivity.class);
                            startActivity(intent);
                        } else {
                            intent.putExtra("userRole", userRole);
                            intent.putExtra("matchID", mList.get(position - 1).getID());
                            intent.setClass(MatchListActivity.this,
                                    MatchUnConfirmActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        intent.putExtra("userRole", userRole);
                        intent.putExtra("matchID", mList.get(position - 1).getID());
                        intent.setClass(MatchListActivity.this,
                                NewMatchSignUpActivity.class);
                        startActivity(intent);
                    }

                } else {
                    intent.putExtra("userRole", userRole);
                    intent.putExtra("matchID", mList.get(position - 1).getID());
                    intent.setClass(MatchListActivity.this,
                            NewMatchDetailActivity.class);
                    startActivity(intent);
                }
            }
        });

        mXlistView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Restarting at page 1 makes setData clear mList before it adds the reply.
                pageindex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // No reset here: pageindex already points past the last page that setData
                // accepted.
                loadData();
            }
        });
    }

    private void setData(TeamData data) {
        if (pageindex == 1) {
            // Integer.parseInt throws NumberFormatException if the total count is not a decimal
            // number.
            pageNum = Integer.parseInt(data.getTotalCount());
            mList.clear();
        }
        mList.addAll(data.getMatchList());

        // An empty page only shows the no-data panel when no earlier rows are held.
        if (data.getMatchList().size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // The adapter is built once over mList itself, so later pages only need a change
            // notification.
            if (adapter == null) {
                adapter = new MatchAdapter(MatchListActivity.this, mList);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Example: with a total of 3, page 1 moves pageindex to 2 and keeps load-more on; once
            // pageindex reaches 3, load-more turns off.
            if (pageindex < pageNum) {
                pageindex++;
                mXlistView.setPullLoadEnable(true);
            } else {
                mXlistView.setPullLoadEnable(false);
            }
            // Both indicators are stopped, whichever gesture started the load.
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            if (!mList.isEmpty()) {
                return;
            }
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            // Only role "1" sees the create-match button on the empty panel.
            if (DataHelper.getUserRole(this).equals("1")) {
                mTvCreateMatch.setVisibility(View.VISIBLE);
            } else {
                mTvCreateMatch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refreshes the list after the user returns from a match
        // or creation screen.
        pageindex = 1;
        loadData();
    }

    private void initListener() {
        mTvCreateMatch.setOnClickListener(this);
        mFlBack.setOnClickListener(this);
        mXlistView.setPullLoadEnable(false);
        mXlistView.setPullRefreshEnable(false);
    }

    private void loadData() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        // The page index is sent as a string and the page size as the int 10, with team and member
        // ids from DataHelper. RequestRev is given this activity's handler, which expects the page
        // as message 112.
        bean.initMoreData("getmatchlistpaging140",
                DataHelper.getTeamId(this), DataHelper.getMemberId(this),
                pageindex + "", pagesize);
        new RequestRev(this, handler).getMatchList(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;

            case R.id.bt_create_match:// 创建比赛
                // The logo and name passed on are the intent extras captured in onCreate.
                startActivity(CreateMatchActivity.getStartIntent(this,
                        "createMatch", teamLogo, teamName));
                break;

            default:
                break;
        }
    }
}
