/*
 * Lists the matches of the current user's team in a paged pull-to-refresh list, and opens a screen
 * for the tapped match chosen by its confirmation state, the user role and the match state.
 * onResume and pull-down reset pageindex to 1 and request data, while load-more requests the
 * current pageindex. The handler passes results to setData, which replaces or extends the list
 * shared with the adapter, decides whether load-more stays on and advances pageindex.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.MatchListViewAdapter;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyMatchListActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.back)
    FrameLayout backLayout;//返回

    @InjectView(R.id.my_match_list_view)
    XListView mMatchListView;//赛事列表


    private MatchListViewAdapter adapter;

    private List<HomeIndexResponseBean.MatchList> list;//赛事列表数据

    /**
     * The next 1-based page to request. setData advances it after a full page.
     */
    private int pageindex = 1;//页码

    private int pagesize = 10;//每页大小

    /**
     * Set from the body's total count on page 1 only, and used as the upper limit for pageindex.
     */
    private int nowPage = 0;//服务器返回的总数

    private String userRole;//用户角色


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_list);
        ButterKnife.inject(this);
        userRole = DataHelper.getUserRole(this);
        setListener();
        initList();
        //初始化和设置监听实现自定义样式分页数据
        mMatchListView.setPullLoadEnable(true);
        mMatchListView.setPullRefreshEnable(true);
        mMatchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 of this list is not a data row, so taps there are ignored and the rest are
                // offset by one into list.
                if (position < 1) {
                    return;
                }
                HomeIndexResponseBean.MatchList bean = list.get(position - 1);
                String matchState = bean.getMatchState();
                // An unconfirmed match opens MatchUnConfirmActivity only for role "1" when the
                // state is not "未开始"; every other unconfirmed case opens MatchSignupActivity. A
                // confirmed match opens the detail screen, which also receives teamId.
                if (bean.getIsConfirm() == 0) {//未确认
                    if (userRole.equals("1")) {
                        if (matchState.equals("未开始")) {//未开始显示的页面
                            Intent intent = new Intent(MyMatchListActivity.this, MatchSignupActivity.class);
                            intent.putExtra("matchID", bean.getID());
                            startActivity(intent);
                        } else {//其它状态显示这个页面
                            Intent intent = new Intent(MyMatchListActivity.this, MatchUnConfirmActivity.class);
                            intent.putExtra("matchID", bean.getID());
                            startActivity(intent);
                        }
                    } else {//不是1都显示这个页面
                        Intent intent = new Intent(MyMatchListActivity.this, MatchSignupActivity.class);
                        intent.putExtra("matchID", bean.getID());
                        startActivity(intent);
                    }
                } else {//已确定的才能进入的页面
                    Intent intent = new Intent(MyMatchListActivity.this, NewMatchDetailActivity.class);
                    intent.putExtra("matchID", bean.getID());
                    intent.putExtra("teamId", bean.getTeamId());
                    startActivity(intent);
                }
            }
        });
        //自定义xListView增加下拉刷新和加载更多功能
        mMatchListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Going back to page 1 makes setData clear the list instead of appending to it.
                pageindex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {//加载更多
                // Requests whatever page setData last advanced to.
                loadData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen is shown, first launch included, which is why
        // onCreate makes no request of its own.
        pageindex = 1;
        loadData();
    }

    //初始化数据集LIST
    private void initList() {
        list = new ArrayList<>();
    }

    //监听器
    private void setListener() {
        backLayout.setOnClickListener(this);

    }

    //加载数据
    private void loadData() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        // Sends the page number as text and the page size as an int.
        bean.initMoreData("getusermatchlistpage", DataHelper.getTeamId(this), DataHelper.getMemberId(this), pageindex + "", pagesize);
        HttpHelper.requestServer(this, handler, bean, HomeIndexResponseBean.class);
    }


    //请求结果处理
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // What 16 carries a parsed page. What 0 only stops both list indicators.
                case 16:
                    HomeIndexResponseBean data = (HomeIndexResponseBean) msg.obj;
                    setData(data);
                    break;
                case 0:
                    mMatchListView.stopRefresh();
                    mMatchListView.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    };


    private void setData(HomeIndexResponseBean data) {
        // Page 1 replaces the data. Later pages append to it.
        if (pageindex == 1) {//第一页
            // 存储总数
            nowPage = data.getBody().getTotalCount();
            // 清除数据集
            list.clear();
        }
        // 添加到数据集
        list.addAll(data.getBody().getMatchList());
        if (data.getBody().getMatchList().size() > 0) {
            if (adapter == null) {
                adapter = new MatchListViewAdapter(this, list);
                mMatchListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // 判断是否是否加载更多，如果是，则页数+1，即加载下一页
            if (data.getBody().getMatchList().size() < 10 || pageindex >= nowPage) {//小于10表示已是最后一页
                mMatchListView.setPullLoadEnable(false);
            } else {
                mMatchListView.setPullLoadEnable(true);
                // pageindex only advances while below the server total; at the cap load-more is
                // turned off above.
                if (pageindex < nowPage) {
                    pageindex++;
                }
            }
            mMatchListView.stopRefresh();
            mMatchListView.stopLoadMore();
            mMatchListView.setRefreshTime("");//用于格式化当前刷新时间

        } else {
            // An empty page still notifies the adapter, because page 1 may have just cleared the
            // list. The load-more setting is left as it was.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mMatchListView.stopRefresh();
            mMatchListView.stopLoadMore();
            ToastUtil.show(this, "暂无数据！");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
