/*
 * Shows the current team's unconfirmed matches and opens MatchUnConfirmActivity for a tapped one,
 * passing its id and the user's role. The list is requested from the server on every resume. The
 * reply on handler (what 16) replaces the list contents and switches between the list and an
 * empty-state layout. The progress dialog is set up in onCreate and dismissed when that reply
 * arrives.
 */
package com.ixrevik.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.UnConfirmMatchAdapter;
import com.ixrevik.bean.UnConfirmMatchRequestBean;
import com.ixrevik.bean.UnConfirmMatchResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class UnconfirmMatchListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private FrameLayout backLayout;

    private ListView unConfirmMatchListView;
    private LinearLayout noMatchLayout;
    private UnConfirmMatchAdapter adapter;

    private UnConfirmMatchRequestBean requestBean;
    /**
     * The adapter shares this instance and onItemClick indexes into it, so the list is refilled in
     * place.
     */
    private List<UnConfirmMatchResponseBean.MatchList> list = new ArrayList<UnConfirmMatchResponseBean.MatchList>();

    private DialogView progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unconfirm_match_list);
        initView();

        progressDialog = new DialogView(this);
        initDialog("正在加载数据...", progressDialog);
    }

    /**
     * This runs on first display and on every return to this screen, so the matches are refetched
     * each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        unConfirmMatchListView = (ListView) findViewById(R.id.un_confirm_match_listView);
        unConfirmMatchListView.setOnItemClickListener(this);
        noMatchLayout = (LinearLayout) findViewById(R.id.ll_no_match);
    }

    /**
     * Sends action "getuncomfirmmatchlistindex" with the stored team id. The reply arrives on
     * handler.
     */
    private void getData() {
        requestBean = new UnConfirmMatchRequestBean();
        requestBean.initData("getuncomfirmmatchlistindex",
                DataHelper.getTeamId(this));
        HttpHelper.requestServer(UnconfirmMatchListActivity.this, handler, requestBean, UnConfirmMatchResponseBean.class);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    progressDialog.dismiss();
                    UnConfirmMatchResponseBean responseBean = (UnConfirmMatchResponseBean) msg.obj;
                    // Clearing first matters because each resume delivers a full list, which would
                    // otherwise be appended to the previous one.
                    list.clear();
                    list.addAll(responseBean.getBody().getMatchList());
                    if (list.size() > 0) {
                        unConfirmMatchListView.setVisibility(View.VISIBLE);
                        noMatchLayout.setVisibility(View.GONE);
                        // The adapter is created on the first non-empty reply; later replies only
                        // notify it.
                        if (adapter == null) {
                            adapter = new UnConfirmMatchAdapter(UnconfirmMatchListActivity.this, list);
                            unConfirmMatchListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty reply hides the list and shows the no-match layout.
                        unConfirmMatchListView.setVisibility(View.GONE);
                        noMatchLayout.setVisibility(View.VISIBLE);
                    }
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes list, the same data the adapter displays.
        UnConfirmMatchResponseBean.MatchList bean = list.get(position);
        Intent intent = new Intent(this, MatchUnConfirmActivity.class);
        intent.putExtra("matchID", bean.getID());
        intent.putExtra("userRole", DataHelper.getUserRole(this));
        startActivity(intent);
    }
}
