/*
 * Lists a team's paid fee entries in a paged pull-to-refresh list, with no action on item clicks.
 * loadData requests page pageIndex through RequestRev, and mHandler passes the reply to dealData,
 * which merges it into payedList. setAdapter then refreshes the list and advances pageIndex until
 * payedPageCount is reached. The request uses the same service call as the unpaid fragment, but
 * only the paid part of the reply is read.
 */
package com.ixrevik.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.adapter.TeamFeeAdapter;
import com.ixrevik.bean.Pay;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descirption 以提交费用Fragment
 */
public class AllPayFeeFragment extends BaseFragment
{
    /**
     * Cached across onCreateView calls. Like the unpaid fragment, it is detached from an
     * earlier parent before it is returned.
     */
    private View view;
    /**
     * Created once over payedList and afterwards only notified, so payedList must be changed in
     * place.
     */
    private TeamFeeAdapter commitAdapter;
    @InjectView(R.id.el_teamFee_commitListView)
    XListView mXCommitListView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;

    /**
     * Next page to fetch: refresh and resume set it to 1, and setAdapter increments it after each
     * reply while pages remain.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private List<Pay> payedList;
    /**
     * Both totals come from the first page's reply, but only payedPageCount bounds paging here.
     */
    private int notPayedPageCount = 1;
    private int payedPageCount = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (view == null)
        {
            view = inflater.inflate(R.layout.all_pay_fee_fragment, container, false);

            ButterKnife.inject(this, view);

            payedList = new ArrayList<Pay>();
            mXCommitListView.setPullRefreshEnable(true);
            mXCommitListView.setPullLoadEnable(true);
            mXCommitListView.setXListViewListener(new XListView.IXListViewListener()
            {
                @Override
                public void onRefresh()
                {
                    // Restarting at page 1 makes dealData clear payedList before adding the reply.
                    pageIndex = 1;
                    loadData();
                }

                @Override
                public void onLoadMore()
                {
                    loadData();
                }
            });
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
        {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume reloads from the first page.
        pageIndex = 1;
        loadData();
    }

    private void loadData()
    {
        ReqTeamFee req = new ReqTeamFee();

        ReqHeader header = new ReqHeader();
        TeamFee body = new TeamFee();

        header.setServicename("getteamfndetail");//接口名称

        /*设置包体参数*/

        body.setTeamId(DataHelper.getTeamId(getActivity()));//队伍Id

        body.setPageIndex(pageIndex + "");
        body.setPageSize(pageSize + "");

        req.setHeader(header);
        req.setBody(body);

        new RequestRev(getActivity(), mHandler).getTeamFeeList(req);
    }

    /**
     * Code 10020 carries the parsed TeamFee in msg.obj, and code 0 only stops the pull indicators.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 10020:
                    TeamFee data = (TeamFee) msg.obj;
                    dealData(data);
                    break;
                case 0:
                    mXCommitListView.stopRefresh();
                    mXCommitListView.stopLoadMore();
                    break;
            }
        }
    };

    private void dealData(TeamFee data)
    {
        // Only page 1 clears the list and reads the totals. parseInt throws on a count that is not
        // numeric.
        if (pageIndex == 1)
        {
            notPayedPageCount = Integer.parseInt(data.getNotPayedPageCount());
            payedPageCount = Integer.parseInt(data.getPayedPageCount());

            payedList.clear();
        }
        // Visibility depends on the page just received: items show the list, and an empty page
        // shows the no-data panel.
        if (data.getPayedList().size() > 0)
        {
            payedList.addAll(data.getPayedList());
            mLlNoData.setVisibility(View.GONE);
            mXCommitListView.setVisibility(View.VISIBLE);
        }
        else
        {
            mLlNoData.setVisibility(View.VISIBLE);
            mXCommitListView.setVisibility(View.GONE);
        }

        setAdapter();
    }

    private void setAdapter()
    {
        if (payedList.size() > 0)
        {
            if (commitAdapter == null)
            {
                commitAdapter = new TeamFeeAdapter(getActivity(), payedList, new TeamFeeAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View v, int tpos, int parentPos)
                    {
                        /*暂无点击事件*/
                    }
                }, true);
                mXCommitListView.setAdapter(commitAdapter);
            }
            else
            {
                commitAdapter.notifyDataSetChanged();
            }
        }
        // Example: with payedPageCount 2, page 1 raises pageIndex to 2 and keeps load-more on.
        // Page 2 fails the test, so load-more is turned off and pageIndex stays at 2.
        if (pageIndex < payedPageCount)
        {
            pageIndex += 1;
            mXCommitListView.setPullLoadEnable(true);
        }
        else
        {
            mXCommitListView.setPullLoadEnable(false);
        }
        // The indicators stop after every processed reply, whether it came from refresh or
        // load-more.
        mXCommitListView.stopRefresh();
        mXCommitListView.stopLoadMore();
        mXCommitListView.setRefreshTime("");
    }
}
