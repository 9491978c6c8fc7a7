/*
 * Lets the user edit a list of at most five "good at" positions and return it to the caller. The
 * starting list comes from the Players sent in the launching intent, and the fore, middle and back
 * court choices are loaded from the server. Each court list and the good-at list has its own grid
 * and TacticsTagAdapter. Tapping a court tag adds it to the good-at list unless it is already
 * there or the limit is reached, and tapping a good-at tag removes it. Save sends the edited list
 * back as a Players with result code 0x457.
 */
package com.ixrevik.activity.user;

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

    /**
     * Each adapter is created lazily the first time its list has items, and it is refreshed with
     * notifyDataSetChanged after that.
     */
    private TacticsTagAdapter foreAdapter;
    private TacticsTagAdapter middleAdapter;
    private TacticsTagAdapter backAdapter;
    private TacticsTagAdapter goodAdapter;

    private List<PlayerLocationResponseBody> bodyList;
    private PlayerLocationResponseBody responseBody;
    /**
     * The three court lists are refilled on each server response, and goodList holds the current
     * selection, so all of them must exist before any callback runs.
     */
    private List<PlayerLocation> foreList;
    private List<PlayerLocation> middleList;
    private List<PlayerLocation> backList;
    private List<PlayerLocation> goodList;
    /**
     * Shared result of the last checkContain call, one of "unContain", "contain" or "beyond".
     */
    private String isContain = "unContain";

    private Players players = new Players();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_locator);
        // Injection has to come before setTitle and setListener because both touch the injected
        // views.
        ButterKnife.inject(this);
        setTitle();
        // initList must run before setGoodAtList, which clears goodList and would otherwise hit a
        // null list.
        initList();
        setGoodAtList();
        setListener();
        // The request is sent last, so its reply always finds the lists and listeners ready.
        loadData();
    }

    private void setTitle() {
        mTvTitle.setText("个人定位");
    }

    private void loadData() {
        TeamIndexRequestBean requestBean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        header.setServicename("getplayerposition");
        requestBean.setHeader(header);
        // The what value 0x10 passed here is the case the handler switches on to parse the reply.
        new LoadDataUtils(this, handler, 0x10, true).requestData(requestBean);
    }

    /**
     * Each entry of the body's position list is sorted into a court list by its area string, and
     * entries with any other area are dropped. The three lists are cleared first, so a reply
     * replaces the earlier one rather than adding to it. A null body leaves all three lists empty.
     */
    private void dealData(PlayerLocationResponseBody body) {
        foreList.clear();
        middleList.clear();
        backList.clear();
        if (body != null) {
            for (int i = 0; i < body.getPosition().size(); i++) {
                if (body.getPosition().get(i).getPositionArea().equals("前场")) {
                    foreList.addAll(body.getPosition().get(i).getUserPosition());
                } else if (body.getPosition().get(i).getPositionArea().equals("中场")) {
                    middleList.addAll(body.getPosition().get(i).getUserPosition());
                } else if (body.getPosition().get(i).getPositionArea().equals("后场")) {
                    backList.addAll(body.getPosition().get(i).getUserPosition());
                }
            }
        }
        // An empty list leaves its grid and adapter untouched, because each setter acts only when
        // its list has items.
        setForeArea();
        setMiddleArea();
        setBackArea();
    }

    private void setForeArea() {
        if (foreList.size() > 0) {
            if (foreAdapter == null) {
                foreAdapter = new TacticsTagAdapter(this, foreList, true);
                mGvForeCourt.setAdapter(foreAdapter);
            } else {
                // The adapter already exists, so it is only told that its list changed.
                foreAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setMiddleArea() {
        if (middleList.size() > 0) {
            if (middleAdapter == null) {
                middleAdapter = new TacticsTagAdapter(this, middleList, true);
                mGvMiddleCourt.setAdapter(middleAdapter);
            } else {
                middleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setBackArea() {
        if (backList.size() > 0) {
            if (backAdapter == null) {
                backAdapter = new TacticsTagAdapter(this, backList, true);
                mGvBackCourt.setAdapter(backAdapter);
            } else {
                backAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The launching intent must carry a Players under "data", because its getUserPosition result
     * is copied straight into goodList.
     */
    private void setGoodAtList() {
        Intent intent = this.getIntent();
        goodList.clear();
        this.players = (Players) intent.getSerializableExtra("data");
        goodList.addAll(players.getUserPosition());
        setGoodAdapter();
    }

    /**
     * With items, the tip is hidden and the grid is shown. With none, the tip is shown instead,
     * for example after the last good-at tag is removed.
     */
    private void setGoodAdapter() {
        if (goodList.size() > 0) {
            mTvTip.setVisibility(View.GONE);
            mGvGoodAt.setVisibility(View.VISIBLE);
            if (goodAdapter == null) {
                goodAdapter = new TacticsTagAdapter(this, goodList, false);
                mGvGoodAt.setAdapter(goodAdapter);
            } else {
                goodAdapter.notifyDataSetChanged();
            }
        } else {
            mTvTip.setVisibility(View.VISIBLE);
            mGvGoodAt.setVisibility(View.GONE);
        }
    }


    /**
     * Only message 0x10 is handled: msg.obj is turned into a string, parsed by Gson as a
     * PlayerLocationResponseBody, kept in responseBody and passed to dealData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson = new Gson();
            switch (msg.what) {
                case 0x10:
                    Object object = msg.obj;
                    responseBody = gson.fromJson(object.toString(), PlayerLocationResponseBody.class);
                    dealData(responseBody);
                    break;
            }
        }
    };

    private void initList() {
        bodyList = new ArrayList<>();
        foreList = new ArrayList<>();
        middleList = new ArrayList<>();
        backList = new ArrayList<>();
        goodList = new ArrayList<>();
    }

    private void setListener() {
        mFlBack.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        // The tapped position is used as the index into goodList, so the grid order has to match
        // the list order.
        mGvGoodAt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goodList.remove(position);
                setGoodAdapter();
            }
        });

        mGvForeCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // checkContain is evaluated again in each branch. goodList does not change between
                // the calls, so they return the same answer.
                if (checkContain(foreList, position).equals("unContain")) {
                    addGoodAt(foreList, position);
                } else if (checkContain(foreList, position).equals("contain")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"该标签已存在");
                } else if (checkContain(foreList, position).equals("beyond")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });

        mGvMiddleCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkContain(middleList, position).equals("unContain")) {
                    addGoodAt(middleList, position);
                } else if (checkContain(middleList, position).equals("contain")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"该标签已存在");
                } else if (checkContain(middleList, position).equals("beyond")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });

        mGvBackCourt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (checkContain(backList, position).equals("unContain")) {
                    addGoodAt(backList, position);
                } else if (checkContain(backList, position).equals("contain")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"该标签已存在");
                } else if (checkContain(backList, position).equals("beyond")) {
                    ToastUtils.showShort(PersonalLocatorActivity.this,"最多只能有五个擅长的位置");
                }
            }
        });

    }

    /**
     * 判断是否已经存在该标签
     */
    private String checkContain(List<PlayerLocation> sourceList, int pos) {
        if (goodList.size() > 0) {
            if (goodList.size() < 5) {
                for (int i = 0; i < goodList.size(); i++) {
                    if (goodList.get(i).getPositionId().equals(sourceList.get(pos).getPositionId())) {
                        isContain = "contain";
                        break;
                    } else {
                        isContain = "unContain";
                    }
                }
            } else {
                isContain = "beyond";
            }
        } else {
            isContain = "unContain";
        }

        return isContain;
    }

    /**
     * Adds the same PlayerLocation object taken from the court list and then refreshes the good-at
     * grid.
     */
    private void addGoodAt(List<PlayerLocation> sourceList, int position) {
        goodList.add(sourceList.get(position));
        setGoodAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.btn_save:
                // This local Players hides the field of the same name, so the object received in
                // the intent is not changed.
                Players players = new Players();
                players.setUserPosition(goodList);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", players);
                intent.putExtras(bundle);
                // The caller tells this result apart by the code 0x457 and reads the list from the
                // "data" extra.
                this.setResult(0x457, intent);
                this.finish();
                break;
        }
    }
}
