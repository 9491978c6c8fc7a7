/*
 * Shows recorded match videos as a horizontal team strip above two switchable vertical lists, one
 * for the current city and one nationwide, each paged by pull-to-refresh. onCreateView inflates
 * and binds the layout once, then sends one combined first request. Replies come back on the
 * Handler as JSON strings under the what code given to LoadDataUtils, are parsed with Gson, and go
 * to dealData, dealCityData or dealAllData. Those refill the shared lists and call setAdapter or
 * setAllAdapter, which add a page, advance the active tab's page index and end the refresh
 * animation. isCity decides which list, page counter and request the refresh listeners and tab
 * clicks use.
 */
package com.ixrevik.activity.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.live.NewVideoPlayActivity;
import com.ixrevik.adapter.LivingAdapter;
import com.ixrevik.adapter.VideoRecyclerViewAdapter;
import com.ixrevik.bean.LiveBean;
import com.ixrevik.bean.MyVideoBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqLiveBean;
import com.ixrevik.bean.VideoResponseBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.DividerItemDecoration;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Jelly Bean is targeted because setBackground, used to highlight the tab labels, comes from that
 * API level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class VideoFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ll_team_video)
    LinearLayout mLlTeamVideo;
    @InjectView(R.id.recyclerView_video)
    RecyclerView mRvVideo;
    @InjectView(R.id.tv_current_city)
    TextView mTvCurrentCity;
    @InjectView(R.id.tv_whole_nation)
    TextView mTvWholeNation;
    @InjectView(R.id.iv_no_video)
    ImageView mIvNoVideo;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and bound only once per
     * fragment instance.
     */
    View view;
    /**
     * mPtRView and mPullToRefreshView are bound to the same id and are one widget. The refresh
     * listeners are set through the first, and refresh completion is signalled through the second.
     */
    @InjectView(R.id.pullToRefreshView)
    PullToRefreshView mPtRView;
    @InjectView(R.id.pullToRefreshView)
    PullToRefreshView mPullToRefreshView;
    /***
     * 本地已加载数据
     */
    private List<MyVideoBean> cityList;
    /**
     * allList keeps the nationwide videos loaded so far; the nationwide tab is rebuilt from it
     * when the user switches back to that tab.
     */
    private List<MyVideoBean> allList;
    /**
     * 动态数据
     */
    private List<MyVideoBean> myVideoList;
    /**
     * Backing lists handed to the two LivingAdapters. The row click listeners index into these
     * same lists, so a clicked position maps to the video shown in that row.
     */
    private List<MyVideoBean> adapterList;
    private List<MyVideoBean> allAdapterList;
    /***
     * adapter
     */
    private LivingAdapter cityAdapter;
    private LivingAdapter allAdapter;//适配器
    @InjectView(R.id.el_playing_listView)
    ExpendedListView mElListView;
    @InjectView(R.id.el_all_listView)
    ExpendedListView mElAllListView;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    /**
     * 无数据
     */
    @InjectView(R.id.ll_noData_list)
    LinearLayout mLlNoDataList;
    @InjectView(R.id.sc_have_data)
    MyScrollView mLlHaveData;
    /**
     * 页数
     */
    private int pageindex = 1;
    /**
     * Page size sent with every request: the first load, city pages and nationwide pages.
     */
    private int pagesize = 10;
    /**
     * Next page to request for the city and nationwide lists. Both start at 1, and a header
     * refresh resets the active tab's index to 1.
     */
    private int cityIndex = 1;
    private int allIndex = 1;

    /**
     * Page totals, set only by dealData from the first load. The footer refresh requests another
     * page only while the active index is at most its total.
     */
    private int currentPageCount = 0;
    private int allPageCount = 0;
    private String videoUrl = "";
    /**
     * 默认本地数据
     */
    private boolean isCity = true;
    /***
     * RecyclerView
     */
    private VideoRecyclerViewAdapter videoRvAdapter;

    /**
     * Share text passed to the player. shareTitle is rebuilt from the clicked video's home and
     * visiting team names joined by VS, while shareContent is set once in onCreateView.
     */
    private String shareTitle = "";
    private String shareContent = "";

    /**
     * The what codes match those passed to LoadDataUtils: 16 for getAllData, 100001 for city pages
     * and 100002 for nationwide pages. Code 1 only ends both refresh animations.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();
                    break;
                case 16:
                    Object obj = msg.obj;
                    Gson gson = new Gson();
                    // The getAllData reply is parsed into one VideoResponseBean that carries the
                    // team, city and nationwide lists plus both page counts.
                    VideoResponseBean bean = gson.fromJson(obj.toString(), VideoResponseBean.class);
                    dealData(bean);
                    break;
                case 100001:
                    Object object = msg.obj;
                    // A null or empty reply still ends both refresh animations. The page index is
                    // not advanced, so the next pull asks for the same page again.
                    if (object != null && !object.equals("")) {
                        Gson mGson = new Gson();
                        VideoResponseBean cityVideoResponseBean = mGson.fromJson(object.toString(), VideoResponseBean.class);
                        dealCityData(cityVideoResponseBean);
                    } else {
                        mPullToRefreshView.onHeaderRefreshComplete();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    break;
                case 100002:
                    Object o = msg.obj;
                    if (o != null && !o.equals("")) {
                        Gson g = new Gson();
                        VideoResponseBean videoResponseBean = g.fromJson(o.toString(), VideoResponseBean.class);
                        dealAllData(videoResponseBean);
                    } else {
                        mPullToRefreshView.onHeaderRefreshComplete();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds, wires listeners and loads data. Later calls reuse
        // the view, keeping the lists, adapters and page indexes as they were.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_video, null);
            ButterKnife.inject(this, view);
            /**
             * List
             */
            cityList = new ArrayList<>();
            allList = new ArrayList<>();
            adapterList = new ArrayList<>();
            allAdapterList = new ArrayList<>();
            myVideoList = new ArrayList<>();
            /***
             * share
             */
            shareContent = "回顾比赛 , 看看各自的发挥如何?";
            /**
             * listener
             */
            setListener();
            /**
             * 获取数据
             */
            getAllData();
            /**
             * 上拉加载
             */
            mPtRView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
                @Override
                public void onFooterRefresh(PullToRefreshView view) {

                    // A footer pull loads the next page of the active tab only while its index is
                    // within the total from the first load. Past that, the animations are ended
                    // and a toast is shown. Example: allPageCount 3 and allIndex 4 after three
                    // nationwide pages, so no request is sent.
                    if (isCity) {
                        if (cityIndex <= currentPageCount) {
                            loadCityVideoData();
                        } else {
                            mPullToRefreshView.onHeaderRefreshComplete();
                            mPullToRefreshView.onFooterRefreshComplete();
                            ToastUtil.show(getActivity(), "没有视频了");
                        }
                    } else {
                        if (allIndex <= allPageCount) {
                            loadAllData();
                        } else {
                            mPullToRefreshView.onHeaderRefreshComplete();
                            mPullToRefreshView.onFooterRefreshComplete();
                            ToastUtil.show(getActivity(), "没有视频了");
                        }
                    }
                }
            });
            mPtRView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
                @Override
                public void onHeaderRefresh(PullToRefreshView view) {
                    // A header pull restarts the active tab at page 1. Because the index is 1,
                    // setAdapter or setAllAdapter then clears its list before adding the reply
                    // instead of appending to it.
                    if (isCity) {
                        cityIndex = 1;
                        loadCityVideoData();
                    } else {
                        allIndex = 1;
                        loadAllData();
                    }

                }
            });
        }
        // A reused view may still be attached to the previous container. Detaching it avoids
        // returning a view that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /***
     * 设置监听
     */
    private void setListener() {
        // City rows read from adapterList, the list cityAdapter renders, so the clicked position
        // selects that row's video URL, id and team names.
        mElListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareTitle = adapterList.get(position).getHomeTeamName() + "VS" + adapterList.get(position).getVisitTeamName() + " 比赛录像";
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewVideoPlayActivity.class);
                intent.putExtra("videoUrl", adapterList.get(position).getVideoUrl());
                intent.putExtra("videoId", adapterList.get(position).getVideoId());
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareContent", shareContent);
                startActivity(intent);
            }
        });
        // Nationwide rows read from allAdapterList, the list allAdapter renders, and open the
        // player the same way.
        mElAllListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shareTitle = allAdapterList.get(position).getHomeTeamName() + "VS" + allAdapterList.get(position).getVisitTeamName() + " 比赛录像";
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewVideoPlayActivity.class);
                intent.putExtra("videoUrl", allAdapterList.get(position).getVideoUrl());
                intent.putExtra("videoId", allAdapterList.get(position).getVideoId());
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareContent", shareContent);
                startActivity(intent);
            }
        });
        mTvCurrentCity.setOnClickListener(this);
        mTvWholeNation.setOnClickListener(this);
        // ACTION_DOWN on the team strip lets the scroll view intercept again, and ACTION_UP tells
        // it not to. Returning false leaves every event to the RecyclerView's own handling.
        mRvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLlHaveData.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        mLlHaveData.requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * First load: a getvideoinfo request with the team id and page size but no page index. Its
     * reply holds team, city and nationwide videos together and comes back as code 16.
     */
    private void getAllData() {
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        header.setServicename("getvideoinfo");
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageSize(pagesize);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(getActivity(), handler, 16, true).requestData(bean);

    }

    /**
     * Handles the first load. It stores both page totals used by the footer limit, refreshes the
     * team strip, and seeds allList with the first nationwide page. It then shows the first city
     * page, because isCity starts true.
     */
    private void dealData(VideoResponseBean bean) {
        if (bean != null && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            currentPageCount = bean.getCurrentCityPageCount();
            allPageCount = bean.getAllPageCount();
            /**
             * 战队视频集合
             */
            myVideoList.clear();
            myVideoList.addAll(bean.getMyVideoInfo());
            // The team strip and its header are hidden when the reply has no team videos, and
            // shown with the adapter refreshed otherwise.
            if (myVideoList.size() > 0) {
                mLlTeamVideo.setVisibility(View.VISIBLE);
                mRvVideo.setVisibility(View.VISIBLE);
                setRvAdapter();
            } else {
                mLlTeamVideo.setVisibility(View.GONE);
                mRvVideo.setVisibility(View.GONE);
            }
            /**
             * 全国视频
             */
            allList.addAll(bean.getAllVideoInfo());
            // allList now holds the first nationwide page, so the next nationwide request is the
            // following page.
            allIndex++;
            /**
             * 默认赋值城市视频
             */
            setAdapter(bean.getCurrentCityVideoInfo());
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the adapter, layout manager and divider only once. Later calls just notify the
     * adapter, which was built over myVideoList, and callers clear and refill that list in place
     * before calling.
     */
    private void setRvAdapter() {
        if (videoRvAdapter == null) {
            videoRvAdapter = new VideoRecyclerViewAdapter(getActivity(), myVideoList, new VideoRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    shareTitle = myVideoList.get(position).getHomeTeamName() + "VS" + myVideoList.get(position).getVisitTeamName() + " 比赛录像";
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NewVideoPlayActivity.class);
                    intent.putExtra("videoUrl", myVideoList.get(position).getVideoUrl());
                    intent.putExtra("videoId", myVideoList.get(position).getVideoId());
                    intent.putExtra("shareTitle", shareTitle);
                    intent.putExtra("shareContent", shareContent);
                    startActivity(intent);
                }
            });
            mRvVideo.setAdapter(videoRvAdapter);
            // A span count of 1 with HORIZONTAL orientation lays the team videos out as a single
            // scrolling row.
            mRvVideo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            mRvVideo.addItemDecoration(new DividerItemDecoration(getActivity(), 0, R.drawable.diver_item));
        } else {
            videoRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one city page to adapterList, or replaces its contents when cityIndex is 1 (first load
     * or header refresh). Example: at cityIndex 2, with 10 rows loaded and 10 returned, the list
     * holds 20 rows and cityIndex becomes 3.
     */
    private void setAdapter(List<MyVideoBean> list) {
        if (cityIndex == 1) {
            adapterList.clear();
        }
        adapterList.addAll(list);
        cityList.clear();
        cityList.addAll(adapterList);
        // With rows, the city list is shown and the nationwide list hidden. With none, both lists
        // are hidden and the empty-list view is shown.
        if (adapterList.size() > 0) {
            mElAllListView.setVisibility(View.GONE);
            mElListView.setVisibility(View.VISIBLE);
            mLlNoDataList.setVisibility(View.GONE);
            // cityList is refreshed on every call, so it holds every city page loaded so far and
            // is what the city tab shows again after a tab switch.
            if (cityAdapter == null) {
                cityAdapter = new LivingAdapter(getActivity(), adapterList);
                mElListView.setAdapter(cityAdapter);
                cityList.clear();
                cityList.addAll(adapterList);
            } else {
                cityAdapter.notifyDataSetChanged();
            }
        } else {

            mElAllListView.setVisibility(View.GONE);
            mElListView.setVisibility(View.GONE);
            mLlNoDataList.setVisibility(View.VISIBLE);
        }
        // On a switch back from the nationwide tab, onClick calls this before setting isCity, so
        // redisplaying cityList does not advance the page index.
        if (isCity) {
            cityIndex++;
        }
        // Both refresh animations end on every call, whether the call came from a pull or from a
        // tab switch.
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();
    }

    /**
     * Nationwide counterpart of setAdapter. It adds a page to allAdapterList, or replaces its
     * contents when allIndex is 1, then copies the result into allList so a later tab switch can
     * rebuild the list.
     */
    private void setAllAdapter(List<MyVideoBean> list) {
        if (allIndex == 1) {
            allAdapterList.clear();
        }
        allAdapterList.addAll(list);
        if (allAdapterList.size() > 0) {
            mElListView.setVisibility(View.GONE);
            mElAllListView.setVisibility(View.VISIBLE);
            mLlNoDataList.setVisibility(View.GONE);
            if (allAdapter == null) {
                allAdapter = new LivingAdapter(getActivity(), allAdapterList);
                mElAllListView.setAdapter(allAdapter);
                allList.clear();
                allList.addAll(allAdapterList);
            } else {
                allAdapter.notifyDataSetChanged();
                allList.clear();
                allList.addAll(allAdapterList);
            }
        } else {
            mElListView.setVisibility(View.GONE);
            mElAllListView.setVisibility(View.GONE);
            mLlNoDataList.setVisibility(View.VISIBLE);
        }
        // allIndex advances only on the nationwide tab. The rebuild during a tab switch runs
        // before isCity becomes false, so it does not skip a page.
        if (!isCity) {
            allIndex++;
        }
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // A tap restyles both labels. Only when the tab actually changes does it empty that tab's
        // adapter list, refill it from the saved copy, and then flip isCity. Tapping the current
        // tab only redraws the labels.
        switch (v.getId()) {
            case R.id.tv_current_city:
                setDefaultColor();
                mTvCurrentCity.setBackground(getResources().getDrawable(R.drawable.red_left_radius));
                mTvCurrentCity.setTextColor(getResources().getColor(R.color.white));
                if (!isCity) {
                    adapterList.clear();
                    setAdapter(cityList);
                    isCity = true;
                }
                break;
            case R.id.tv_whole_nation:
                setDefaultColor();
                mTvWholeNation.setBackground(getResources().getDrawable(R.drawable.red_right_radius));
                mTvWholeNation.setTextColor(getResources().getColor(R.color.white));
                if (isCity) {
                    allAdapterList.clear();
                    setAllAdapter(allList);
                    isCity = false;
                }
                break;
        }
    }
    /***
     * 设置默认颜色
     */
    @SuppressLint("NewApi")
    private void setDefaultColor() {
        // Clears both tab backgrounds and resets their text color, so onClick can then highlight
        // just the selected tab.
        mTvCurrentCity.setBackground(null);
        mTvCurrentCity.setTextColor(getResources().getColor(R.color.header));
        mTvWholeNation.setBackground(null);
        mTvWholeNation.setTextColor(getResources().getColor(R.color.header));
    }

    /***
     * 获取城市视频
     */
    private void loadCityVideoData() {
        // Requests page cityIndex of the current-city list. The reply arrives as code 100001 and
        // is handled by dealCityData.
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        header.setServicename("getcurrentcityvideo");
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageIndex(cityIndex);
        body.setPageSize(pagesize);
        body.setType(1);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(getActivity(), handler, 100001, false).requestData(bean);
    }

    /**
     * Like dealData but for one city page. It refreshes the team strip from the reply and passes
     * the city videos to setAdapter, leaving the page totals and allList unchanged.
     */
    private void dealCityData(VideoResponseBean bean) {
        if (bean != null && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            /**
             * 战队视频集合
             */
            myVideoList.clear();
            myVideoList.addAll(bean.getMyVideoInfo());
            if (myVideoList.size() > 0) {
                mLlTeamVideo.setVisibility(View.VISIBLE);
                mRvVideo.setVisibility(View.VISIBLE);
                setRvAdapter();
            } else {
                mLlTeamVideo.setVisibility(View.GONE);
                mRvVideo.setVisibility(View.GONE);
            }

            setAdapter(bean.getCurrentCityVideoInfo());
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
        }
    }


    /**
     * Requests page allIndex of the nationwide list. The reply arrives as code 100002 and is
     * handled by dealAllData.
     */
    private void loadAllData() {
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        header.setServicename("getallvideo");
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageIndex(allIndex);
        body.setPageSize(pagesize);
        body.setType(1);
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(getActivity(), handler, 100002, false).requestData(bean);
    }

    /**
     * Nationwide counterpart of dealCityData. It refreshes the team strip and hands the page to
     * setAllAdapter, and the page totals stay as the first load set them.
     */
    private void dealAllData(VideoResponseBean bean) {
        if (bean != null && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            /**
             * 战队视频集合
             */
            myVideoList.clear();
            myVideoList.addAll(bean.getMyVideoInfo());
            if (myVideoList.size() > 0) {
                mLlTeamVideo.setVisibility(View.VISIBLE);
                mRvVideo.setVisibility(View.VISIBLE);
                setRvAdapter();
            } else {
                mLlTeamVideo.setVisibility(View.GONE);
                mRvVideo.setVisibility(View.GONE);
            }
            setAllAdapter(bean.getAllVideoInfo());
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
        }
    }
}
