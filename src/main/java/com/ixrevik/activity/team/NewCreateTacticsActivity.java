/*
 * Screen for building a team tactic: the user picks a formation, places and drags player markers
 * on a pitch, assigns squad players to them and saves the result. onCreate asks the server for the
 * formation configuration, and the handler passes the JSON reply to dealData. dealData fills the
 * drawer lists (player counts on the left, formations on the right), the location grid and the
 * horizontal player list. Markers are drawn lazily: the static list holds the placed Players,
 * listChange holds the chosen formation template, and the TouchView draw callback rebuilds markers
 * while needDraw is true. Saving snapshots the pitch, uploads it as base64, then posts the tactic
 * with the returned picture URL, each reply arriving on the handler.
 */
package com.ixrevik.activity.team;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TacticsLocationAdapter;
import com.ixrevik.adapter.TacticsMatchTypeAdapter;
import com.ixrevik.adapter.TacticsModelAdapter;
import com.ixrevik.adapter.TacticsPlayerAdapter;
import com.ixrevik.bean.Image;
import com.ixrevik.bean.PlayerTypeConfig;
import com.ixrevik.bean.PlayerTypeDesc;
import com.ixrevik.bean.Players;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqImageData;
import com.ixrevik.bean.ReqTactics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.bean.TacticsMatchTypeBean;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.dialog.PlayerLocationDialog;
import com.ixrevik.dialog.TacticsPlayerNumPopupWindow;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.InputWindowListener;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.TouchScrollView;
import com.ixrevik.view.TouchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 创建新战术阵型
 */
public class NewCreateTacticsActivity extends BaseActivity implements View
        .OnClickListener, View.OnTouchListener {

    /**
     * Save button: starts the snapshot, image upload and tactic creation chain.
     */
    @InjectView(R.id.bt_add)
    Button mBtAdd;
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tactics_layout)
    TouchView mTacticsLayout;
    @InjectView(R.id.rl_bg)
    RelativeLayout mRlBg;//可以拖动的界面
    @InjectView(R.id.tactic_scrollview)
    TouchScrollView mTacticScroll;
    @InjectView(R.id.select_type)
    TextView mTvSelect;
    @InjectView(R.id.mv_location)
    MyGridView mMvLoc;//玩家位置列表
    @InjectView(R.id.mv_players)
    RecyclerView mMvPlayers;//玩家列表(水平滚动
    @InjectView(R.id.tactic_name)
    EditText mTvTaticName;//阵型名
    @InjectView(R.id.et_remark)
    EditText mEtRemark;//备注
    @InjectView(R.id.drawer)
    SlidingDrawer mDrawer;//SlidingDrawer
    @InjectView(R.id.renzhi)
    TextView mTvHandle;//SlidingDrawer中的标题
    @InjectView(R.id.listView)
    ExpendedListView mListView;//阵型类型列表(左边)
    @InjectView(R.id.gv_tactics_model)
    MyGridView mGridView;//阵型类型列表(右边)
    @InjectView(R.id.tv_no_players)
    TextView mTvNoPlayers;

    /**
     * Adapters are created on first use and later only notified, so the lists they wrap must keep
     * the same instance and be changed with clear and addAll.
     */
    private TacticsMatchTypeAdapter adapter;
    private TacticsModelAdapter gvAdapter;
    private TacticsLocationAdapter locationAdapter;
    private TacticsPlayerAdapter playerAdapter;
    /**
     * Created on the first tap on the type selector and reused afterwards; isClick tracks whether
     * it is showing.
     */
    private TacticsPlayerNumPopupWindow popupWindow;//下拉列表显示阵型列表
    /**
     * Parsed reply of the first request; dealData reads the formation configs, team players and
     * background picture URL from it.
     */
    private TacticsMatchTypeBean responseBean;
    private DialogView dialogView;
    private List<PlayerTypeConfig> typeBeans;
    /**
     * Player locations shown in the location grid; at most one entry is flagged red at a time.
     */
    private List<Players> teamPlayers;
    /**
     * Players of the selected location; the player adapter keeps this exact list, so setPlayerInfo
     * refills it in place.
     */
    private List<Players> playersList;
    private List<PlayerTypeDesc> modelList;
    private PlayerLocationDialog playerLocationDialog;
    /**
     * Marker template of the chosen formation; listInit copies it into list only when list is
     * empty.
     */
    private List<Players> listChange;
    /**
     * True while the formation popup is showing; the selector and the popup's own header both flip
     * it.
     */
    boolean isClick = false;
    /**
     * Pitch background, loaded on a worker thread in dealData and applied on the main thread by
     * message 0.
     */
    private Bitmap bitmap;
    /**
     * Marker picked by a short tap; while it is set, a tap in the player list puts that player on
     * this marker instead of opening the location dialog.
     */
    private View needChangePlayer = null;
    /**
     * Players currently on the pitch. Each marker's tag is the same object as its entry here, and
     * both the swap code and the drag code find entries by reference. The field is static but is
     * replaced with a new list in onCreate.
     */
    private static List<Players> list;//布局中球员的位置和数据(list只存放数据和位置、图片是在setOnTouch方法中加载)
    //view的x,y.是从左上角开始计算的
    int screenWidth;//拖动区域右边界

    /**
     * Height of the pitch view, taken on each ACTION_DOWN and used as the bottom limit while
     * dragging.
     */
    int screenHeight;//拖动区域高度
    /**
     * Gets the results of the network requests and the background loader by message code.
     */
    Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reply to loadData: the JSON text is parsed into a TacticsMatchTypeBean and
                // dealData fills the screen from it.
                case 16://首次请求
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    responseBean = new TacticsMatchTypeBean();
                    responseBean = gson.fromJson(object.toString(),
                            TacticsMatchTypeBean.class);
                    dealData();
                    break;
                // Reply to the image upload: the stored file path becomes the thumbnail URL sent
                // by upLoadData.
                case 10086://转化后的图地址获取
                    Object data = msg.obj;
                    Gson gson2 = new Gson();
                    Image image = gson2.fromJson(data.toString(), Image.class);
                    String picUrl = image.getFilePath();
                    upLoadData(picUrl);
                    break;
                // Posted by the loader thread. With no picture the stock pitch drawable is used;
                // otherwise the downloaded bitmap becomes the background.
                case 0:
                    if (bitmap == null) {
                        mRlBg.setBackground(getResources().getDrawable(R.mipmap.tactical_bg));
                    } else {
                        @SuppressWarnings("deprecation") Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();
                        // Sets the pitch height to 71/75 of the screen width; for example a 1080
                        // px wide screen gives 1080 * 71 / 75 = 1022 px.
                        layoutParams.height = width * 71 / 75;
                        mRlBg.setBackgroundDrawable(drawable);
                    }
                    break;
                // Tactic saved. The dialog was created by the save button before the upload chain
                // began, so it exists here.
                case 10000:
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(NewCreateTacticsActivity.this, "创建成功！");
                    finish();
                    break;
                // Shows the failure toast; dialogView is null-checked because it exists only after
                // a save was started.
                case 1:
                    if (dialogView != null && dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(NewCreateTacticsActivity.this, "创建失败！");
                    break;
            }
        }
    };
    /**
     * Tells the TouchView draw callback to rebuild or reposition the markers from list.
     */
    private boolean needDraw = false;
    /**
     * Formation type id of the chosen template; upLoadData sends it as the tactic's player type.
     */
    private String selectType = "";

    /**
     * Injects the views, creates the working lists and starts the configuration request. The lists
     * must exist before the reply reaches dealData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_create_tactics);
        ButterKnife.inject(this);
        typeBeans = new ArrayList<>();
        teamPlayers = new ArrayList<>();
        playersList = new ArrayList<>();
        modelList = new ArrayList<>();
        // Replaces the static list so markers from an earlier instance are not reused.
        list = new ArrayList<>();
        listChange = new ArrayList<>();

        mTvSelect.setOnClickListener(this);
        mFlBack.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
        mTvTitle.setText("战术阵型");
        loadData();
        // Locks the scroll view while the drawer is open, so gestures inside the drawer do not
        // scroll the pitch.
        mDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                mTacticScroll.canScroll = true;
            }
        });
        mDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                mTacticScroll.canScroll = false;
            }
        });

        setListViewItemOnClick();
        // A touch on the empty pitch hides all selection circles and leaves swap mode. It returns
        // false so the event still goes on to other handlers.
        mRlBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        needDrawByTactic = false;
                        resetView();
                        needChangePlayer = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return false;
            }
        });

        // Highlights the tapped location and shows its players, or the "no players" label when it
        // has none.
        mMvLoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                retColor();
                teamPlayers.get(position).setIsRed(true);
                setPlayer();
                if (teamPlayers.get(position).getPlayers().size() > 0) {
                    mTvNoPlayers.setVisibility(View.GONE);
                    mMvPlayers.setVisibility(View.VISIBLE);
                    setPlayerInfo(teamPlayers.get(position).getPlayers());
                } else {
                    mTvNoPlayers.setVisibility(View.VISIBLE);
                    mMvPlayers.setVisibility(View.GONE);
                }
            }
        });

        // On touch-down, copies the flag set by resetView into needDraw and clears it, so a redraw
        // is asked for only when a selection circle was actually hidden.
        mTacticScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        needDraw = needDrawByTactic;
                        if (needDrawByTactic) {
                            needDrawByTactic = false;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Set by resetView when it hid at least one selection circle; the scroll view's touch-down
     * turns it into needDraw.
     */
    private boolean needDrawByTactic = false;

    /**
     * 重置球员被选中的背景圆
     */
    private void resetView() {
        // Expects every child of the pitch to be an inflated marker with an iv_bg image.
        for (int i = 0; i < mRlBg.getChildCount(); i++) {
            ImageView iv = (ImageView) mRlBg.getChildAt(i).findViewById(R.id.iv_bg);
            if (iv.getVisibility() == View.VISIBLE) {
                iv.setVisibility(View.GONE);
                needDrawByTactic = true;
            }
        }
    }

    /**
     * Asks for the team's formation configuration with the team and member ids; the reply comes
     * back on the handler as message 16.
     */
    private void loadData() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
        header.setServicename("gettacticdetailforcreate");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        new LoadDataUtils(this, handler, 16, true).requestData(bean);
    }

    /**
     * Expects non-empty config, formation and player lists, since it reads index 0 of each. It
     * selects the first location, player count and formation, then loads that formation's markers.
     */
    private void dealData() {
        typeBeans.clear();
        typeBeans.addAll(responseBean.getPlayerTypeConfig());
        // teamPlayers is appended to, not cleared first.
        teamPlayers.addAll(responseBean.getTeamPlayers());
        teamPlayers.get(0).setIsRed(true);
        typeBeans.get(0).setIsRed("red");
        modelList.addAll(typeBeans.get(0).getPlayerTypeDesc());
        typeBeans.get(0).getPlayerTypeDesc().get(0).setBgChange("red");
        mTvHandle.setText(typeBeans.get(0).getPlayerType() + "人制" + " " + typeBeans.get(0)
                .getPlayerTypeDesc().get(0).getPlayerTypeName());
        // The bitmap download runs off the main thread; the handler then applies it on the main
        // thread through message 0.
        new Thread(new Runnable() {

            @Override
            public void run() {
                bitmap = ImageUtils.getHttpBitmap(responseBean.getTacticPic());
                handler.sendEmptyMessage(0);
            }
        }).start();
        setExpListAdapter();
        setGvAdapter();
        setPlayer();
        if (teamPlayers.get(0).getPlayers().size() > 0) {
            setPlayerInfo(teamPlayers.get(0).getPlayers());
            mTvNoPlayers.setVisibility(View.GONE);
            mMvPlayers.setVisibility(View.VISIBLE);
        } else {
            mTvNoPlayers.setVisibility(View.VISIBLE);
            mMvPlayers.setVisibility(View.GONE);
        }
        // Empties list and loads the default template into listChange, so the first draw callback
        // fills list from it.
        list.clear();
        listChange.addAll
                (responseBean.getPlayerTypeConfig().get(0).getPlayerTypeDesc().get(0).getPlayerTypeDetail());
        selectType = responseBean.getPlayerTypeConfig().get(0).getPlayerTypeDesc().get(0)
                .getPlayerTypeId();
        // Removes old markers; setting needDraw makes the next TouchView draw callback rebuild
        // them. addView only installs that callback.
        mRlBg.removeAllViews();
        needDraw = true;
        addView();
    }

    //左侧列表适配器
    private void setExpListAdapter() {
        // Nothing happens while there are no configs, so the adapter is never built on an empty
        // list.
        if (typeBeans.size() > 0) {
            if (adapter == null) {
                adapter = new TacticsMatchTypeAdapter(this, typeBeans);
                mListView.setAdapter
                        (adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    //右侧列表适配器
    private void setGvAdapter() {
        // The adapter is created only for a non-empty model list, but an existing adapter is still
        // notified when the list becomes empty, so the grid is cleared.
        if (modelList.size() > 0) {
            if (gvAdapter == null) {
                gvAdapter = new TacticsModelAdapter(this, modelList);
                mGridView.setAdapter(gvAdapter);
            } else {
                gvAdapter.notifyDataSetChanged();
            }
        } else if (gvAdapter != null) {
            // Refreshes the grid after the model list was emptied.
            gvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left list row last tapped; the right grid's indices are read against it. It starts at 0 to
     * match the default picked in dealData.
     */
    private int currentLvPosition = 0;

    private void setListViewItemOnClick() {
        // A left row tap only switches the formations shown on the right and resets their
        // highlight; the pitch stays as it is until a formation is chosen.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentLvPosition = position;
                setLvAdapter(typeBeans);
                typeBeans.get(position).setIsRed("red");
                adapter.notifyDataSetChanged();
                mTvHandle.setText(typeBeans.get(currentLvPosition).getPlayerType() + "人制");
                modelList.clear();
                modelList.addAll(typeBeans.get(position).getPlayerTypeDesc());
                setGvDefaultColor(typeBeans.get(currentLvPosition).getPlayerTypeDesc());
                setGvAdapter();
            }
        });

        // Choosing a formation clears list and the markers and loads the new template. Its
        // highlight is set after the reset so that only this cell stays red, and the drawer is
        // closed.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int lvPosition, long id) {
                // Clearing list is what makes listInit take the new template instead of keeping
                // the placed players.
                listChange.clear();
                list.clear();
                listChange.addAll
                        (typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(lvPosition)
                                .getPlayerTypeDetail());
                selectType = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(lvPosition)
                        .getPlayerTypeId();
                mRlBg.removeAllViews();
                needDraw = true;
                addView();
                setGvDefaultColor(typeBeans.get(currentLvPosition).getPlayerTypeDesc());
                String type = typeBeans.get(currentLvPosition).getPlayerType() + "人制";
                String model = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(lvPosition)
                        .getPlayerTypeName();
                typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(lvPosition)
                        .setBgChange("red");
                mTvHandle.setText(type + " " + model);
                gvAdapter.notifyDataSetChanged();
                mDrawer.close();
            }
        });
    }

    //左侧列表被点击的时候状态重置,右侧列表背景重置
    private void
    setLvAdapter(List<PlayerTypeConfig> typeBeans) {
        // Marks every player-count row as not selected before the tapped one is flagged.
        for (int i = 0; i < typeBeans.size(); i++) {
            typeBeans.get(i).setIsRed("default");
        }
    }

    /**
     * Marks every formation cell as not selected.
     */
    private void setGvDefaultColor(List<PlayerTypeDesc> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBgChange("default");
        }
    }

    /**
     * Builds the location adapter once, then only refreshes it.
     */
    private void setPlayer() {
        if (locationAdapter == null) {
            locationAdapter = new TacticsLocationAdapter(this, teamPlayers);
            mMvLoc.setAdapter(locationAdapter);
        } else {
            locationAdapter.notifyDataSetChanged();
        }
    }

    //球员信息
    private void setPlayerInfo(List<Players> mList) {
        // Refills the list the adapter already holds, so notifyDataSetChanged shows the new
        // players.
        playersList.clear();
        playersList.addAll(mList);
        if (playerAdapter == null) {
            playerAdapter = new TacticsPlayerAdapter(this, playersList, new TacticsPlayerAdapter
                    .OnItemClickListener
                    () {
                @Override
                public void onItemClick(View view, int position) {
                    // Swap mode. A player can be on only one marker, so any marker already showing
                    // this player is blanked before he is put on the selected one.
                    if (needChangePlayer != null) {//换人
                        View oldv = null;
                        // Leaves oldv as the marker whose player id matches the tapped player, or
                        // null if none matches.
                        for (int i = 0; i < mRlBg.getChildCount(); i++) {
                            oldv = mRlBg.getChildAt(i);
                            if (oldv.getTag() != null && ((Players) oldv.getTag()).getPlayerId()
                                    .equals(playersList.get(position).getPlayerId())) {
                                break;
                            } else {
                                oldv = null;
                            }
                        }

                        // Finds the selected marker among the pitch children by reference.
                        for (int i = 0; i < mRlBg.getChildCount(); i++) {
                            View v = mRlBg.getChildAt(i);
                            if (v.getTag() != null && needChangePlayer != null && v ==
                                    needChangePlayer) {
                                // Blanks the previous marker: a clone with empty ids, name and
                                // picture replaces it in both the tag and list. It keeps its
                                // position, and the slot stays in the tactic as an empty place.
                                if (oldv != null) {
                                    Players viewPlayer = (Players) oldv.getTag();
                                    for (int k = 0; k < list.size(); k++) {
                                        if (list.get(k).getPlayerId().equals(viewPlayer
                                                .getPlayerId())) {
                                            // When the tapped player already sits on the selected
                                            // marker, oldv is that same marker. Its blank clone
                                            // then becomes playerOld below and is replaced, so the
                                            // player ends up on it again.
                                            Players viewPlayer2 = viewPlayer.clone();
                                            viewPlayer2.setUserId("");
                                            viewPlayer2.setPlayerId("");
                                            viewPlayer2.setPlayerName("");
                                            viewPlayer2.setUserPic("");
                                            CircularImage photo = (CircularImage) oldv
                                                    .findViewById(R.id.photo);
                                            TextView mTvName = (TextView) oldv.findViewById(R
                                                    .id.name);
                                            photo.setImageResource(R.mipmap.player_select_off);
                                            mTvName.setText("");
                                            oldv.setTag(viewPlayer2);
                                            list.set(k, viewPlayer2);
                                        }
                                    }
                                }
                                // The clone takes over the old entry's position and percentages,
                                // so the marker stays where it is and the saved layout keeps its
                                // place.
                                Players player = playersList.get(position).clone();
                                Players playerOld = (Players) v.getTag();
                                player.setxLeft(playerOld.getxLeft());
                                player.setyTop(playerOld.getyTop());
                                player.setLeftPer(playerOld.getLeftPer());
                                player.setHighPer(playerOld.getHighPer());
                                // Matching by reference works because the marker's tag and its
                                // list entry are one object.
                                for (int k = 0; k < list.size(); k++) {
                                    if (list.get(k) == playerOld) {
                                        list.set(k, player);
                                    }
                                }
                                v.setTag(player);
                                CircularImage photo = (CircularImage) v.findViewById(R.id.photo);
                                TextView mTvName = (TextView) v.findViewById(R.id.name);
                                if (player.getUserPic() != null && !player.getUserPic().equals("")) {
                                    ImageUtils.displayUserImage(player.getUserPic(), photo);
                                } else {
                                    photo.setImageResource(R.mipmap.player_select_off);
                                }
                                mTvName.setText(player.getPlayerName());
                                // needChangePlayer is not cleared, so another tap in the list
                                // replaces the same marker again until the pitch background is
                                // touched.
                                needDraw = true;
                                return;
                            }
                        }
                        return;
                    }
                    // Normal mode: the player's comma-separated location ids, for example "1,3",
                    // become ["1", "3"]; null or "" gives an empty list. The dialog is then shown
                    // with them.
                    String tagList = playersList.get(position).getUserLocationId();
                    List<String> lists = new ArrayList<>();
                    if (tagList != null && !tagList.equals("")) {
                        // split drops empty trailing pieces, so "1,3," also gives two ids.
                        String[] m = tagList.split(",");
                        for (int i = 0; i < m.length; i++) {
                            lists.add(m[i]);
                        }
                    }
                    // A new dialog is built on every tap, so it always shows the tapped player.
                    playerLocationDialog = new PlayerLocationDialog
                            (NewCreateTacticsActivity
                                    .this, R.style.MyDialogStyle, playersList.get
                                                      (position), lists);
                    displayDialog(playerLocationDialog);
                }
            }

            );
            mMvPlayers.setAdapter(playerAdapter);
            mMvPlayers.setLayoutManager(new StaggeredGridLayoutManager
                    (1, StaggeredGridLayoutManager
                            .HORIZONTAL));
        } else {
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the highlight on every location before one is set.
     */
    private void retColor() {
        for (int i = 0; i < teamPlayers.size(); i++) {
            teamPlayers.get(i).setIsRed(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the back frame, the save button and the type selector.
        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;
            case R.id.bt_add:
                String tacticName = mTvTaticName.getText().toString().trim();
                // trim never returns null, so only an empty or blank name is rejected here.
                if (tacticName == null || tacticName.equals("")) {
                    ToastUtils.showShort(this, "请输入阵型名");
                    return;
                }
                // The dialog is created before the snapshot so the handler's success and failure
                // cases can dismiss it.
                dialogView = new DialogView(this);
                dialogView.show();
                dialogView.setMessage("加载中...");
                getImageAndUpload();
                break;

            case R.id.select_type:
                // The popup's item callback mirrors the drawer grid click: it loads the chosen
                // template, clears list and the markers, and sets needDraw. It also writes the
                // choice into the selector text.
                if (popupWindow == null) {
                    popupWindow = new TacticsPlayerNumPopupWindow(this, popOnClickListener, new
                            TacticsPlayerNumPopupWindow
                            .OnItemClickListener() {
                        @Override
                        public void onItemClick(int gvPosition, int lvPosition) {
                            // lvPosition picks the player count and gvPosition the formation
                            // within it.
                            listChange.clear();
                            list.clear();
                            listChange.addAll
                                    (typeBeans.get(lvPosition).getPlayerTypeDesc().get(gvPosition)
                                            .getPlayerTypeDetail());
                            selectType = typeBeans.get(lvPosition).getPlayerTypeDesc().get
                                    (gvPosition)
                                    .getPlayerTypeId();
                            mRlBg.removeAllViews();
                            needDraw = true;
                            addView();
                            popupWindow.dismiss();
                            String type = typeBeans.get(lvPosition).getPlayerType() + "人制";
                            String model = typeBeans.get(lvPosition).getPlayerTypeDesc().get
                                    (gvPosition)
                                    .getPlayerTypeName();
                            mTvSelect.setText(type + " " + model);
                            mTvSelect.setVisibility(View.VISIBLE);
                        }
                    }, typeBeans);
                }

                // Toggles the popup. The selector text is hidden while the popup is open and shown
                // again when it closes.
                if (!isClick) {
                    isClick = true;
                    mTvSelect.setVisibility(View.INVISIBLE);
                    popupWindow.showAsDropDown(findViewById(R.id.ll_title));
                } else {
                    isClick = false;
                    mTvSelect.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 配置上传数据
     */
    private void getImageAndUpload() {
        // Snapshots the pitch with its markers as the tactic thumbnail. The copy is taken from the
        // drawing cache before the cache is turned off again.
        mRlBg.setDrawingCacheEnabled(true);
        // Named bitmap, this local hides the background field of the same name.
        Bitmap bitmap = Bitmap.createBitmap(mRlBg.getDrawingCache());
        String path = ImageUtils.bitmapToBase64(bitmap);
        mRlBg.setDrawingCacheEnabled(false);
        ReqImageData bean = new ReqImageData();
        ReqHeader header = new ReqHeader();
        Image image = new Image();
        image.setFileData(path);
        image.setFileType("png");
        header.setServicename("uploadpic");
        bean.setHeader(header);
        bean.setBody(image);
        // The upload reply reaches the handler as message 10086, which then calls upLoadData.
        new LoadDataUtils(this, handler, 10086, false).requestData(bean);
    }

    /**
     * Sends the tactic: the trimmed name and remark, the chosen type id, the uploaded thumbnail
     * and every Players in list with its saved position percentages. The reply comes back as
     * message 10000.
     */
    private void upLoadData(String picUrl) {
        ReqTactics bean = new ReqTactics();
        ReqHeader header = new ReqHeader();
        Tactics body = new Tactics();
        header.setServicename("createmytactic");
        body.setTacticName(mTvTaticName.getText().toString().trim());
        body.setPlayerTypeId(selectType);
        body.setTacticThumb(picUrl);
        body.setRemark(mEtRemark.getText().toString().trim());
        body.setMemberId(DataHelper.getMemberId(this));
        // Markers blanked by a swap are still in list and are sent with empty ids.
        body.tacticPlayers.addAll(list);
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setBody(body);
        bean.setHeader(header);
        new LoadDataUtils(this, handler, 10000, false).requestData(bean);
    }

    /**
     * Handles the header inside the popup with the same toggle as the selector, so isClick stays
     * in step whichever of the two closes it.
     */
    private View.OnClickListener popOnClickListener = new View
            .OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The popup's header toggles it the same way the selector does.
                case R.id.tv_xiala:
                    if (isClick) {
                        isClick = false;
                        popupWindow.dismiss();
                        mTvSelect.setVisibility(View.VISIBLE);
                    } else {
                        isClick = true;
                        mTvSelect.setVisibility(View.INVISIBLE);
                        popupWindow.showAsDropDown(findViewById(R.id.ll_title));
                    }
                    break;
            }
        }
    };

    /**
     * 设置球员View的头像、名字、位置和触摸监听，并加入布局
     */
    private void setOnTouch(View v, Players player) {
        // Fills a new marker from player and adds it to the pitch. The Players object becomes its
        // tag, so drags and swaps can find its list entry.
        CircularImage photo = (CircularImage) v.findViewById(R.id.photo);
        TextView mTvName = (TextView) v.findViewById(R.id.name);
        if (player.getUserPic() != null && !player.getUserPic().equals("")) {
            ImageUtils.displayUserImage(player.getUserPic(), photo);
        } else {
            photo.setImageResource(R.mipmap.player_select_off);
        }
        //利用屏幕宽度和位置百分比,计算出X,Y坐标
        int with = getResources().getDisplayMetrics().widthPixels;
        // Both coordinates scale by the screen width, matching the way ACTION_UP stores them. For
        // example, width 1080 and leftPer 0.5 give 1080 * 0.5 - 60 = 480.
        float x = with * player.getLeftPer() - 60;
        float y = with * player.getHighPer() - 60;
        mTvName.setText(player.getPlayerName());
        // The view is added before setX/setY, so the coordinates are applied to a view that is
        // already a child of the pitch.
        mRlBg.addView(v);
        v.setEnabled(true);
        player.setxLeft(x);
        player.setyTop(y);
        // xLeft and yTop keep the offset applied with setX/setY; the drag code treats it as fixed
        // and moves the view through layout only.
        v.setTag(player);
        v.setX(x);
        v.setY(y);
        v.setOnTouchListener(this);
    }

    /**
     * Raw screen coordinates of the previous touch event, so each move adds only the distance
     * since the last event.
     */
    int lastX;
    int lastY;
    /**
     * Set on touch-down; ACTION_UP compares it with the release time to tell a tap from a drag.
     */
    Date startTouchTime = new Date();
    Date endTouchTime = new Date();

    /**
     * 球员View的拖动和点击选中
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags a marker or selects it on a tap. It always returns true so the pitch background
        // listener never sees marker touches.
        final int action = event.getAction();
        switch (action) {
            // Reads the drag limits fresh on every press and locks the scroll view so it does not
            // take the drag.
            case MotionEvent.ACTION_DOWN: {
                startTouchTime = new Date();
                int[] p = new int[2];
                mRlBg.getLocationOnScreen(p);
                // Right limit in screen coordinates: the pitch width plus its left edge on screen.
                screenWidth = mRlBg.getWidth() + p[0];
                screenHeight = mRlBg.getHeight();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Scrolling is switched back on in ACTION_UP.
                mTacticScroll.canScroll = false;
                break;
            }
            // Moves the marker by the distance since the last event and keeps it inside the pitch.
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                // The layout bounds move by the delta, while the visible position is xLeft/yTop
                // plus these bounds; the checks below clamp that sum.
                int l = v.getLeft() + dx;
                int t = v.getTop() + dy;
                int r = v.getRight() + dx;
                int b = v.getBottom() + dy;

                /**判断有没有超出屏幕
                 * layout方法中的参数保证view的height不会无限制的变大
                 * (view的x,y是在view的原成上加参数,布局渲染只会算加完后的值)
                 * l,t,r,b都将距离参数加上(左上角的数值以原点为准)
                 * 通过之前的保存view的左上角坐标，边界是这个原点加上view的宽高
                 * 相当于,左上角的x和右下角的x不停的增加,view的宽度只会相对增加,不会一直变大
                 * 将l设为负值,但还是会照样layout变大,view和坐标都看不到了,和绘图一样,超出屏幕其余的是看不到的,但并不妨碍他画大
                 */
                if ((int) ((Players) v.getTag()).getxLeft() + l < 0) {
                    // For example xLeft 480 and l = -500 would show the marker at -20, so l
                    // becomes -480 and the left edge sits at 0.
                    l = (int) ((Players) v.getTag()).getxLeft() * -1;//左边距离的负值
                    r = l + v.getWidth();
                }
                if ((int) ((Players) v.getTag()).getxLeft() + r > screenWidth) {
                    // For example screenWidth 1080, xLeft 480, width 120 and r = 700 would end at
                    // 1180, so r becomes 600 and l becomes 480.
                    r = screenWidth - (int) ((Players) v.getTag()).getxLeft();
                    l = r - v.getWidth();
                }
                if ((int) ((Players) v.getTag()).getyTop() + t < 0) {
                    t = (int) ((Players) v.getTag()).getyTop() * -1;
                    b = t + v.getHeight();
                }
                if ((int) ((Players) v.getTag()).getyTop() + b > screenHeight) {
                    b = screenHeight - (int) ((Players) v.getTag()).getyTop();
                    t = b - v.getHeight();
                }
                // Moves the view by its layout bounds; its width and height stay the same because
                // r - l and b - t are kept.
                v.layout(l, t, r, b);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            }
            // A release within 100 ms counts as a tap: it shows this marker's selection circle
            // alone and enters swap mode. Anything longer is a drag and saves the new position.
            case MotionEvent.ACTION_UP:
                endTouchTime = new Date();
                // Measured as wall-clock time between touch-down and release.
                if ((endTouchTime.getTime() - startTouchTime.getTime()) < 100) {
                    resetView();
                    ((ImageView) v.findViewById(R.id.iv_bg)).setVisibility(View.VISIBLE);
                    needDraw = true;
                    setData(v);
                } else {
                    //把球员位置的百分比存入对象
                    for (int i = 0; i < list.size(); i++) {
                        // Finds the list entry by reference. For example, getX() 480 with
                        // screenWidth 1080 stores (480 + 60) / 1080 = 0.5, which setOnTouch turns
                        // back into 480.
                        Players player = (Players) v.getTag();
                        if (list.get(i) == player) {
                            // Both percentages divide by screenWidth, to match setOnTouch, which
                            // multiplies both by the width.
                            list.get(i).setLeftPer((v.getX() + 60) / screenWidth);
                            list.get(i).setHighPer((v.getY() + 60) / screenWidth);
                        }
                    }
                }
                // Scrolling comes back on after both a tap and a drag.
                mTacticScroll.canScroll = true;
                break;
        }
        mRlBg.invalidate();
        // Consumes every marker touch.
        return true;
    }

    /**
     * Adds no views itself: it re-enables scrolling and makes the TouchView draw callback rebuild
     * the markers whenever needDraw is set.
     */
    private void addView() {
        mTacticScroll.canScroll = true;
        // The input window showing or hiding asks for a redraw; each draw pass then rebuilds while
        // needDraw is true.
        mTacticsLayout.setListener(new InputWindowListener() {
            @Override
            public void show() {
                needDraw = true;
            }

            @Override
            public void hidden() {
                needDraw = true;
            }

            @Override
            public void draw() {
                // needDraw is not reset here, so this runs on every draw while it is set. setTouch
                // reuses existing markers, so repeated runs only reposition them.
                if (needDraw) {
                    listInit();
                }
            }
        });
    }

    //重置为初始状态
    private void listInit() {
        // Takes the template only when list is empty, after a formation change or on first load.
        // Otherwise the players already placed and swapped are kept.
        if (list.size() == 0) {
            mTacticScroll.canScroll = true;
            list.addAll(listChange);
        }
        // Runs for every list entry whether or not the template was just loaded.
        setTouch();
    }

    private void setTouch() {
        // Finds the marker whose tag is this very list entry. If there is one it only moves it to
        // the saved percentages; otherwise it inflates and adds a new one.
        for (int j = 0; j < list.size(); j++) {
            View view = getLayoutInflater().inflate(R.layout.my_view, null);
            // A placeholder tag, replaced with the Players object by setOnTouch or in the else
            // branch.
            view.setTag(j + 100);
            boolean canSetOntouch = true;
            // Compares by reference, so a swapped entry only matches the marker that already
            // carries the new object.
            if (mRlBg.getChildCount() > 0) {
                for (int i = 0; i < mRlBg.getChildCount(); i++) {
                    if (mRlBg.getChildAt(i).getTag() != null) {
                        Players player = (Players) mRlBg.getChildAt(i).getTag();
                        if (list.get(j) == player) {
                            canSetOntouch = false;
                            view = mRlBg.getChildAt(i);
                        }
                    }
                }
            }
            // Only entries with no marker on the pitch get a new inflated view.
            if (canSetOntouch) {
                setOnTouch(view, list.get(j));
            } else {
                // Existing marker: recomputes its position from the stored percentages, so a drag
                // saved in ACTION_UP survives the redraw.
                Players player = list.get(j);
                // The same width-based formula as setOnTouch, so new and reused markers line up.
                int with = getResources().getDisplayMetrics().widthPixels;
                float x = with * player.getLeftPer() - 60;
                float y = with * player.getHighPer() - 60;
                player.setxLeft(x);
                player.setyTop(y);
                view.setX(x);
                view.setY(y);
                view.setTag(player);
            }
        }
    }

    /**
     * Stores the tapped marker as the target of the next player-list tap.
     */
    private void setData(View v) {
        needChangePlayer = v;
    }
}
