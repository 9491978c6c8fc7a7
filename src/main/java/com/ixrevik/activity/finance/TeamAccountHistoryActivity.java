/*
 * Lists a team's finance history page by page and opens the matching detail screen for a tapped
 * entry. Each onResume and each pull-to-refresh restarts at page 1, while pull-up loads request
 * the next page. Replies come back through mHandler, and dealData merges them into the shared list
 * and moves pageIndex on. The record's type decides which of three detail activities opens.
 */
package com.ixrevik.activity.finance;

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
import com.ixrevik.adapter.AccountHistoryAdapter;
import com.ixrevik.bean.AccountHistoryBean;
import com.ixrevik.bean.AccountHistoryBody;
import com.ixrevik.bean.AccountHistoryItemBean;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队-历史财务列表
 */
public class TeamAccountHistoryActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTittle;
    @InjectView(R.id.elistView)
    XListView mXlListView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;

    /**
     * Backing list for the adapter. It is only cleared and appended to, so the adapter keeps
     * seeing the same object.
     */
    private List<AccountHistoryItemBean> list;
    private AccountHistoryAdapter adapter;
    /**
     * Total page count, taken only from the page-1 reply.
     */
    private int pageNum;
    private int pageSize = 10;
    /**
     * Next page to request. onResume and refresh reset it to 1, and dealData advances it after a
     * page arrives while more pages remain.
     */
    private int pageIndex = 1;
    private DialogView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_account_history);
        ButterKnife.inject(this);

        progressDialog = new DialogView(this);
        initDialog("正在加载...", progressDialog);

        initList();

        mTvTittle.setText("财务历史");
        mXlListView.setPullLoadEnable(true);
        mXlListView.setPullRefreshEnable(true);
        mXlListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // There is no reset here because dealData has already advanced pageIndex past the
                // last loaded page.
                loadData();
            }
        });
        mXlListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                if (position < 1) {
                    return;
                }
                // Position 1 maps to list index 0, so each tapped row reads its own entry.
                AccountHistoryItemBean bean = list.get(position - 1);
                Intent intent = new Intent();
                // Type 16 opens the match detail, types 2 and 4 open the fee detail, and any other
                // type opens the generic detail. For example, a type-4 entry goes to
                // TeamAccountFeeDetailActivity.
                if (bean.getType() == 16) {
                    intent.setClass(TeamAccountHistoryActivity.this, TeamAccountMatchDetailActivity.class);
                } else if (bean.getType() == 2 || bean.getType() == 4) {
                    intent.setClass(TeamAccountHistoryActivity.this, TeamAccountFeeDetailActivity.class);
                } else {
                    intent.setClass(TeamAccountHistoryActivity.this, TeamAccountOtherDetailActivity.class);
                }
                // Both extras use the keys that TeamAccountFeeDetailActivity reads in onCreate.
                intent.putExtra("type", bean.getType());
                intent.putExtra("fnTeamChangeId", bean.getTeamChangeId());
                startActivity(intent);
            }
        });

        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting at page 1 on every resume means that returning from a detail screen, for
        // example after a deletion, rebuilds the list.
        pageIndex = 1;
        loadData();
    }

    /**
     * 初始化
     */
    private void initList() {
        list = new ArrayList<AccountHistoryItemBean>();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        HomeIndexRequestBean requestBean = new HomeIndexRequestBean();
        // Requests service getfinancehistoryinfo for the stored team id, ten records per page. The
        // handler treats code 16 as the reply.
        requestBean.getAccountHistory("getfinancehistoryinfo", DataHelper.getTeamId(this), pageSize, pageIndex);
        HttpHelper.requestServer(this, mHandler, requestBean, AccountHistoryBean.class);
    }

    /**
     * 处理数据
     */
    private void dealData(AccountHistoryBody data) {
        // A page-1 reply replaces the list and records the page count, while later pages only
        // append.
        if (pageIndex == 1) {
            pageNum = data.getPageCount();
            list.clear();
        }

        list.addAll(data.getHistoryList());
        if (data.getHistoryList().size() > 0) {
            mLlNoData.setVisibility(View.GONE);
            mXlListView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new AccountHistoryAdapter(this, list);
                mXlListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Trace with a page count of 3: page 1 arrives and 1 < 3, so pageIndex becomes 2 and
            // load-more stays on. Page 2 makes it 3. Page 3 finds 3 < 3 false, so load-more is
            // switched off and pageIndex stays 3.
            if (pageIndex < pageNum) {
                pageIndex++;
                mXlListView.setPullLoadEnable(true);
            } else {
                mXlListView.setPullLoadEnable(false);
            }
            // Both indicators are stopped because the same path handles refresh and load-more
            // replies.
            mXlListView.stopRefresh();
            mXlListView.stopLoadMore();
            mXlListView.setRefreshTime("");
        } else {
            // An empty page replaces the list with the no-data layout.
            mLlNoData.setVisibility(View.VISIBLE);
            mXlListView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置监听
     */
    private void initListener() {
        mFlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 接收处理handler返回消息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The body is used only when the header's rspCode is 0. Otherwise the server's
                // message is shown as a toast and both list indicators are stopped.
                case 16:                     //数据请求成功
                    progressDialog.dismiss();
                    AccountHistoryBean bean = (AccountHistoryBean) msg.obj;
                    int rspCode = bean.getHeader().getRspCode();
                    String rspMsg = bean.getHeader().getRspMsg();
                    if (rspCode == 0) {     //请求正确

                        dealData(bean.getBody());
                    } else {                                        //请求错误
                        ToastUtils.showShort(TeamAccountHistoryActivity.this, rspMsg);
                        mXlListView.stopRefresh();
                        mXlListView.stopLoadMore();
                    }
                    break;
                // 0 is a network failure; the progress dialog and list indicators are closed.
                case 0:                    //请求失败
                    progressDialog.dismiss();
                    mXlListView.stopRefresh();
                    mXlListView.stopLoadMore();
                    break;
            }
        }
    };
}
