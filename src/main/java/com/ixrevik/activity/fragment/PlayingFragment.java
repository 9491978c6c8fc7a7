/*
 * Shows live match videos in two paged lists, one for the current city and one nationwide, plus a
 * banner for the user's own team's live match when the server reports one. onCreateView inflates
 * and binds once, and then loadData fetches the first batch. Replies come back to mHandler keyed
 * by message code, are parsed with Gson, and flow through dealData, dealCityData or dealAllData
 * into setAdapter or setAllAdapter. Pull-to-refresh callbacks reset or advance the page cursors
 * cityIndex and allIndex and reissue loadCityVideoData or loadAllData, while isCity chooses which
 * list each refresh and tab tap acts on. Each list has a display list bound to its adapter and a
 * copy used to rebuild it when its tab is chosen again.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.live.NewVideoPlayActivity;
import com.ixrevik.adapter.VideoAdapter;
import com.ixrevik.bean.LiveBean;
import com.ixrevik.bean.MyVideoBean;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqLiveBean;
import com.ixrevik.bean.VideoResponseBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyScrollView;
import com.ixrevik.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：正在直播fragment
 */
@SuppressWarnings("deprecation")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PlayingFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{
    
    @InjectView(R.id.pullToRefreshView)
    PullToRefreshView mPullToRefreshView;
    
    @InjectView(R.id.ll_have_data)
    MyScrollView mLlHaveData;
    
    @InjectView(R.id.ll_team_living)
    LinearLayout mLlTeamLiving;// 球队实况
    
    @InjectView(R.id.ci_main_logo)
    CircularImage mCiMainLogo;// 主队logo
    
    @InjectView(R.id.tv_main_teamName)
    TextView mTvMainTeamName;// 主队名称
    
    @InjectView(R.id.tv_visit_teamName)
    TextView mTvVisitName;// 客队名称
    
    @InjectView(R.id.ci_visit_logo)
    CircularImage mCiVisitLogo;// 客队logo
    
    @InjectView(R.id.tv_playing_location)
    TextView mTvLocation;// 地点
    
    @InjectView(R.id.tv_current_city)
    TextView mTvCurrentCity;// 本城市
    
    @InjectView(R.id.tv_whole_nation)
    TextView mTvWholeNation;// 全国
    
    @InjectView(R.id.ll_noData_list)
    LinearLayout mLlNoDataList;
    
    @InjectView(R.id.el_playing_listView)
    ExpendedListView mElListView;
    
    @InjectView(R.id.el_all_listView)
    ExpendedListView mElAllListView;
    
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;

    /**
     * Root view cached across onCreateView calls; while it is non-null the layout is not inflated
     * again and loadData is not repeated, so the lists keep their rows when the fragment asks for
     * its view again.
     */
    View view;

    private int pageindex = 1;// 请求页数

    private int pagesize = 10;// 每页条数

    /**
     * Next city page to request. setAdapter raises it after each city load while isCity is true,
     * so it is 2 after the first load; onHeaderRefresh sets it back to 1, which makes setAdapter
     * clear the rows before adding.
     */
    private int cityIndex = 1;// 当前城市页数

    /**
     * Page cursor for the nationwide list; it follows the same rules as cityIndex but setAllAdapter
     * raises it only while isCity is false, and dealData moves it past the stored first page.
     */
    private int allIndex = 1;// 全国页数

    /**
     * Page total taken from the last reply of any of the three kinds. onFooterRefresh stops paging
     * once cityIndex exceeds it: with 3 pages it loads pages 2 and 3, then cityIndex is 4 and only
     * a toast is shown.
     */
    private int currentPageCount = 0;// 当前城市总页数

    /**
     * Compared with allIndex the same way; each reply kind overwrites both totals.
     */
    private int allPageCount = 0;// 全国视频总页数
    
    /**
     * Own-team stream for the banner; onClick sends it, with the share text, when mLlTeamLiving is
     * tapped. It keeps its initial value until a reply reports hasMyVideo as 1.
     */
    private String videoUrl = "";//视频url 
    
    private String videoId = "";//视频id
    
    /**
     * Starts true, so the first load and the first footer pulls go to the city list.
     */
    private boolean isCity = true;//是否是当前城市
    
    private VideoAdapter cityAdapter;// 当前城市视频页面适配器
    
    /**
     * Refilled from adapterList at the end of each setAdapter call that shows rows.
     */
    private List<MyVideoBean> cityList;//当前城市list
    
    private VideoAdapter allAdapter;// 全部视频适配类
    
    private List<MyVideoBean> allList;//全部视频list
    
    /**
     * The list object handed to cityAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter and the item-click positions keep seeing the same rows.
     */
    private List<MyVideoBean> adapterList;//当前listView数据集合
    
    /**
     * Same role as adapterList, for allAdapter and mElAllListView.
     */
    private List<MyVideoBean> allAdapterList;//全部视频listView数据集合
    
    private String shareTitle = "";//分享主题
    
    private String shareContent = "";//分享内容
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, list creation and the first request happen only when no cached view exists.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_playing, null);
            ButterKnife.inject(this, view);
            
            shareContent = "强阵出击 , 鹿死谁手?";
            
            // The lists must exist before loadData, since dealData and setAdapter add the first
            // reply's rows to them.
            cityList = new ArrayList<MyVideoBean>();
            
            allList = new ArrayList<MyVideoBean>();
            
            adapterList = new ArrayList<MyVideoBean>();
            
            allAdapterList = new ArrayList<MyVideoBean>();
            
            initListener();
            loadData();
            
        }
        // 缓存的view需要判断是否已经被加过parent
        // 如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误
        ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        
        return view;
    }
    
    private void initListener() {
        
        mTvWholeNation.setOnClickListener(this);
        // Each tab and list gets its own TouchListener; it only lets the outer scroll and pull
        // views keep intercepting, and it returns false, so the click listener set just above
        // still fires.
        mTvWholeNation.setOnTouchListener(new TouchListener());
            
        mTvCurrentCity.setOnClickListener(this);
        mTvCurrentCity.setOnTouchListener(new TouchListener());
            
        mLlTeamLiving.setOnClickListener(this);
        
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        
        mElListView.setOnTouchListener(new TouchListener());
        mElListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same release of touch interception as TouchListener, repeated on a tap so the
                // outer scroll and pull views are not left blocked.
                mElListView.getParent().requestDisallowInterceptTouchEvent(false);
                mLlHaveData.requestDisallowInterceptTouchEvent(false);
                mPullToRefreshView.requestDisallowInterceptTouchEvent(false);
                
                // position indexes adapterList directly because that list is the one cityAdapter
                // displays. Home team A and visitor B give the title "AVSB 比赛直播中！".
                shareTitle = adapterList.get(position).getHomeTeamName() + "VS" + adapterList.get(position).getVisitTeamName() + " 比赛直播中！";
                
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewVideoPlayActivity.class);
                intent.putExtra("videoUrl", adapterList.get(position).getVideoUrl());
                intent.putExtra("videoId", adapterList.get(position).getVideoId());
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareContent", shareContent);
                startActivity(intent);
                
            }
        });
        
        mElAllListView.setOnTouchListener(new TouchListener());
        // Mirrors the city list's handler, but reads rows from allAdapterList, the list allAdapter
        // displays.
        mElAllListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mElAllListView.getParent().requestDisallowInterceptTouchEvent(false);
                mLlHaveData.requestDisallowInterceptTouchEvent(false);
                mPullToRefreshView.requestDisallowInterceptTouchEvent(false);
                
                shareTitle = allAdapterList.get(position).getHomeTeamName() + "VS" + allAdapterList.get(position).getVisitTeamName() + " 比赛直播中！";
                
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewVideoPlayActivity.class);
                intent.putExtra("videoUrl", allAdapterList.get(position).getVideoUrl());
                intent.putExtra("videoId", allAdapterList.get(position).getVideoId());
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareContent", shareContent);
                startActivity(intent);
            }
        });
    }
    
    /**
     * Loads the next page of whichever list is active. While pages remain it only sends the
     * request, and the reply path ends the refresh animations and advances the cursor in
     * setAdapter or setAllAdapter. Past the last page it ends the animations itself and shows a
     * toast.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        
        if (isCity) {
            //当前城市刷新逻辑
            if (cityIndex <= currentPageCount) {
                loadCityVideoData();
            } else {
                mPullToRefreshView.onHeaderRefreshComplete();
                mPullToRefreshView.onFooterRefreshComplete();
                ToastUtil.show(getActivity(), "没有视频了");
            }
            
        } else {
            //全国刷新逻辑
            if (allIndex <= allPageCount) {
                loadAllData();
            } else {
                mPullToRefreshView.onHeaderRefreshComplete();
                mPullToRefreshView.onFooterRefreshComplete();
                ToastUtil.show(getActivity(), "没有视频了");
            }
        }
        
    }
    
    /**
     * Restarts the active list from page 1; setting the cursor to 1 before the request makes
     * setAdapter or setAllAdapter drop the old rows when the reply is handled, instead of
     * appending.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (isCity) {
            cityIndex = 1;
            
            loadCityVideoData();
        } else {
            allIndex = 1;
            loadAllData();
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_team_living:// 球队实况
                // Opens the player with the stream values stored by the last reply that reported
                // an own-team video, or their initial values if none has.
                Intent intent = new Intent();
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("videoId", videoId);
                intent.putExtra("shareTitle", shareTitle);
                intent.putExtra("shareContent", shareContent);
                intent.setClass(getActivity(), NewVideoPlayActivity.class);
                startActivity(intent);
                break;
                
            case R.id.tv_current_city:// 本城市
                
                // Releases interception as TouchListener does, then clears both tabs with
                // setDefaultColor before highlighting this one.
                mTvCurrentCity.getParent().requestDisallowInterceptTouchEvent(false);
                
                setDefaultColor();
                
                mTvCurrentCity.setBackground(getResources().getDrawable(R.drawable.red_left_radius));
                
                mTvCurrentCity.setTextColor(getResources().getColor(R.color.white));
                
                // The list is rebuilt only on an actual switch, so tapping the active tab again
                // does nothing. The rebuild reads cityList, which is kept in step with every city
                // page loaded.
                if (!isCity) {
                    
                    // The display list is emptied here because setAdapter clears only when
                    // cityIndex is 1, which it usually is not after paging. isCity turns true only
                    // after setAdapter, so this rebuild, which fetched no page, does not advance
                    // cityIndex.
                    adapterList.clear();
                    setAdapter(cityList);
                    
                    isCity = true;
                }
                
                break;
            
            case R.id.tv_whole_nation:// 全国
                
                mTvWholeNation.getParent().requestDisallowInterceptTouchEvent(false);
                
                setDefaultColor();
                
                mTvWholeNation.setBackground(getResources().getDrawable(R.drawable.red_right_radius));
                
                mTvWholeNation.setTextColor(getResources().getColor(R.color.white));
                
                // Same switch for the nationwide tab. The first time, allList holds the rows
                // dealData stored, so the tab shows page 1 without a request, and setAllAdapter
                // leaves allIndex alone because isCity is still true.
                if (isCity) {
                    allAdapterList.clear();
                    setAllAdapter(allList);
                    
                    isCity = false;
                }
                
                
                break;
            
            default:
                break;
        }
        
    }
    
    /**
     * Resets both tabs to the unselected look; the tap handler then styles the chosen one.
     */
    private void setDefaultColor() {
        mTvCurrentCity.setBackground(null);
        
        mTvCurrentCity.setTextColor(getResources().getColor(R.color.header));
        
        mTvWholeNation.setBackground(null);
        
        mTvWholeNation.setTextColor(getResources().getColor(R.color.header));
    }
    
    /**
     * 加载直播视频数据
     */
    public void loadData() {
        // First request for the whole screen. It sends no page index, and its reply carries the
        // own-team stream, the first city page and the first nationwide page, all handled by
        // dealData.
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        
        header.setServicename("getliveinfo");
        
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageSize(pagesize);
        
        bean.setHeader(header);
        bean.setBody(body);
        
        // 10000 is the code the reply comes back under in mHandler; the page loaders use 100001
        // and 100002.
        new LoadDataUtils(getActivity(), mHandler, 10000, true).requestData(bean);
    }
    
    /**
     * Dispatches every request result on msg.what and parses msg.obj as JSON text with Gson.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 1 only stops both refresh animations; no rows or cursors change.
                case 1:
                    mPullToRefreshView.onHeaderRefreshComplete();
                    mPullToRefreshView.onFooterRefreshComplete();
                    break;
                
                // Parsed as LiveBean, so own-team, city and nationwide rows arrive in one object.
                case 10000:// 加载直播视频（默认本城市）
                    Object dataObj = msg.obj;
                    Gson gson = new Gson();
                    LiveBean data = gson.fromJson(dataObj.toString(), LiveBean.class);
                    dealData(data);
                    
                    break;

                case 100001:// 加载当前城市视频

                    Object responseObj = msg.obj;
                    // An absent or empty reply still stops the refresh animations; since
                    // setAdapter is not reached, cityIndex stays put and the next pull asks for
                    // the same page again.
                    if (null != responseObj && !responseObj.equals("")) {


                        Gson gson2 = new Gson();
                        VideoResponseBean videoResponseBean = gson2.fromJson(responseObj.toString(), VideoResponseBean.class);
                        dealCityData(videoResponseBean);
                    } else {
                        mPullToRefreshView.onHeaderRefreshComplete();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }



                    break;

                case 100002:// 全国视频
                    Object videoObj = msg.obj;
                    if (null != videoObj && !videoObj.equals("")) {


                        Gson gson2 = new Gson();
                        VideoResponseBean video = gson2.fromJson(videoObj.toString(), VideoResponseBean.class);
                        dealAllData(video);
                    } else {
                        mPullToRefreshView.onHeaderRefreshComplete();
                        mPullToRefreshView.onFooterRefreshComplete();
                    }
                    break;
                
                default:
                    break;
            }
        }
    };
    
    /**
     * 直播视频逻辑
     */
    private void dealData(LiveBean bean) {
        // On a usable reply the data area replaces the no-data view and both page totals are
        // stored for onFooterRefresh; otherwise only the no-data view is shown.
        if (null != bean && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            currentPageCount = bean.getCurrentCityPageCount();
            allPageCount = bean.getAllPageCount();
            
            // Only the first own-team entry fills the banner and the values onClick sends.
            if (bean.getHasMyVideo() == 1) {// 是否有本队直播视频（1--有）
                mLlTeamLiving.setVisibility(View.VISIBLE);
                
                // 主队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getHomeTeamLogo(), mCiMainLogo);
                mTvMainTeamName.setText(bean.getMyVideoInfo().get(0).getHomeTeamName());
                // 客队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getVisitTeamLogo(), mCiVisitLogo);
                mTvVisitName.setText(bean.getMyVideoInfo().get(0).getVisitTeamName());
                // 地点
                mTvLocation.setText(bean.getMyVideoInfo().get(0).getAddress());
                videoUrl = bean.getMyVideoInfo().get(0).getVideoUrl();
                videoId = bean.getMyVideoInfo().get(0).getVideoId();
                
                shareTitle = bean.getMyVideoInfo().get(0).getHomeTeamName() + "VS" + bean.getMyVideoInfo().get(0).getVisitTeamName() + " 比赛直播中！";
                
            } else {// 无本队直播视频
                mLlTeamLiving.setVisibility(View.GONE);
            }
            
            // 加载当前城市视频
            setAdapter(bean.getCurrentCityVideoInfo());
           
            // Nationwide rows are only stored here, and that list stays hidden until its tab is
            // tapped. allIndex goes from 1 to 2, so the first footer pull on that tab asks for
            // page 2.
            allList.addAll(bean.getAllVideoInfo());
            allIndex++;
            
        } else {// 数据错误
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
            
        }
    }
    
    /**
     * 设置适配器
     */
    private void setAdapter(List<MyVideoBean> list) {
        // Page 1 means a fresh load, either the first reply or a header refresh, so old rows go;
        // later pages are appended. On the first load with isCity true it clears, adds the rows
        // and moves cityIndex from 1 to 2.
        if (cityIndex == 1) {
            adapterList.clear();
        }
        
        // Rows are added before cityList is cleared below; this order matters when list is
        // cityList itself, as in the tab switch, or the rows would be lost.
        adapterList.addAll(list);
        
        // Exactly one of the two lists or the empty-list view stays visible.
        if (adapterList.size() > 0) {
            mElAllListView.setVisibility(View.GONE);
            mElListView.setVisibility(View.VISIBLE);
            mLlNoDataList.setVisibility(View.GONE);
            // cityList is refreshed from adapterList after every load, so it holds every page
            // shown.
            if (null == cityAdapter) {
                // The adapter is built once on adapterList; later calls only notify it, because
                // the same list object is filled in place.
                cityAdapter = new VideoAdapter(getActivity(), adapterList);
                mElListView.setAdapter(cityAdapter);
                
                cityList.clear();
                cityList.addAll(adapterList);
            } else {
                cityAdapter.notifyDataSetChanged();
                
                cityList.clear();
                cityList.addAll(adapterList);
            }
        } else {
            mElAllListView.setVisibility(View.GONE);
            mElListView.setVisibility(View.GONE);
            mLlNoDataList.setVisibility(View.VISIBLE);
        }
        
        // The cursor moves only while the city tab is active, so a rebuild during a tab switch,
        // with isCity still false, does not skip a page.
        if (isCity) {//页数加1
            cityIndex++;
        }
        
        // Every path through here ends both refresh animations, including an empty result.
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();
    }
    
    /**
     * 设置全国适配器
     */
    private void setAllAdapter(List<MyVideoBean> list) {
        // Same rules as setAdapter, applied to allIndex, allAdapterList and allList.
        if (allIndex == 1) {
            allAdapterList.clear();
        }
        
        allAdapterList.addAll(list);
        
        if (allAdapterList.size() > 0) {
            mElListView.setVisibility(View.GONE);
            mElAllListView.setVisibility(View.VISIBLE);
            mLlNoDataList.setVisibility(View.GONE);
            if (null == allAdapter) {
                allAdapter = new VideoAdapter(getActivity(), allAdapterList);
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
        
        if (!isCity) {
            allIndex++;
        }
        
        mPullToRefreshView.onHeaderRefreshComplete();
        mPullToRefreshView.onFooterRefreshComplete();
    }
    
    /**
     * 加载本城市视频数据
     */
    private void loadCityVideoData() {
        // Requests page cityIndex of the city list; the reply arrives under code 100001 and goes
        // through dealCityData.
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        
        header.setServicename("getcurrentcityvideo");
        
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageIndex(cityIndex);
        body.setPageSize(pagesize);
        body.setType(0);
        
        bean.setHeader(header);
        bean.setBody(body);
        
        new LoadDataUtils(getActivity(), mHandler, 100001, false).requestData(bean);
    }
    
    /**
     * 当前城市视频逻辑
     */
    private void dealCityData(VideoResponseBean bean) {
        // Same handling as dealData, but only the city list is updated and the stored nationwide
        // rows are left as they are.
        if (null != bean && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            currentPageCount = bean.getCurrentCityPageCount();
            allPageCount = bean.getAllPageCount();
            if (bean.getHasMyVideo() == 1) {// 是否有本队直播视频（1--有）
                mLlTeamLiving.setVisibility(View.VISIBLE);
                
                // 主队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getHomeTeamLogo(), mCiMainLogo);
                mTvMainTeamName.setText(bean.getMyVideoInfo().get(0).getHomeTeamName());
                // 客队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getVisitTeamLogo(), mCiVisitLogo);
                mTvVisitName.setText(bean.getMyVideoInfo().get(0).getVisitTeamName());
                // 地点
                mTvLocation.setText(bean.getMyVideoInfo().get(0).getAddress());
                videoUrl = bean.getMyVideoInfo().get(0).getVideoUrl();
                
            } else {// 无本队直播视频
                mLlTeamLiving.setVisibility(View.GONE);
            }
            
            // 加载当前城市视频
            setAdapter(bean.getCurrentCityVideoInfo());
                        
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
            
        }
    }
    
    /**
     * 加载全国视频数据
     */
    private void loadAllData() {
        // Requests page allIndex of the nationwide list; the reply arrives under code 100002 and
        // goes through dealAllData.
        ReqLiveBean bean = new ReqLiveBean();
        ReqHeader header = new ReqHeader();
        LiveBean body = new LiveBean();
        
        header.setServicename("getallvideo");
        
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageIndex(allIndex);
        body.setPageSize(pagesize);
        body.setType(0);
        
        bean.setHeader(header);
        bean.setBody(body);
        
        new LoadDataUtils(getActivity(), mHandler, 100002, false).requestData(bean);
    }
    
    /**
     * 全国视频逻辑
     */
    private void dealAllData(VideoResponseBean bean) {
        // Like dealCityData, but the rows go to setAllAdapter; the city page total is still
        // overwritten from this reply.
        if (null != bean && !bean.equals("")) {
            mLlHaveData.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            currentPageCount = bean.getCurrentCityPageCount();
            allPageCount = bean.getAllPageCount();
            if (bean.getHasMyVideo() == 1) {// 是否有本队直播视频（1--有）
                mLlTeamLiving.setVisibility(View.VISIBLE);
                
                // 主队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getHomeTeamLogo(), mCiMainLogo);
                mTvMainTeamName.setText(bean.getMyVideoInfo().get(0).getHomeTeamName());
                // 客队
                ImageUtils.displayUserImage(bean.getMyVideoInfo().get(0).getVisitTeamLogo(), mCiVisitLogo);
                mTvVisitName.setText(bean.getMyVideoInfo().get(0).getVisitTeamName());
                // 地点
                mTvLocation.setText(bean.getMyVideoInfo().get(0).getAddress());
                videoUrl = bean.getMyVideoInfo().get(0).getVideoUrl();
                
            } else {// 无本队直播视频
                mLlTeamLiving.setVisibility(View.GONE);
            }
            
            // 加载全国视频
            setAllAdapter(bean.getAllVideoInfo());
            
        } else {
            mLlNoData.setVisibility(View.VISIBLE);
            mLlHaveData.setVisibility(View.GONE);
            
        }
    }
    
    
    
    /**
     * Listview touch 事件
     *
     */
    class TouchListener implements View.OnTouchListener{

        /**
         * For down, move and up it releases interception on the view's parent, the scroll view and
         * the pull view, so none of them is left blocked from taking over a scroll or pull; other
         * actions are ignored.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()){ 
              case MotionEvent.ACTION_DOWN: 
                 v.getParent().requestDisallowInterceptTouchEvent(false); 
                 mLlHaveData.requestDisallowInterceptTouchEvent(false); 
                 mPullToRefreshView.requestDisallowInterceptTouchEvent(false);
                 break; 
              case MotionEvent.ACTION_MOVE: 
                 v.getParent().requestDisallowInterceptTouchEvent(false); 
                 mLlHaveData.requestDisallowInterceptTouchEvent(false); 
                 mPullToRefreshView.requestDisallowInterceptTouchEvent(false);
                 break; 
              case MotionEvent.ACTION_UP: 
                 v.getParent().requestDisallowInterceptTouchEvent(false); 
                 mLlHaveData.requestDisallowInterceptTouchEvent(false); 
                 mPullToRefreshView.requestDisallowInterceptTouchEvent(false);
                 break; 
            }
            // Returning false leaves the event unconsumed, so the view's own scrolling, click and
            // item-click handling still run.
            return false;
        }
        
    }
}
