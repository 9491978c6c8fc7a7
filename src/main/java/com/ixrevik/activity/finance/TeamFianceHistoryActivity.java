/*
 * Shows one team finance account's change history as a paged list. onCreate binds the views and
 * reads the account id, and onResume resets to page 1 and calls loadData, which sends a request
 * whose reply arrives on mHandler and is passed to dealData. dealData fills the header texts on
 * page 1, appends each page into the list shared with the adapter, and advances pageindex so the
 * refresh and load-more gestures ask for the right page. Tapping a row opens that change's detail
 * screen.
 */
package com.ixrevik.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamFinanceAdapter;
import com.ixrevik.bean.Change;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFinanceHistory;
import com.ixrevik.bean.TeamFinanceHistory;
import com.ixrevik.bean.TeamFinanceHistoryData;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队丶财务流水
 */

public class TeamFianceHistoryActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back) FrameLayout mFlBack;
    @InjectView(R.id.iv_teamFinaceDatail_teamPic) ImageView mIvTeamPic;
    @InjectView(R.id.tv_teamFianceDatail_teamName) TextView mTvTeamName;
    @InjectView(R.id.tv_teamFianceDatail_recodWriter) TextView mTvRecodWriter;
    @InjectView(R.id.tv_teamFianceDatail_recodTime) TextView mTvRecod;
    @InjectView(R.id.listView) XListView mListView;

    private List<Change> list;
    private TeamFinanceAdapter adapter;
    private String fnTeamId, fnteamchangeId;
    /**
     * pageindex is the page the next request asks for; it only advances after a page is handled in
     * dealData, and pageNum is the limit it is compared with.
     */
    private int pageindex = 1, pagesize = 10, pageNum ;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Only this message code carries a reply, a TeamFinanceHistoryData; any other code
                // is ignored.
                case 10086:
                    TeamFinanceHistoryData data = (TeamFinanceHistoryData)msg.obj;
                    dealData(data);
                    break;
            }
        }
    };

     @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamfinace_history);
        ButterKnife.inject(this);

        /** 获取传入的账户ID*/
         fnTeamId = getIntent().getStringExtra("fnaccountid");

        list = new ArrayList<>();
        initListener();
         mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Row positions are offset by one from list indices: position 1 opens
                 // list.get(0), and position 0 has no entry, so it is skipped.
                 if (position < 1) {
                     return;
                 }
                 fnteamchangeId = list.get(position - 1).getFnteamChangeId();
                 Intent intent = new Intent();
                 intent.putExtra("fnteamChangeId", fnteamchangeId);
                 intent.setClass(TeamFianceHistoryActivity.this, TeamFinaceRecodDatailActivity.class);
                 startActivity(intent);
             }
         });
         //下拉刷新
         mListView.setXListViewListener(new XListView.IXListViewListener() {
             @Override
             public void onRefresh() {
                 // Refresh restarts at page 1 so that dealData clears the list before adding the
                 // reply.
                 pageindex = 1;
                 loadData();
             }
             @Override
             public void onLoadMore() {
                 loadData();
             }
         });
     }

    /** 点击事件监听*/
    private void initListener(){
        mFlBack.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to this screen, so the first page is
        // reloaded every time.
        pageindex = 1 ;
        loadData();
    }

    /** 处理返回数据*/
    private void dealData(TeamFinanceHistoryData data){
        if(pageindex == 1){
            // parseInt throws if the count text is not a plain integer.
            pageNum = Integer.parseInt(data.getTotalCount());
            mTvRecodWriter.setText("所属球队:" + data.getFinanceAccount().getTeamName());
            mTvRecod.setText("账户余额：" + data.getFinanceAccount().getTotalMoney());
            list.clear();
        }
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime("");

        // Appending into the same list the adapter was given is what makes notifyDataSetChanged
        // show the new rows.
        list.addAll(data.getFnAccountChangeList());
        if(list.size() == 0){
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ToastUtil.show(this, "暂无数据！");
        }else{
            // The adapter is created on the first non-empty reply, so an empty first page leaves
            // the list without one.
            if (adapter == null) {
                adapter = new TeamFinanceAdapter(this, list);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // For example, with pageNum 3: after page 1, pageindex becomes 2 and load-more stays
            // on; after page 3 it is turned off.
            if (pageindex < pageNum) {
                pageindex++;
                mListView.setPullLoadEnable(true);
            } else {
                mListView.setPullLoadEnable(false);
            }
        }
    }

    private void loadData(){
        ReqTeamFinanceHistory bean = new ReqTeamFinanceHistory();
        ReqHeader header = new ReqHeader();
        TeamFinanceHistory body = new TeamFinanceHistory();
        header.setServicename("getaccounthistory");
        body.setFnaccountid(fnTeamId);
        body.setPageindex(pageindex);
        body.setPagesize(pagesize);
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).getHistoryFinance(bean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back :
                finish();
                break;
        }
    }
}
