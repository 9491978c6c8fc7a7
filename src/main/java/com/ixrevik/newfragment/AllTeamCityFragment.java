/*
 * Shows a paged list of teams from the gethomecityteamlist service, with a no-data panel, a search
 * entry and an invite button. loadData sends the request, and the reply reaches handler as message
 * 16, which parses it and passes it to setAdapter. setAdapter merges the page into mList and
 * advances pageIndex; refresh resets pageIndex to 1 and load-more reuses its current value.
 */
package com.ixrevik.newfragment;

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

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newmatch.NewHomePageFragment;
import com.ixrevik.newsamecity.SearchTeamActivity;
import com.ixrevik.newsamecity.adapter.SameCityTeamAdapter;
import com.ixrevik.update.bean.SameCityAllTeamInfo;
import com.ixrevik.update.bean.SameCityAllTeamListInfo;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class AllTeamCityFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    @InjectView(R.id.ll_search)
    LinearLayout mLlSearch;
    @InjectView(R.id.lv_listview)
    XListView mXlistView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    @InjectView(R.id.bt_invite_team)
    TextView mTvInvite;

    private SameCityTeamAdapter adapter;
    private List<SameCityAllTeamInfo> mList;
    /**
     * pageIndex is the next page to request. pageAccount holds the page count from the latest
     * page-1 reply, and the first setAdapter call always overwrites its initial 10 before it is
     * read.
     */
    private int pageIndex = 1, pageAccount = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached across calls, so inflation, binding, list setup and the first load
        // happen only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all_team_city, container, false);
            ButterKnife.inject(this, view);
            mList = new ArrayList<SameCityAllTeamInfo>();
            init();
            pageIndex = 1;
            loadData(true);
        }
        // A reused view may still be attached to its previous container, and Android throws if a
        // view that has a parent is added again.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests page pageIndex for the stored team and member. isShow is true only for the first
     * load; pull gestures pass false.
     */
    private void loadData(boolean isShow) {
        ReqTeamFee req = new ReqTeamFee();
        TeamFee bean = new TeamFee();
        ReqHeader header = new ReqHeader();
        header.setServicename("gethomecityteamlist");
        bean.setTeamId(DataHelper.getTeamId(getActivity()));
        bean.setMemberId(DataHelper.getMemberId(getActivity()));
        bean.setPageIndex(pageIndex + "");
        bean.setParameter("");
        req.setHeader(header);
        req.setBody(bean);
        LoadDataUtils utils = new LoadDataUtils(getActivity(), handler, 16, isShow);
        utils.requestData(req);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj is expected to hold the JSON reply, and its toString is parsed into the
                // list bean.
                case 16:
                    Gson gson = new Gson();
                    Object object = msg.obj;
                    SameCityAllTeamListInfo bean = gson.fromJson(object.toString(), SameCityAllTeamListInfo.class);
                    setAdapter(bean);
                    break;
                case 1:
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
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
                // Resetting to page 1 makes setAdapter clear the list and reread the page count.
                pageIndex = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                // The previous setAdapter call already advanced pageIndex, so this fetches the
                // following page.
                loadData(false);
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is not a data row, so data rows are shifted by one: position 3 opens
                // mList.get(2).
                if (position != 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TeamDetailActivity.class);
                    intent.putExtra("teamId", mList.get(position - 1).getTeamId());
                    startActivity(intent);
                }
            }
        });
    }

    private void setAdapter(SameCityAllTeamListInfo bean) {
        // A page-1 reply replaces the list contents and records the total page count.
        if (pageIndex == 1) {
            pageAccount = bean.getPageCount();
            mList.clear();
        }
        mList.addAll(bean.getTeamList());
        if (mList.size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new SameCityTeamAdapter(getActivity(), mList);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // With a page count of 3, the page-1 reply moves pageIndex to 2 and page 2 moves it to
            // 3. The page-3 reply leaves it at 3 and turns load-more off.
            if (pageIndex < pageAccount) {
                pageIndex++;
                mXlistView.setPullLoadEnable(true);
            } else
                mXlistView.setPullLoadEnable(false);
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            // When the merged list is empty, the list is hidden and the no-data panel is shown
            // instead.
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_invite_team:
                Intent in = new Intent();
                // The invite screen receives team and user names read from static fields on
                // NewHomePageFragment, plus a flag of 1 under isFromThirdFragment.
                in.putExtra("teamName", NewHomePageFragment.teamName);
                in.putExtra("userName", NewHomePageFragment.userName);
                in.putExtra("isFromThirdFragment", 1);
                in.setClass(getActivity(), InviteTeamActivity.class);
                startActivity(in);

                break;
        }
    }
}
