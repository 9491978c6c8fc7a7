/*
 * Shows a paged list of match invitations for the current team, sortable two ways, with a no-data
 * panel when nothing comes back. A load starts from onResume, pull-to-refresh, load-more or a sort
 * tab click. loadData builds the request and hands it to LoadDataUtils with the handler, whose
 * case 16 parses the JSON reply and passes it to dealData. dealData merges the page into the
 * shared list and updates paging. pageindex, nowPage, sortBy and list are shared by these paths:
 * pageindex is reset to 1 before a fresh load and advanced by dealData after a full page.
 */
package com.ixrevik.activity.yuezhan;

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

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.SameFightAdapter;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.bean.ZhanShu;
import com.ixrevik.bean.ZhanShuList;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SameCityZhanActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.back) FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle) TextView mTvTitle;
    @InjectView(R.id.ll_collection_new) LinearLayout mLlNewCol;
    @InjectView(R.id.tv_collection_new) TextView mTvNewCol;
    @InjectView(R.id.iv_collection_new) ImageView mIvNewCol;
    @InjectView(R.id.line1) View mVNewLine;
    @InjectView(R.id.ll_collection_power) LinearLayout mLlPowerCol;
    @InjectView(R.id.tv_collection_power) TextView mTvPowerCol;
    @InjectView(R.id.iv_collection_power) ImageView mIvPowerCol;
    @InjectView(R.id.line2) View mVPowerLine;
    @InjectView(R.id.tv_team_notice) TextView mTvTeamNotice;
    @InjectView(R.id.tv_team_power) TextView mTvTeamPower;
    @InjectView(R.id.ll_noData) LinearLayout mLlNoData;
    @InjectView(R.id.listView) XListView mXlistView;
    private SameFightAdapter adapter;
    /**
     * Page to request next; 1 means a fresh load that replaces the list.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Total page count from the last page-1 reply; later pages do not update it.
     */
    private int nowPage = 0;
    /**
     * The single list the adapter shows. dealData clears and extends it in place, so the adapter
     * sees the changes without being rebuilt.
     */
    private List<ZhanShu> list = new ArrayList<ZhanShu>();
    /**
     * Sort order sent to the server: 1 for the newest tab, 2 for the power tab.
     */
    private int sortBy = 1;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stops both XListView indicators without touching the list.
                case 1:
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    mXlistView.setRefreshTime("");
                    break;
                // Parses the string form of msg.obj into a ZhanShuList. dealData runs first, then
                // the team's own score from the same reply is shown.
                case 16:
                    Object obj = msg.obj;
                    Gson gson = new Gson();
                    ZhanShuList data = gson.fromJson(obj.toString(),ZhanShuList.class);
                    dealData(data);
                    mTvTeamPower.setText(""+data.getMyScore());
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_city_fight);
        // The view fields are null until injection, so setListenrer and any view access must come
        // after this call.
        ButterKnife.inject(this);
        mTvTitle.setText("同城约战");
        setListenrer();
        mXlistView.setPullRefreshEnable(true);
        // Load-more stays off until dealData sees a page that is not the last.
        mXlistView.setPullLoadEnable(false);
        mXlistView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so dealData clears the list and takes a new page
                // count.
                pageindex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // pageindex already points at the next page, because dealData advanced it after
                // the previous reply.
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1; this also performs the first load after
        // onCreate.
        pageindex = 1;
        loadData();
    }

    /**
     * Builds the request with the team id from DataHelper and the page, size and sort sent as
     * strings. The 16 given to LoadDataUtils matches the handler case that parses the reply.
     */
    private void loadData() {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(DataHelper.getTeamId(this));
        body.setPageIndex(""+pageindex);
        body.setPageSize(""+pagesize);
        body.setSortBy(""+sortBy);
        header.setServicename("getmatchinvitationlist");
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(SameCityZhanActivity.this, handler, 16, true).requestData(bean);
    }
    /**
     * Merges one reply into list. With nowPage 3, page 1 with 10 items turns load-more on and sets
     * pageindex to 2, and page 2 sets it to 3. Page 3 then meets pageindex>=nowPage and turns
     * load-more off.
     */
    private void dealData(ZhanShuList data) {
        if(pageindex == 1) {
            nowPage = data.getPageCount();
            // Only a page-1 reply replaces the list; every other page appends.
            list.clear();
        }
        list.addAll(data.getList());
        if (list.size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            // The adapter is built once over list, and later replies only notify it.
            if(adapter == null) {
                adapter = new SameFightAdapter(this, list, new SameFightAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view,int position) {
                        switch (view.getId()) {
                            // Only the team information row opens team details; edit and delete
                            // clicks from the row have no case here.
                            case R.id.rl_team_information:
                                Intent intent = new Intent(SameCityZhanActivity.this,TeamDetailActivity.class);
                                intent.putExtra("teamId",list.get(position).getTeamId());
                                startActivity(intent);
                                break;
                        }
                    }
                },false);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A page with fewer than 10 items, or the page numbered nowPage, is treated as the last
            // one. With pagesize 10, a page of 7 turns load-more off.
            if(data.getList().size()<10 || pageindex>=nowPage) {
                mXlistView.setPullLoadEnable(false);
            } else {
                mXlistView.setPullLoadEnable(true);
                // pageindex never exceeds nowPage. With nowPage 3 it stops at 3, and load-more is
                // then turned off.
                if(pageindex<nowPage) {
                    pageindex ++;
                }
            }
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setListenrer() {
        mFlBack.setOnClickListener(this);
        mLlNewCol.setOnClickListener(this);
        mLlPowerCol.setOnClickListener(this);
        mTvTeamNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // A sort tab click resets to page 1, so the list is replaced in the new order.
            case R.id.ll_collection_new:
                pageindex = 1;
                sortBy = 1;
                // setDefaultColor must run before setClickedColor, or it would undo the highlight.
                setDefaultColor();
                setClickedColor(mTvNewCol,mIvNewCol,mVNewLine);
                loadData();
                break;
            case R.id.ll_collection_power:
                pageindex = 1;
                sortBy = 2;
                setDefaultColor();
                setClickedColor(mTvPowerCol,mIvPowerCol,mVPowerLine);
                loadData();
                break;
            case R.id.tv_team_notice:
                startActivity(new Intent(this, MyFightListActivity.class));
                break;
        }
    }

    /**
     * Returns both sort tabs to the unselected color and icon and hides both underlines.
     */
    private void setDefaultColor() {
        mTvNewCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvNewCol.setImageResource(R.mipmap.collection_down_normal);
        mTvPowerCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvPowerCol.setImageResource(R.mipmap.collection_down_normal);
        mVNewLine.setVisibility(View.INVISIBLE);
        mVPowerLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights one tab with the selected color and icon and shows its underline.
     */
    private void setClickedColor(TextView tv, ImageView iv, View view) {
        tv.setTextColor(getResources().getColor(R.color.header_backcolor));
        iv.setImageResource(R.mipmap.collection_down_selected);
        view.setVisibility(View.VISIBLE);
    }
}
