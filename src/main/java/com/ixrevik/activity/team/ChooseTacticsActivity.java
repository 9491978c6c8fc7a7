/*
 * Lets the user pick one of the team's tactics and returns it to the caller. onCreate reads the
 * playerType extra and requests the tactic list through LoadDataUtils. mHandler parses the reply
 * with Gson, and setMyTacticeAdapter shows either the grid or the no-data view. Tapping a grid
 * item puts that Tactics in the result intent and closes the screen.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.MyTacticsAdapter;
import com.ixrevik.bean.MyTactics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ChooseTacticsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message code passed to LoadDataUtils and matched in mHandler.
     */
    private static final int MY_TACTICS_LIST = 10000;

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.gv_tactics)
    MyGridView mGvTactics;
    @InjectView(R.id.sc_view)
    ScrollView mScView;
    @InjectView(R.id.no_data)
    LinearLayout mLlNoData;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_tip)
    TextView mLlZan;

    /**
     * Shared with the adapter and indexed by grid position, so it is refilled in place, never
     * replaced.
     */
    private List<Tactics> myTactics;
    private MyTacticsAdapter adapter;
    private String playerType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_tactics);
        ButterKnife.inject(this);
        mTvTitle.setText("选择战术");
        myTactics = new ArrayList<>();
        initListener();
        // getStringExtra returns null when the caller sets no playerType, replacing the empty
        // default; the value goes into the request unchanged.
        playerType = getIntent().getStringExtra("playerType");
        loadData();
        mGvTactics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // position indexes myTactics, the same list the adapter shows.
                Tactics tactics = myTactics.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("tactics", tactics);
                intent.putExtras(bundle);
                // Returns result code 3 with the Tactics stored as a Serializable under "tactics",
                // then closes.
                setResult(3, intent);
                finish();
            }
        });

    }

    private void initListener() {
        mFlBack.setOnClickListener(this);
    }

    /**
     * 加载页面数据
     */
    private void loadData() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        bean.initTactics("getmytacticlist",
                DataHelper.getTeamId(this),
                DataHelper.getMemberId(this),
                playerType);
        // Sends getmytacticlist for the stored team and member and this playerType, handing
        // mHandler and MY_TACTICS_LIST to LoadDataUtils.
        new LoadDataUtils(this, mHandler, MY_TACTICS_LIST, true).requestData(bean);
    }

    /**
     * 网络数据处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MY_TACTICS_LIST:
                    // msg.obj is turned into text with toString before Gson parses it; the local
                    // MyTactics shadows the field of the same name.
                    Object obj = msg.obj;
                    Gson gson = new Gson();
                    MyTactics myTactics = gson.fromJson(obj.toString(), MyTactics.class);
                    dealData(myTactics);
                    break;
            }
        }
    };

    /**
     * 处理战术数据
     *
     * @param myTactic
     */
    private void dealData(MyTactics myTactic) {
        setMyTacticeAdapter(myTactic.getMyTactics());
    }

    /**
     * 填充页面数据
     *
     * @param list
     */
    private void setMyTacticeAdapter(List<Tactics> list) {
        myTactics.clear();
        myTactics.addAll(list);
        // An empty list hides the scroll view and the tip text and shows the no-data layout,
        // leaving the adapter untouched.
        if (myTactics.size() > 0) {
            mLlZan.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            mScView.setVisibility(View.VISIBLE);
            // Created once; later lists are copied into myTactics, which the adapter holds, so
            // notifyDataSetChanged is enough.
            if (adapter == null) {
                adapter = new MyTacticsAdapter(this, myTactics);
                mGvTactics.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            mLlZan.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mScView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
