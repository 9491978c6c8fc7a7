/*
 * Shows a paged team list requested under the service name "gethomecityteamlist", with
 * pull-to-refresh, load-more, a search entry and an invite button. `onCreateView` inflates the
 * layout once, binds the views, wires the listeners and sends the first request; later calls reuse
 * the cached view. `loadData` sends `pageIndex`, and the reply reaches `requestHandler`, which
 * passes it to `setAdapter` to replace or extend `mList` and move `pageIndex` on. The list
 * listeners, the handler and the request builder all share `pageIndex` and `mList`, so a refresh
 * must set `pageIndex` back to 1 before it loads.
 */
package com.ixrevik.update.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.newsamecity.SearchTeamActivity;
import com.ixrevik.newsamecity.adapter.SameCityTeamAdapter;
import com.ixrevik.update.bean.SameCityAllTeamInfo;
import com.ixrevik.update.bean.SameCityAllTeamListInfo;
import com.ixrevik.update.main.fragment.NewHomePageFragment;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrption 全部球队
 */
public class SameCityAllTeamFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.lv_listview)
    XListView mXlistView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    @InjectView(R.id.bt_invite_team)
    TextView mTvInvite;

    private View view;
    /**
     * The next page to request. It starts at 1, and `setAdapter` raises it only after a page
     * arrives while more pages remain.
     */
    private int pageIndex = 1;
    /**
     * Total page count. It is replaced by the server's value each time page 1 arrives.
     */
    private int pageAccount = 10;
    private List<SameCityAllTeamInfo> mList;
    private SameCityTeamAdapter adapter;
    private DialogView progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and loading only once keeps the list, scroll data and page position when the
        // fragment's view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_samecity_allteam, container, false);
            ButterKnife.inject(this, view);
            mList = new ArrayList<>();
            init();
            pageIndex = 1;
            initDialog("数据加载中...");
            loadData();
        }

        // A cached view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        header.setServicename("gethomecityteamlist");
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setMemberId(DataHelper.getMemberId(getActivity()));
        body.setPageIndex(pageIndex + "");
        body.setParameter("");
        bean.setHeader(header);
        bean.setBody(body);
        // The 10000 passed here is the `msg.what` the handler treats as success.
        new RequestService(getActivity(), requestHandler, "getSameCityAllTeam").getSameCityAllTeam(bean, 10000);
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the fragment, which
     * lets it touch the views directly.
     */
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    progressDialog.dismiss();
                    SameCityAllTeamListInfo listInfo = (SameCityAllTeamListInfo) msg.obj;
                    setAdapter(listInfo);
                    break;
                // On failure, `mList` and `pageIndex` stay as they were, so the next load-more
                // asks for the same page again.
                case 1://failed
                    progressDialog.dismiss();
                    // Both indicators are stopped because either a refresh or a load-more could
                    // have sent the request.
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    mXlistView.setRefreshTime("");
                    break;
            }
        }
    };

    private void init() {
        mTvInvite.setOnClickListener(this);
        mXlistView.setPullLoadEnable(true);
        mXlistView.setPullRefreshEnable(true);
        mLlSearch.setOnClickListener(this);

        mXlistView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes `setAdapter` clear `mList` and read the page count
                // again.
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Uses the `pageIndex` that `setAdapter` already advanced after the previous page.
                loadData();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one against `mList`. Position 0 is ignored, and tapping
                // position 3 opens `mList.get(2)`.
                if(position != 0){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TeamDetailActivity.class);
                    intent.putExtra("teamId", mList.get(position - 1).getTeamId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Example with a page count of 3: page 1 arrives and `pageIndex` becomes 2 with load-more on;
     * page 2 makes it 3; page 3 fails `3 < 3`, so load-more is turned off and `pageIndex` stays 3.
     */
    private void setAdapter(SameCityAllTeamListInfo bean) {
        if (pageIndex == 1) {
            pageAccount = bean.getPageCount();
            mList.clear();
        }
        mList.addAll(bean.getTeamList());
        if (mList.size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // The adapter keeps the same `mList` reference, so later pages only need
            // `notifyDataSetChanged`.
            if (adapter == null) {
                adapter = new SameCityTeamAdapter(getActivity(),mList);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (pageIndex < pageAccount) {
                pageIndex++;
                mXlistView.setPullLoadEnable(true);
            } else {
                mXlistView.setPullLoadEnable(false);
            }
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            // An empty result hides the list and shows the no-data panel instead.
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search://搜索
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_invite_team://邀请球队
                Intent in = new Intent();
                // The team and user names come from static fields on `NewHomePageFragment`, read
                // at click time.
                in.putExtra("teamName",NewHomePageFragment.teamName);
                in.putExtra("userName",NewHomePageFragment.userName);
                in.putExtra("isFromThirdFragment",1);
                in.setClass(getActivity(), InviteTeamActivity.class);
                startActivity(in);
                break;
        }
    }

    /**
     * Only `onCreateView` shows this dialog. The handler dismisses it after either outcome, and a
     * touch outside closes it without stopping the request.
     */
    private void initDialog(String mssage) {
        progressDialog = new DialogView(getActivity());
        progressDialog.show();
        progressDialog.setMessage(mssage);
        progressDialog.setCanceledOnTouchOutside(true);
    }
}
