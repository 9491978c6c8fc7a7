/*
 * Lists the user's exchange records. onCreate binds the views, wires the back and right buttons,
 * and requests service "exchangelist" for the member and team ids. The reply comes through
 * mHandler as what 10004, and dealData shows either the records in the list or, when there are
 * none, the no-data layout. The right button opens InegrationHistoryActivity, and back closes this
 * screen.
 */
package com.ixrevik.activity.integration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.ExchangeListAdapter;
import com.ixrevik.bean.Exchange;
import com.ixrevik.bean.ExchangeGoods;
import com.ixrevik.bean.MallDatail;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqMallDatail;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecodListActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.lv_exchange_list)
    ListView mListView;
    private ExchangeListAdapter adapter;
    /**
     * Backing list passed to the adapter; dealData refills this same object, so
     * notifyDataSetChanged is enough after the first reply.
     */
    private List<ExchangeGoods> mList;
    @InjectView(R.id.right)
    FrameLayout mFlRight;
    @InjectView(R.id.ll_no_data_layout)
    LinearLayout mLlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_recod_list);
        ButterKnife.inject(this);
        mList = new ArrayList<ExchangeGoods>();
        initListener();
        loadData();


    }

    private void loadData() {
        ReqMallDatail bean = new ReqMallDatail();
        ReqHeader header = new ReqHeader();
        MallDatail body = new MallDatail();
        header.setServicename("exchangelist");
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamid(DataHelper.getTeamId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(this, mHandler).exchangeHistory(bean);
    }

    /**
     * Replaces the whole content with the reply's list. With records, the list view is shown and
     * the adapter is created on first use or notified. With none, the no-data layout takes the
     * list view's place and the adapter is left as it was.
     */
    private void dealData(Exchange data) {
        mList.clear();
        mList.addAll(data.getExChangeList());
        if (mList.size() > 0) {
            mLlNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new ExchangeListAdapter(this, mList);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }else {
            mLlNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
        mFlRight.setOnClickListener(this);
    }

    /**
     * Handles only what 10004, taking obj as the Exchange reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10004:
                    Exchange data = (Exchange) msg.obj;
                    dealData(data);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                Intent intent = new Intent();
                intent.setClass(this,InegrationHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
