/*
 * Lets the user search for a playing field and returns the choice to the calling activity. The
 * full place list comes from a per-team cache in DataHelper while its stored expiry is still
 * ahead, and otherwise from the server, whose reply also refreshes that cache. Recent fields load
 * separately, and the first three are shown while the search box is empty. As the user types, both
 * lists are filtered by name or address substring. Tapping a history row, a place row or the
 * typed-text row finishes with result code 1, the field name, and its id or an empty id.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.SearchAddressAdapter;
import com.ixrevik.bean.SearchAddressResponseBean;
import com.ixrevik.bean.SearchAddressResponseBean.FieldList;
import com.ixrevik.bean.SearchHistoryRequestBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.view.ExpendedListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private EditText searchView;
    private TextView searchResultView;
    private FrameLayout backLayout;
    private ExpendedListView searchHistoryListView;
    private ExpendedListView searchTrueResultListView;
    private LinearLayout searchRecodeLayout;
    private LinearLayout trueAddressLayout;

    private SearchAddressAdapter historyAdapter;
    private SearchAddressAdapter allPlaceAdapter;
    private SearchHistoryRequestBean requsetBean;
    private SearchAddressResponseBean historyResponseBean;
    private SearchAddressResponseBean allResponseBean;
    /**
     * Every place for the team, from the cache or the server. setTrueAddressList filters it into
     * tempPlaceList, which backs allPlaceAdapter.
     */
    private List<FieldList> allPlaceList = new ArrayList<>();
    private List<FieldList> tempPlaceList = new ArrayList<>();
    /**
     * Full history from the server; historyList holds at most its first three entries for the
     * empty-search view.
     */
    private List<FieldList> allHistoryList = new ArrayList<>();
    private List<FieldList> historyTempList = new ArrayList<>();
    private List<FieldList> allHistoryTempList = new ArrayList<>();
    private List<FieldList> historyList = new ArrayList<>();
    /**
     * The list the history adapter was built on. It is cleared and refilled in place so that
     * notifyDataSetChanged shows the new rows, and onItemClick reads it by position.
     */
    private List<FieldList> list = new ArrayList<>();

    private String teamId;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        this.teamId = DataHelper.getTeamId(this);
        this.memberId = DataHelper.getMemberId(this);
        requsetBean = new SearchHistoryRequestBean();
        initView();
        Gson gson = new Gson();
        // The cache key includes the team id, so team 42 reads SearchAddress42 and different teams
        // keep separate lists.
        SearchAddressResponseBean sb = gson.fromJson(DataHelper.getHistory(this, "SearchAddress" + DataHelper.getTeamId(this)), SearchAddressResponseBean.class);
        if (sb != null && !sb.equals("")) {
            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
            Calendar now = new GregorianCalendar();
            try {
                Date datenow = new Date();
                // The stored timestamp is the expiry itself, written by handler in yyyyMMddHHmmss
                // form as seven days after the last fetch.
                Date surccDate = sf.parse(sb.getStrTimeStamp());
                // cached place list is used until its stored expiry time
                if (datenow.getTime() < surccDate.getTime()) {
                    allPlaceList.addAll(sb.getBody().getFieldList());
                } else {
                    getAllPlace();
                }
            } catch (Exception e) {

            }
        } else {
            getAllPlace();
        }
        // Filtering reads allPlaceList on every edit, so places from a server reply that arrives
        // later are found on the next change.
        initChange();
        getHistoryDatas();
    }

    private void getHistoryDatas() {
        requsetBean.initData("gethistoryfieldlist", teamId);
        HttpHelper.requestServer(this, historyHandler, requsetBean, SearchAddressResponseBean.class);
    }

    Handler historyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    historyResponseBean = (SearchAddressResponseBean) msg.obj;
                    // Only messages whose what is 16 are read. With five history entries
                    // historyList takes the first three, with two it takes both, and with none
                    // nothing is shown.
                    allHistoryList.addAll(historyResponseBean.getBody().getFieldList());
                    if (allHistoryList.size() > 0) {
                        if (allHistoryList.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                historyList.add(allHistoryList.get(i));
                            }
                        } else {
                            historyList.addAll(allHistoryList);
                        }
                        // list starts as a copy of historyList, so the empty-search view and the
                        // adapter show the same rows.
                        list.addAll(historyList);
                        setHistoryListAdapter(list);
                    }
            }
        }
    };

    private void setHistoryListAdapter(List<FieldList> list) {
        // The adapter is created once over the list passed in, and later calls only notify it.
        // Callers must therefore keep passing the same list object, which every caller here does
        // with list.
        if (historyAdapter == null) {
            historyAdapter = new SearchAddressAdapter(this, list);
            searchHistoryListView.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void getAllPlace() {
        requsetBean.initPlace("getcityfieldlist", teamId, memberId);
        HttpHelper.requestServer(this, handler, requsetBean, SearchAddressResponseBean.class);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    allResponseBean = (SearchAddressResponseBean) msg.obj;
                    // The fetched places become searchable at once, and the whole response is then
                    // saved as JSON under the team's key.
                    allPlaceList.addAll(allResponseBean.getBody().getFieldList());
                    Gson gson = new Gson();
                    Date localtime = new Date();
                    SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
                    Calendar now = new GregorianCalendar();
                    now.setTime(localtime);
                    // cache expires seven days from now
                    now.add(GregorianCalendar.DATE, 7);
                    allResponseBean.setTeamId(DataHelper.getTeamId(SearchAddressActivity.this));
                    // The stamp is the current time plus seven days, and onCreate compares it with
                    // the current time on the next visit to decide whether to refetch.
                    allResponseBean.setStrTimeStamp(sf.format(now.getTime()));
                    DataHelper.setHistory(SearchAddressActivity.this, "SearchAddress" + DataHelper.getTeamId(SearchAddressActivity.this), gson.toJson(allResponseBean).toString());
                    break;
            }
        }
    };

    private void initChange() {
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                // Both result areas are hidden before each edit and shown again only where the new
                // text has matches.
                searchTrueResultListView.setVisibility(View.GONE);
                searchRecodeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                searchRecodeLayout.setVisibility(View.VISIBLE);
                // The typed text is echoed into the row that returns it as a free-text address.
                searchResultView.setText(text.toString());
            }

            @Override
            public void afterTextChanged(Editable text) {
                String inputResult = searchView.getText().toString();
                // Both filtered lists are emptied on each edit so matches do not pile up across
                // keystrokes.
                historyTempList.clear();
                tempPlaceList.clear();
                if (inputResult != null && !inputResult.equals("")) {
                    setHistoryList(inputResult);
                    setTrueAddressList(inputResult);
                } else {
                    // An empty search hides the typed-text row and the place results.
                    searchRecodeLayout.setVisibility(View.GONE);
                    trueAddressLayout.setVisibility(View.GONE);
                    searchTrueResultListView.setVisibility(View.GONE);
                    // Refills list, which backs the adapter, with the recent fields before
                    // notifying it.
                    list.clear();
                    list.addAll(historyList);
                    setHistoryListAdapter(list);
                }
            }
        });
    }

    private void setHistoryList(String inputResult) {
        allHistoryTempList.clear();
        list.clear();
        // Matching is a case-sensitive substring test on name or address that keeps server order.
        // For example, typing Park keeps every field whose name or address contains Park, and only
        // the first three matches are shown.
        for (int i = 0; i < allHistoryList.size(); i++) {
            if (allHistoryList.get(i).getName().contains(inputResult)
                    || allHistoryList.get(i).getAddress().contains(inputResult)) {
                allHistoryTempList.add(allHistoryList.get(i));
            }
        }
        if (allHistoryTempList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                historyTempList.add(allHistoryTempList.get(i));
            }
        } else {
            historyTempList.addAll(allHistoryTempList);
        }
        list.addAll(historyTempList);
        setHistoryListAdapter(list);
    }

    private void setTrueAddressList(String inputResult) {
        // While the place list is still empty nothing runs here, so the areas hidden in
        // beforeTextChanged stay hidden.
        if (allPlaceList.size() > 0) {
            for (int i = 0; i < allPlaceList.size(); i++) {
                if (allPlaceList.get(i).getName().contains(inputResult)
                        || allPlaceList.get(i).getAddress().contains(inputResult)) {
                    tempPlaceList.add(allPlaceList.get(i));
                    // The address section is shown on the first match and hidden again below if
                    // nothing matched.
                    trueAddressLayout.setVisibility(View.VISIBLE);
                }
            }
            if (tempPlaceList.size() > 0) {
                searchTrueResultListView.setVisibility(View.VISIBLE);
                // The adapter is bound to tempPlaceList once, and because that list is cleared and
                // refilled in place, notifying it is enough.
                if (allPlaceAdapter == null) {
                    allPlaceAdapter = new SearchAddressAdapter(this, tempPlaceList);
                    searchTrueResultListView.setAdapter(allPlaceAdapter);
                } else {
                    allPlaceAdapter.notifyDataSetChanged();
                }
            } else {
                trueAddressLayout.setVisibility(View.GONE);
                searchTrueResultListView.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        searchView = (EditText) findViewById(R.id.et_search);
        searchResultView = (TextView) findViewById(R.id.tv_search_result);
        searchRecodeLayout = (LinearLayout) findViewById(R.id.ll_search_recode_layout);
        searchRecodeLayout.setOnClickListener(this);
        trueAddressLayout = (LinearLayout) findViewById(R.id.ll_true_address_layout);
        searchHistoryListView = (ExpendedListView) findViewById(R.id.search_history_address_listView);
        searchHistoryListView.setOnItemClickListener(this);
        searchTrueResultListView = (ExpendedListView) findViewById(R.id.search_true_address_listView);
        searchTrueResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index tempPlaceList, the list backing this view's adapter.
                FieldList b = tempPlaceList.get(position);
                Intent intent = new Intent();
                intent.putExtra("resultAddressName", b.getName());
                intent.putExtra("resultAddressID", b.getId());
                setResult(1, intent);
                SearchAddressActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_search_recode_layout:
                Intent intent = new Intent();
                // Free-text choice: the typed text is returned with an empty id instead of a place
                // id.
                intent.putExtra("resultAddressName", searchResultView.getText().toString());
                intent.putExtra("resultAddressID", "");
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index list, the history adapter's backing list, which holds the rows currently
        // shown.
        FieldList b = list.get(position);
        Intent intent = new Intent();
        intent.putExtra("resultAddressName", b.getName());
        intent.putExtra("resultAddressID", b.getId());
        setResult(1, intent);
        finish();
    }
}
