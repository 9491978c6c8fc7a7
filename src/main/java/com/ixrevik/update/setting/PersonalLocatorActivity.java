/*
 * Lets the user pick up to five preferred pitch positions. onCreate binds the views, seeds the
 * chosen list from the Players passed in the "data" extra, then requests the full position
 * catalog; the handler parses the reply and splits it into front, middle and back court grids.
 * Tapping a court tag runs checkContain against the chosen list and either appends the tag or
 * shows a toast, while tapping a chosen tag removes it. Save returns the chosen list as a Players
 * under "data" with result code 1111. The lists are created once and changed in place, so their
 * adapters are built on first data and only notified afterwards.
 */
package com.ixrevik.update.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TacticsTagAdapter;
import com.ixrevik.bean.PlayerLocation;
import com.ixrevik.bean.PlayerLocationResponseBody;
import com.ixrevik.bean.Players;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PersonalLocatorActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tv_tip)
    TextView mTvTip;
    @InjectView(R.id.gv_good_at)
    MyGridView mGvGoodAt;
    @InjectView(R.id.gv_fore_court)
    MyGridView mGvForeCourt;
    @InjectView(R.id.gv_middle_court)
    MyGridView mGvMiddleCourt;
    @InjectView(R.id.gv_back_court)
    MyGridView mGvBackCourt;
    @InjectView(R.id.btn_save)
    Button mBtnSave;

    private List<PlayerLocationResponseBody> bodyList;
    /**
     * Catalog tags for each court area, refilled by dealData from the server reply; each list
     * backs the grid of the same area.
     */
    private List<PlayerLocation> foreList;
    private List<PlayerLocation> middleList;
    private List<PlayerLocation> backList;
    /**
     * Positions the user has chosen: seeded from the incoming extra, grown by court taps, shrunk
     * by taps on its own grid and returned on save.
     */
    private List<PlayerLocation> goodList;

    private TacticsTagAdapter foreAdapter;
    private TacticsTagAdapter middleAdapter;
    private TacticsTagAdapter backAdapter;
    private TacticsTagAdapter goodAdapter;

    /**
     * Holds the last verdict of checkContain (unContain, contain or beyond); the click listeners
     * compare against these exact strings.
     */
    private String isContain = "unContain";

    private Players players = new Players();

    private PlayerLocationResponseBody responseBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_locator);
        // Must run before setTitle and setListener, which dereference the injected fields.
        ButterKnife.inject(this);

        setTitle();

        // initList has to come first, because setGoodAtList and dealData clear and fill these
        // lists and would fail on null.
        initList();
        setGoodAtList();
        setListener();
        loadData();
    }

    private void setTitle() {
        mTvTitle.setText("个人定位");
    }

    /**
     * Builds a request whose header only names the service getplayerposition; the reply is
     * expected through handler.
     */
    private void loadData() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        header.setServicename("getplayerposition");
        requestBean.setHeader(header);
        // The handler below acts only on messages whose what is 16, the same number passed here,
        // so the two must change together.
        LoadDataUtils loadDataUtils = new LoadDataUtils(this,handler,16,true);
        loadDataUtils.requestData(requestBean);
    }

    /**
     * Created with the no-argument constructor during activity construction, so it uses that
     * thread's looper and handleMessage may update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    // msg.obj is turned into a string and parsed as JSON; the result is also kept
                    // in responseBody.
                    responseBody  = gson.fromJson(object.toString(), PlayerLocationResponseBody.class);
                    dealData(responseBody);
                    break;
            }
        }
    };

    /**
     * Rebuilds the three court lists from scratch by routing each position entry on its area
     * label: 前场 to front, 中场 to middle, 后场 to back, and any other label is skipped. For example,
     * entries with areas 前场, 后场 and 前场 leave foreList holding both front groups of user positions,
     * middleList empty and backList holding one group. A null body just empties the lists before
     * the grids are refreshed.
     */
    private void dealData(PlayerLocationResponseBody body) {
        foreList.clear();
        middleList.clear();
        backList.clear();
        if (body != null){
            for (int i=0;i<body.getPosition().size();i++){
                if (body.getPosition().get(i).getPositionArea().equals("前场")){
                    foreList.addAll(body.getPosition().get(i).getUserPosition());
                }else if (body.getPosition().get(i).getPositionArea().equals("中场")){
                    middleList.addAll(body.getPosition().get(i).getUserPosition());
                }else if (body.getPosition().get(i).getPositionArea().equals("后场")){
                    backList.addAll(body.getPosition().get(i).getUserPosition());
                }
            }
        }
        setForeArea();
        setMiddleArea();
        setBackArea();
    }

    /**
     * Creates the adapter on the first non-empty fill and only notifies it later, which works
     * because foreList is refilled in place rather than replaced. Nothing is done while the list
     * is empty.
     */
    private void setForeArea() {
        if (foreList.size() > 0){
            if (foreAdapter == null){
                foreAdapter = new TacticsTagAdapter(this,foreList,true);
                mGvForeCourt.setAdapter(foreAdapter);
            }else {
                foreAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Same create-once-then-notify pattern as setForeArea, applied to middleList.
     */
    private void setMiddleArea() {
        if (middleList.size() > 0){
            if (middleAdapter == null){
                middleAdapter = new TacticsTagAdapter(this,middleList,true);
                mGvMiddleCourt.setAdapter(middleAdapter);
            }else {
                middleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same create-once-then-notify pattern as setForeArea, applied to backList.
     */
    private void setBackArea() {
        if (backList.size() > 0){
            if (backAdapter == null){
                backAdapter = new TacticsTagAdapter(this,backList,true);
                mGvBackCourt.setAdapter(backAdapter);
            }else {
                backAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Precondition: the launching intent carries a Players under "data", and its user positions
     * become the starting chosen list.
     */
    private void setGoodAtList() {
        Intent intent = getIntent();
        goodList.clear();
        players = (Players) intent.getSerializableExtra("data");
        goodList.addAll(players.getUserPosition());
        setGoodAdapter();
    }

    /**
     * Switches between the tip and the grid: an empty chosen list hides the grid and shows mTvTip.
     * Otherwise the grid is shown, and its adapter is created once and notified on later changes.
     */
    private void setGoodAdapter() {
        if (goodList.size() > 0) {
            mTvTip.setVisibility(View.GONE);
            mGvGoodAt.setVisibility(View.VISIBLE);
            if (goodAdapter == null) {
                goodAdapter = new TacticsTagAdapter(this, goodList,false);
                mGvGoodAt.setAdapter(goodAdapter);
            } else {
                goodAdapter.notifyDataSetChanged();
            }
        } else {
            mTvTip.setVisibility(View.VISIBLE);
            mGvGoodAt.setVisibility(View.GONE);
        }
    }

    private void initList() {
        bodyList = new ArrayList<>();
        foreList = new ArrayList<>();
        middleList = new ArrayList<>();
        backList = new ArrayList<>();
        goodList = new ArrayList<>();
    }

    private void setListener(){
        mFlBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        //已经擅长的列表
        mGvGoodAt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes goodList directly, because the grid's adapter was created
                // over that same list.
                goodList.remove(position);
                setGoodAdapter();
            }
        });

        //前场列表
        mGvForeCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // checkContain is evaluated again in each branch; goodList does not change between
                // these calls, so every call yields the same verdict. A tag is added only on
                // unContain.
                if (checkContain(foreList,position).equals("unContain")){
                    addGoodAt(foreList,position);
                }else if(checkContain(foreList,position).equals("contain")){
                    ToastUtils.showShort(PersonalLocatorActivity.this, "该标签已存在");
                }else if (checkContain(foreList,position).equals("beyond")){
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });

        //中场列表
        mGvMiddleCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkContain(middleList,position).equals("unContain")){
                    addGoodAt(middleList,position);
                }else if(checkContain(middleList,position).equals("contain")){
                    ToastUtils.showShort(PersonalLocatorActivity.this, "该标签已存在");
                }else if (checkContain(middleList,position).equals("beyond")){
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });

        //后场列表
        mGvBackCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkContain(backList,position).equals("unContain")){
                    addGoodAt(backList,position);
                }else if(checkContain(backList,position).equals("contain")){
                    ToastUtils.showShort(PersonalLocatorActivity.this, "该标签已存在");
                }else if (checkContain(backList,position).equals("beyond")){
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });
    }

    /**
     * Decides whether list[pos] may join the chosen list. An empty chosen list gives unContain,
     * and five or more entries give beyond without comparing ids. Otherwise ids are compared in
     * order and the first match gives contain. Example: with chosen ids A and B and tapped id B,
     * i=0 sets unContain, then i=1 sets contain and breaks, so the "tag already exists" toast is
     * shown.
     */
    private String checkContain(List<PlayerLocation> list,int pos){
        if (goodList.size() > 0){
            if (goodList.size() < 5){
                for (int i=0;i<goodList.size();i++){
                    if (goodList.get(i).getPositionId().equals(list.get(pos).getPositionId())){
                        isContain = "contain";
                        break;
                    }else {
                        isContain = "unContain";
                    }
                }
            }else {
                isContain = "beyond";
            }
        }else {
            isContain = "unContain";
        }
        return isContain;
    }

    /**
     * Appends the tapped catalog entry itself and refreshes the chosen grid, which also hides the
     * tip when this is the first entry.
     */
    private void addGoodAt(List<PlayerLocation> list,int pos){
        goodList.add(list.get(pos));
        setGoodAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                // A fresh Players carrying only goodList is returned; the caller must read it back
                // with result code 1111 and the key "data".
                Players players = new Players();
                players.setUserPosition(goodList);
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("data", players);
                intent.putExtras(b);
                setResult(1111, intent);
                finish();
                break;

        }
    }
}
