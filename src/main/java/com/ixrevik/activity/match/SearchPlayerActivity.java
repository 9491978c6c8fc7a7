/*
 * Lets the user pick a team by typing, and returns the chosen team's name, id and logo to the
 * calling screen through setResult with code 0. Each edit filters two in-memory lists by
 * substring: the team's search history, cut to three matches, and a full team list. The full list
 * is read from a JSON cache saved through DataHelper while its stored expiry time is still ahead;
 * otherwise it is fetched from the server and the cache is rewritten. The history is requested
 * from the server on every create. Both replies arrive on Handlers as message what 16.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.SearchTeamAdapter;
import com.ixrevik.bean.SearchHistoryRequestBean;
import com.ixrevik.bean.SearchHistoryTeamResponseBean;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.view.ExpendedListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Back and the free-text row are handled in onClick, and history rows in onItemClick. Rows of the
 * full-team list use their own listener, which is set in initView.
 */
public class SearchPlayerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private FrameLayout backLayout;
    private EditText searchView;
    private ExpendedListView searchHistoryView;
    private ExpendedListView searchTrueResultView;
    private LinearLayout searchRecodeLayout;
    private LinearLayout truePlayerLayout;
    private TextView searchResultView;

    private SearchHistoryRequestBean requestBean;
    private SearchHistoryTeamResponseBean responseBean;

    /**
     * Both ids are read once in onCreate and sent with the server requests.
     */
    private String memberId;
    private String teamId;

    private SearchTeamAdapter allTeamAdapter;
    private SearchTeamAdapter historyAdapter;
    private List<SearchHistoryTeamResponseBean.TeamList> allTeamList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//球队库中所有的球队
    /**
     * allTeamAdapter wraps this exact list instance, and the full-list click listener indexes into
     * it, so the list is only cleared and refilled, never replaced.
     */
    private List<SearchHistoryTeamResponseBean.TeamList> tempTeamList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//匹配的结果数据


    private List<SearchHistoryTeamResponseBean.TeamList> allHistoryList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//所有的历史记录
    private List<SearchHistoryTeamResponseBean.TeamList> historyList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//默认显示的历史记录
    private List<SearchHistoryTeamResponseBean.TeamList> historyTempAllList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//匹配的所有历史记录
    private List<SearchHistoryTeamResponseBean.TeamList> historyTempList = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//匹配的默认显示的历史记录
    /**
     * historyAdapter holds this instance and onItemClick indexes into it, so every update clears
     * and refills it in place before notifying the adapter.
     */
    private List<SearchHistoryTeamResponseBean.TeamList> list = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();//最终显示的数据


    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_player);

        // These must be set before getAllTeams and getHistoryData run, because both requests carry
        // them.
        teamId = DataHelper.getTeamId(this);
        memberId = DataHelper.getMemberId(this);

        initView();
        //显示数据，首先获取所有缓存数据
        SearchHistoryTeamResponseBean sb = new SearchHistoryTeamResponseBean();
        // The key joins "SearchPlayer" with the current team id, so each team has its own cached
        // list. allTeamHandler writes it under the same key.
        String data = DataHelper.getHistory(SearchPlayerActivity.this, "SearchPlayer" + DataHelper.getTeamId(SearchPlayerActivity.this));
        sb = gson.fromJson(data, SearchHistoryTeamResponseBean.class);

        // A bean that did not parse from the cache means the full list has to be fetched.
        if (sb != null && !sb.equals("")) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
            GregorianCalendar cl = new GregorianCalendar();
            try {
                Date nowDate = new Date();
                // The stored stamp is an expiry time, not a fetch time. allTeamHandler saves fetch
                // time plus one day, so the cache is used while now is still before that value.
                Date getDate = sf.parse(sb.getStrTimeStamp());
                if (nowDate.getTime() < getDate.getTime()) {//缓存未过期，使用缓存数据
                    allTeamList.addAll(sb.getBody().getTeamList());
                } else {
                    getAllTeams();
                }
            } catch (Exception e) {
            }
        } else {
            getAllTeams();
        }

        // The watcher filters allTeamList on each keystroke, so teams that arrive later from
        // allTeamHandler are picked up on the next edit.
        initChange();
        getHistoryData();
    }

    /**
     * The full-result list gets an anonymous listener that indexes tempTeamList, the list its
     * adapter shows. The history list uses the activity's onItemClick, which indexes list.
     */
    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        searchView = (EditText) findViewById(R.id.et_search);
        searchResultView = (TextView) findViewById(R.id.tv_search_result);
        searchRecodeLayout = (LinearLayout) findViewById(R.id.ll_search_recode_layout);
        searchRecodeLayout.setOnClickListener(this);
        truePlayerLayout = (LinearLayout) findViewById(R.id.ll_true_player_layout);
        searchHistoryView = (ExpendedListView) findViewById(R.id.search_history_player_listview);
        searchHistoryView.setOnItemClickListener(this);

        searchTrueResultView = (ExpendedListView) findViewById(R.id.search_true_player_listview);
        searchTrueResultView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchHistoryTeamResponseBean.TeamList bean = tempTeamList.get(position);
                Intent intent = new Intent();
                intent.putExtra("resultTeamName", bean.getTeamName());
                intent.putExtra("resultTeamID", bean.getTeamId());
                intent.putExtra("resultTeamLogo", bean.getTeamLogo());
                // Hands the picked team back to the caller and closes the screen.
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * On each edit, beforeTextChanged hides the result views and onTextChanged shows the free-text
     * row with the current text. afterTextChanged then refilters, and empty text hides everything
     * and restores the default history rows.
     */
    private void initChange() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                searchTrueResultView.setVisibility(View.GONE);
                searchRecodeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchRecodeLayout.setVisibility(View.VISIBLE);
                searchResultView.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputResult = searchView.getText().toString();
                // Matches are cleared before either branch, so results from the previous input do
                // not pile up. setHistoryList relies on historyTempList already being empty.
                tempTeamList.clear();
                historyTempList.clear();
                if (inputResult == null || inputResult.equals("")) {
                    searchRecodeLayout.setVisibility(View.GONE);
                    truePlayerLayout.setVisibility(View.GONE);
                    searchTrueResultView.setVisibility(View.GONE);
                    list.clear();
                    // Refilling the shared list with historyList makes the adapter show the first
                    // three history entries again.
                    list.addAll(historyList);
                    setHistoryListAdapter(list);
                } else {
                    setHistoryList(inputResult);
                    setTruePlayerList(inputResult);
                }
            }
        });
    }

    /**
     * Keeps history entries whose captain or team name contains the input, using case-sensitive
     * String.contains, in their original order. Only the first three matches are shown.
     */
    private void setHistoryList(String inputResult) {
        historyTempAllList.clear();
        list.clear();
        for (int i = 0; i < allHistoryList.size(); i++) {
            if (allHistoryList.get(i).getCaptainName().contains(inputResult)
                    || allHistoryList.get(i).getTeamName().contains(inputResult)) {
                historyTempAllList.add(allHistoryList.get(i));
            }
        }
        // Example: five matches keep entries 0, 1 and 2; two matches are both kept.
        if (historyTempAllList.size() > 3) {
            for (int j = 0; j < 3; j++) {
                historyTempList.add(historyTempAllList.get(j));
            }
        } else {
            historyTempList.addAll(historyTempAllList);
        }
        list.addAll(historyTempList);
        setHistoryListAdapter(list);
    }

    /**
     * Runs the same substring match over the full team list, with no limit on results. While
     * allTeamList is still empty, for example before the server reply, nothing is shown here.
     */
    private void setTruePlayerList(String inputResult) {
        if (allTeamList.size() > 0) {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (allTeamList.get(i).getCaptainName().contains(inputResult)
                        || allTeamList.get(i).getTeamName().contains(inputResult)) {
                    tempTeamList.add(allTeamList.get(i));
                    // The header above the full-list results becomes visible once any team
                    // matches.
                    truePlayerLayout.setVisibility(View.VISIBLE);
                }
            }
            if (tempTeamList.size() > 0) {
                searchTrueResultView.setVisibility(View.VISIBLE);
                // The adapter is built on the first non-empty match against tempTeamList. Later
                // calls only notify, which works because that instance is reused.
                if (allTeamAdapter == null) {
                    allTeamAdapter = new SearchTeamAdapter(SearchPlayerActivity.this, tempTeamList);
                    searchTrueResultView.setAdapter(allTeamAdapter);
                } else {
                    allTeamAdapter.notifyDataSetChanged();
                }
            } else {
                searchTrueResultView.setVisibility(View.GONE);
                truePlayerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the full team list with action "getcityteamlist". The reply arrives asynchronously
     * on allTeamHandler.
     */
    private void getAllTeams() {
        TeamIndexRequestBean teamRequestBean = new TeamIndexRequestBean();
        teamRequestBean.getAllTeamDatas("getcityteamlist", teamId, memberId);
        HttpHelper.requestServer(SearchPlayerActivity.this, allTeamHandler, teamRequestBean, SearchHistoryTeamResponseBean.class);
    }

    /**
     * Handles only what 16. It appends the teams, then stamps the bean with the current team id
     * and an expiry one day ahead, and stores it as JSON under the key onCreate reads.
     */
    Handler allTeamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    SearchHistoryTeamResponseBean bean = (SearchHistoryTeamResponseBean) msg.obj;
                    allTeamList.addAll(bean.getBody().getTeamList());
                    Date date = new Date();
                    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
                    GregorianCalendar cl = new GregorianCalendar();
                    cl.setTime(date);
                    // Example: a list fetched at 10:00 is saved with a stamp of 10:00 the next
                    // day, and onCreate reuses it until then.
                    cl.add(Calendar.DATE, 1);//加一天，一天后再更新所有数据
                    bean.setTeamId(DataHelper.getTeamId(SearchPlayerActivity.this));
                    bean.setStrTimeStamp(sf.format(cl.getTime()));
                    DataHelper.setHistory(SearchPlayerActivity.this, "SearchPlayer" + DataHelper.getTeamId(SearchPlayerActivity.this), gson.toJson(bean).toString());
                    Log.e("所有球队数量", "" + allTeamList.size());
                    break;
            }
        }
    };

    /**
     * Requests this team's search history with action "gethistoryteamlist"; the reply goes to
     * handler.
     */
    private void getHistoryData() {
        requestBean = new SearchHistoryRequestBean();
        requestBean.initData("gethistoryteamlist", teamId);
        HttpHelper.requestServer(SearchPlayerActivity.this, handler, requestBean, SearchHistoryTeamResponseBean.class);
    }

    /**
     * Appends the history to allHistoryList, copies up to three entries into historyList as the
     * default rows, and shows them. Nothing is shown if the history is empty.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    responseBean = (SearchHistoryTeamResponseBean) msg.obj;
                    allHistoryList.addAll(responseBean.getBody().getTeamList());
                    if (allHistoryList.size() > 0) {
                        if (allHistoryList.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                historyList.add(allHistoryList.get(i));
                            }
                        } else {
                            historyList.addAll(allHistoryList);
                        }
                        list.addAll(historyList);
                        setHistoryListAdapter(list);
                    }
                    break;
            }
        }
    };

    /**
     * 历史记录列表的adapter
     */
    private void setHistoryListAdapter(List<SearchHistoryTeamResponseBean.TeamList> list) {
        // The adapter is built once, bound to the passed list, which is always the list field
        // here. Later calls only notify, so the caller must have changed that same instance.
        if (historyAdapter == null) {
            historyAdapter = new SearchTeamAdapter(SearchPlayerActivity.this, list);
            searchHistoryView.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The free-text row returns the typed text, mirrored into searchResultView by
            // onTextChanged, with an empty id and logo.
            case R.id.ll_search_recode_layout:
                Intent intent = new Intent();
                intent.putExtra("resultTeamName", searchResultView.getText().toString());
                intent.putExtra("resultTeamID", "");
                intent.putExtra("resultTeamLogo", "");
                setResult(0, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps into list, which holds exactly what historyAdapter displays.
        SearchHistoryTeamResponseBean.TeamList bean = list.get(position);
        Intent intent = new Intent();
        intent.putExtra("resultTeamName", bean.getTeamName());
        intent.putExtra("resultTeamID", bean.getTeamId());
        intent.putExtra("resultTeamLogo", bean.getTeamLogo());
        setResult(0, intent);
        finish();
    }
}
