/*
 * Shows the points change history page by page in a pull-to-refresh XListView. loadData asks
 * service "getAccountChangeListByPage" for page pageindex of size pagesize. The reply arrives in
 * mHandler as what 10023, and dealData appends it, reading the page total only on page 1. Pulling
 * down resets pageindex to 1 so the list is rebuilt, and pulling up loads the page that dealData
 * last moved pageindex to.
 */
package com.ixrevik.activity.integration;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.InegratAdapter;
import com.ixrevik.bean.Point;
import com.ixrevik.bean.Points;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqPoint;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class InegrationHistoryActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    private List<Point> mList;
    private InegratAdapter adapter;
    @InjectView(R.id.ex_listview)
    XListView mXlistView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;


    /**
     * Next page to request, starting at 1; dealData moves it on after each non-empty page while
     * more pages remain.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    private int totlePage = 0;//总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inegration_history);
        ButterKnife.inject(this);
        mTvTitle.setText("奖励记录");
        mList = new ArrayList<Point>();
        initListener();
        loadData();
        // Set after loadData is called but before its reply is handled, so dealData's later
        // setPullLoadEnable call decides the final state.
        mXlistView.setPullLoadEnable(true);
        mXlistView.setPullRefreshEnable(true);
        mXlistView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Going back to page 1 makes dealData clear the list and read the total again.
                pageindex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }

    private void loadData() {
        ReqPoint bean = new ReqPoint();
        ReqHeader header = new ReqHeader();
        Point body = new Point();
        header.setServicename("getAccountChangeListByPage");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        body.setPageindex(pageindex + "");
        body.setPagesize(pagesize + "");
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getPointHistory(bean);
    }


    /**
     * On page 1 the list is cleared and getTotalCount, which must parse as a decimal int, sets
     * totlePage. With totlePage 3, pageindex moves from 1 to 2 and then from 2 to 3; at page 3 it
     * stays and loading more is turned off. An empty page hides the list, shows the no-data layout
     * and leaves pageindex unchanged.
     */
    private void dealData(Points data) {
        if (pageindex == 1) {
            totlePage = Integer.parseInt(data.getTotalCount());
            mList.clear();
        }
        mList.addAll(data.getPointsAccountChangeList());
        if (data.getPointsAccountChangeList().size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new InegratAdapter(this, mList);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (pageindex < totlePage) {
                pageindex++;
                mXlistView.setPullLoadEnable(true);
            } else {
                mXlistView.setPullLoadEnable(false);
            }
            // Ends both the refresh and the load-more states, whichever pull started the request.
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }


    private void initListener() {
        mFlBack.setOnClickListener(this);
    }

    /**
     * Handles only what 10023, taking obj as the Points reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10023:
                    Points data = (Points) msg.obj;
                    dealData(data);
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }
}
