/*
 * Lists the team's match invitations from the getmatchinvitationlist service, sorted by one of two
 * tabs, with pull-to-refresh and paged load-more. loadData sends pageindex, pagesize and sortBy.
 * The reply arrives at handler as message 16 and is merged by dealData, which also advances
 * pageindex and decides whether load-more stays on. Clicking a tab resets pageindex to 1, restyles
 * the tabs through setDefaultColor and then setClickedColor, and reloads, so the page-1 reply
 * replaces the list.
 */
package com.ixrevik.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.adapter.SameFightAdapter;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.bean.ZhanShu;
import com.ixrevik.bean.ZhanShuList;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newsamecity.NewSameCityActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class FrightingFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.ll_collection_new)
    LinearLayout mLlNewCol;
    @InjectView(R.id.tv_collection_new)
    TextView mTvNewCol;
    @InjectView(R.id.iv_collection_new)
    ImageView mIvNewCol;
    @InjectView(R.id.line1)
    View mVNewLine;
    @InjectView(R.id.ll_collection_power)
    LinearLayout mLlPowerCol;
    @InjectView(R.id.tv_collection_power)
    TextView mTvPowerCol;
    @InjectView(R.id.iv_collection_power)
    ImageView mIvPowerCol;
    @InjectView(R.id.line2)
    View mVPowerLine;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    @InjectView(R.id.listView)
    XListView mXlistView;

    private View view;
    /**
     * pageindex is the next page to request, and pagesize is the page length sent to the service.
     * nowPage holds the total page count from the last page-1 reply, not the current page.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private int nowPage = 0;
    private List<ZhanShu> list = new ArrayList<ZhanShu>();
    private SameFightAdapter adapter;
    private int sortBy = 1;   //1 按创建时间排序；  2 按权力值排序。

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the first load run only once, because the view is cached for
        // later calls.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_frighting, container, false);
            ButterKnife.inject(this, view);
            setListenrer();
            pageindex = 1;
            loadData(true);
            mXlistView.setPullRefreshEnable(true);
            // Load-more starts off and is turned on only by dealData, after a full page that is
            // not the last.
            mXlistView.setPullLoadEnable(false);
            mXlistView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    pageindex = 1;
                    loadData(false);
                }

                @Override
                public void onLoadMore() {
                    loadData(false);
                }
            });

        }
        // The cached view is detached from any previous parent, because Android refuses to add a
        // view that already has one.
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
     * Unlike the team list request, this body carries no member id but adds the page size and sort
     * order.
     */
    private void loadData(boolean isShow) {
        ReqTeamFee req = new ReqTeamFee();
        TeamFee bean = new TeamFee();
        ReqHeader header = new ReqHeader();
        bean.setTeamId(DataHelper.getTeamId(getActivity()));
        bean.setPageIndex(pageindex + "");
        bean.setPageSize(pagesize + "");
        bean.setSortBy(sortBy + "");
        header.setServicename("getmatchinvitationlist");
        req.setHeader(header);
        req.setBody(bean);
        LoadDataUtils loadData = new LoadDataUtils(getActivity(), handler, 16, isShow);
        loadData.requestData(req);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson;
            switch (msg.what) {
                case 16:
                    Object o = msg.obj;
                    gson = new Gson();
                    ZhanShuList data = gson.fromJson(o.toString(), ZhanShuList.class);
                    dealData(data);
                    break;
                // Message 1 only stops the pull indicators and resets the refresh time, with no
                // change to the data.
                case 1:
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    mXlistView.setRefreshTime("");
                    break;
            }
        }
    };

    private void dealData(ZhanShuList data) {
        // Only a page-1 reply clears the list and reads the page count; such a reply comes from
        // the first load, a refresh or a tab click.
        if (pageindex == 1) {
            nowPage = data.getPageCount();
            list.clear();
        }
        // The score text lives on NewSameCityActivity as a static field and is rewritten on every
        // page, not just page 1.
        NewSameCityActivity.mTvTeamPower.setText(data.getMyScore() + "");
        list.addAll(data.getList());
        if (list.size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if (adapter == null) {
                // The adapter is built once over list, and later pages only notify it. Its click
                // callback passes an index into list without any offset.
                adapter = new SameFightAdapter(getActivity(), list, new SameFightAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.rl_team_information:
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), TeamDetailActivity.class);
                                intent.putExtra("teamId", list.get(position).getTeamId());
                                startActivity(intent);
                                break;
                        }
                    }
                }, false);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The literal 10 matches pagesize, so a short page means there is no more data, and a
            // 7-item page turns load-more off at once. With nowPage 3 and full pages, the replies
            // for pages 1 and 2 move pageindex to 2 and 3, and the page-3 reply turns load-more
            // off.
            if (data.getList().size() < 10 || pageindex >= nowPage) {
                mXlistView.setPullLoadEnable(false);
            } else {
                mXlistView.setPullLoadEnable(true);
                // A full page advances pageindex only while it is below nowPage; at the last page,
                // load-more is turned off instead.
                if (pageindex < nowPage) {
                    pageindex++;
                }
            }
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            // An empty merged list swaps the list for the no-data panel.
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }


    private void setListenrer() {
        mLlNewCol.setOnClickListener(this);
        mLlPowerCol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection_new:
                // Resetting pageindex before loadData makes dealData replace the old sort's rows
                // rather than append to them.
                pageindex = 1;
                sortBy = 1;
                setDefaultColor();
                setClickedColor(mTvNewCol, mIvNewCol, mVNewLine);
                loadData(true);
                break;
            case R.id.ll_collection_power:
                pageindex = 1;
                sortBy = 2;
                setDefaultColor();
                setClickedColor(mTvPowerCol, mIvPowerCol, mVPowerLine);
                loadData(true);
                break;
        }
    }

    /**
     * 恢复默认颜色
     */
    private void setDefaultColor() {
        // Both tabs are reset before the chosen one is highlighted. The underlines become
        // INVISIBLE rather than GONE, so the tab layout keeps its space.
        mTvNewCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvNewCol.setImageResource(R.mipmap.collection_down_normal);
        mTvPowerCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvPowerCol.setImageResource(R.mipmap.collection_down_normal);
        mVNewLine.setVisibility(View.INVISIBLE);
        mVPowerLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights one tab's label, arrow and underline. It runs after setDefaultColor so that only
     * one tab stays highlighted.
     */
    private void setClickedColor(TextView tv, ImageView iv, View view) {
        tv.setTextColor(getResources().getColor(R.color.header_backcolor));
        iv.setImageResource(R.mipmap.collection_down_selected);
        view.setVisibility(View.VISIBLE);
    }
}
