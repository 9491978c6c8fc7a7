/*
 * Lets a user build a match formation on a pitch image and submit it. On start it requests match
 * data for the match id from the intent; the handler parses the reply and fills the player-type
 * list, formation grid, position groups and player bar. It also fetches the pitch background on a
 * worker thread and draws the default formation. Players on the pitch are inflated views whose
 * tags are Players objects, and the static list holds those same objects, so tags and list entries
 * are matched by identity. Drawing is deferred: changes set needDraw, and the TouchView draw
 * callback then lays out the views.
 */
package com.ixrevik.activity.match;

import android.annotation.TargetApi;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.team.ChooseTacticsActivity;
import com.ixrevik.adapter.TacticsLocationAdapter;
import com.ixrevik.adapter.TacticsMatchTypeAdapter;
import com.ixrevik.adapter.TacticsModelAdapter;
import com.ixrevik.adapter.TacticsNewTagAdapter;
import com.ixrevik.adapter.TacticsPlayerAdapter;
import com.ixrevik.bean.Image;
import com.ixrevik.bean.NewTag;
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
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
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
 * Acts as the touch listener of every player view placed on the pitch by setOnTouch, and as the
 * click listener of the back, import and add buttons.
 */
public class CreateTacticsMatchActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    @InjectView(R.id.back)
    FrameLayout mFlBack;
    @InjectView(R.id.right)
    FrameLayout mFlRight;
    @InjectView(R.id.tv_right_text)
    TextView mTvDRHave;
    @InjectView(R.id.iv_right_image)
    ImageView mIvImage;
    @InjectView(R.id.tv_tittle)
    TextView mTvTitle;
    @InjectView(R.id.tactics_layout)
    TouchView mTacticsLayout;
    @InjectView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @InjectView(R.id.tactic_scrollview)
    TouchScrollView mTacticScroll;
    @InjectView(R.id.mv_location)
    MyGridView mMvLoc;
    @InjectView(R.id.mv_players)
    RecyclerView mMvPlayers;
    @InjectView(R.id.tactic_name)
    EditText mTvTaticName;
    @InjectView(R.id.et_remark)
    EditText mEtRemark;
    @InjectView(R.id.bt_add)
    Button mBtAdd;
    @InjectView(R.id.visit_photo)
    CircularImage mCiVisitPhoto;
    @InjectView(R.id.tv_visit_name)
    TextView mTvVisitName;
    @InjectView(R.id.tv_visit_num)
    TextView mTvVisitNum;
    @InjectView(R.id.mv_tag)
    MyGridView mGvTag;
    @InjectView(R.id.tv_result)
    TextView mTvResult;
    @InjectView(R.id.duishou)
    LinearLayout mLlDuiShou;
    @InjectView(R.id.drawer)
    SlidingDrawer mDrawer;
    @InjectView(R.id.renzhi)
    TextView mTvHandle;
    @InjectView(R.id.listView)
    ExpendedListView mListView;
    @InjectView(R.id.gv_tactics_model)
    MyGridView mGridView;
    @InjectView(R.id.tv_no_players)
    TextView mTvNoPlayers;

    /**
     * Players currently placed on the pitch. It is static, so every instance of this activity
     * shares it, and initList replaces it on each onCreate. Entries are the same objects set as
     * tags on the pitch views. setTouch and the drag and replace code find them with ==, so an
     * entry must be swapped with list.set together with the view's tag.
     */
    private static List<Players> list;
    /**
     * Position groups from the reply. Each group has its own players list and an isRed flag
     * marking the group shown in the bar; retColor clears every flag before a tapped group is
     * marked.
     */
    private List<Players> teamPlayers;
    /**
     * Player-type rows shown in mListView. currentLvPosition indexes into this list, and each
     * row's getPlayerTypeDesc supplies the formations shown in mGridView.
     */
    private List<PlayerTypeConfig> typeBeans;
    private TacticsLocationAdapter locationAdapter;
    private TacticsPlayerAdapter playerAdapter;
    /**
     * Players shown in the bar for the selected group. setPlayerInfo refills it in place, and the
     * bar click handler reads it by position.
     */
    private List<Players> playersList;
    private TacticsNewTagAdapter tagAdapter;
    /**
     * Formations of the selected player-type row, refilled in place whenever a row is chosen.
     */
    private List<PlayerTypeDesc> modelList;
    private TacticsModelAdapter gvAdapter;
    private PlayerLocationDialog playerLocationDialog;
    private TacticsMatchTypeBean responseBean;
    private TacticsMatchTypeAdapter elAdapter;
    /**
     * The formation to draw from. listInit copies it into list only when list is empty, so every
     * caller that loads a new listChange also clears list.
     */
    private List<Players> listChange;
    /**
     * Pitch background fetched by the worker thread in dealData and read by the handler on message
     * 0.
     */
    private Bitmap bitmap;
    private DialogView dialogView;
    /**
     * Players from getLeaveUser; removeLeave blanks them out of an imported formation.
     */
    private List<Players> leavePlayer;


    /**
     * Set on each ACTION_DOWN. screenWidth is the pitch's right edge in screen x, meaning its
     * width plus its left offset, and screenHeight is its height. ACTION_MOVE clamps against both.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Raw touch position of the previous event, so each ACTION_MOVE shifts the view by the delta
     * since then.
     */
    int lastX, lastY;
    /**
     * Times of ACTION_DOWN and ACTION_UP; a gap under 100 ms counts as a tap rather than a drag.
     */
    Date startTouchTime = new Date();
    Date endTouchTime = new Date();
    /**
     * Pitch view chosen by the last tap. While it is set, picking a player in the bar puts that
     * player into this slot instead of opening the location dialog. A touch down on the pitch
     * background clears it.
     */
    private View needChangePlayer = null;
    /**
     * Gates the TouchView draw callback: listInit creates or repositions the player views only
     * while this is true.
     */
    private boolean needDraw = false;
    /**
     * Player-type id sent as the formation type on upload; set from the chosen formation or from
     * an imported tactic.
     */
    private String selectType = "";
    /**
     * Set by resetView when it has hidden a selection highlight. The next touch down on
     * mTacticScroll copies it into needDraw once and then clears it.
     */
    private boolean needDrawByTactic = false;
    private String matchId = "";
    private String playerTypeId = "";
    /**
     * Sent as the playerType extra to ChooseTacticsActivity. onCreate overwrites it from the
     * jirenzhi extra, and later row and grid selections overwrite it again.
     */
    private String playerType = "5";
    /**
     * Index into typeBeans of the selected player-type row.
     */
    private int currentLvPosition = 0;
    /**
     * Int extra from the intent, 0 when absent; dealData passes it to MatchType.jirenzhi to pick
     * the starting row.
     */
    private int jirenzhi = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks up the annotated views in
        // it; setTitleLayout then uses those views.
        setContentView(R.layout.activity_create_tactics_match);
        ButterKnife.inject(this);
        setTitleLayout();
        // The lists are created before loadData so the reply handler has lists to fill.
        initList();
        Intent intent = getIntent();
        // matchId is null when the extra is absent. It is sent in both the detail request and the
        // create request.
        matchId = intent.getStringExtra("matchId");
        mFlBack.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
        mFlRight.setOnClickListener(this);
        jirenzhi = intent.getIntExtra("jirenzhi", 0);
        // Appending an empty string adds nothing: a jirenzhi of 7 gives "7".
        playerType = String.valueOf(jirenzhi) + "";
        // Only starts the request. The lists and adapters are filled later, when message 16
        // reaches handler.
        loadData();
        setListViewItemOnClick();

        // A touch down on the pitch background clears any selection: resetView hides the
        // highlights and needChangePlayer is dropped. needDrawByTactic is cleared first, so it
        // ends true only if a highlight was actually hidden. Returning false leaves the event to
        // other handlers.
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
                }
                return false;
            }
        });


        // Tapping a position group marks only that group red and refreshes the group grid. The bar
        // then shows that group's players, or the empty-text view when the group has none.
        mMvLoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                retColor();
                teamPlayers.get(position).setIsRed(true);
                setPlayer();
                if (teamPlayers.get(position).getPlayers().size() > 0) {
                    mTvNoPlayers.setVisibility(View.GONE);
                    mMvPlayers.setVisibility((View.VISIBLE));
                    setPlayerInfo(teamPlayers.get(position).getPlayers());
                } else {
                    mTvNoPlayers.setVisibility(View.VISIBLE);
                    mMvPlayers.setVisibility((View.GONE));
                }
            }
        });

        // On touch down, the scroll view turns a pending needDrawByTactic into needDraw once, so
        // the next draw callback redraws after a highlight was hidden. Returning false lets
        // scrolling go ahead.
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
     * Called from onCreate before any data arrives. Because list is static, this also discards
     * players kept by an earlier instance.
     */
    private void initList() {
        typeBeans = new ArrayList<>();
        teamPlayers = new ArrayList<>();
        playersList = new ArrayList<>();
        modelList = new ArrayList<>();
        leavePlayer = new ArrayList<>();
        list = new ArrayList<>();
        listChange = new ArrayList<>();
    }

    /**
     * Shows the right-hand import button with its icon and text, and sets the title. It runs after
     * inject because it uses injected views.
     */
    private void setTitleLayout() {
        mFlRight.setVisibility(View.VISIBLE);
        mIvImage.setVisibility(View.VISIBLE);
        mIvImage.setImageResource(R.mipmap.tactical_import);
        mTvTitle.setText("战术阵型");
        mTvDRHave.setVisibility(View.VISIBLE);
        mTvDRHave.setText("导入现有");
    }

    private void setListViewItemOnClick() {
        // Selecting a player-type row resets every row to "default", marks the chosen row "red"
        // and shows its player type in the handle text. The formation grid is refilled with that
        // row's formations, all reset to "default". The pitch is not redrawn until a formation is
        // picked.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentLvPosition = position;
                playerType = typeBeans.get(position).getPlayerType() + "";
                // Resetting must come before marking the row, otherwise the new mark would be
                // cleared as well.
                setLvAdapter(typeBeans);
                typeBeans.get(position).setIsRed("red");
                elAdapter.notifyDataSetChanged();
                mTvHandle.setText(typeBeans.get(currentLvPosition).getPlayerType() + "人制");
                modelList.clear();
                modelList.addAll(typeBeans.get(position).getPlayerTypeDesc());
                setGvDefaultColor(typeBeans.get(currentLvPosition).getPlayerTypeDesc());
                setGvAdapter();
            }
        });

        // Picking a formation loads its player slots into listChange and empties list, so the next
        // draw callback copies the new slots. The old views are removed and needDraw is set so the
        // views get rebuilt. For example, a formation with 7 detail entries yields 7 player views
        // on the next draw.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listChange.clear();
                list.clear();
                listChange.addAll(typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(position).getPlayerTypeDetail());
                selectType = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(position).getPlayerTypeId();
                // Views must be removed before redrawing, because setTouch reuses any existing
                // view whose tag is the same object as a list entry.
                mRlBg.removeAllViews();
                needDraw = true;
                addView();

                playerType = typeBeans.get(currentLvPosition).getPlayerType() + "";
                playerTypeId = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(position).getPlayerTypeId();
                // Every formation is reset to "default" before the picked one is set to "red"; the
                // grid adapter is refreshed afterwards.
                setGvDefaultColor(typeBeans.get(currentLvPosition).getPlayerTypeDesc());
                String renzhi = typeBeans.get(currentLvPosition).getPlayerType() + "人制";
                String model = typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(position).getPlayerTypeName();
                typeBeans.get(currentLvPosition).getPlayerTypeDesc().get(position).setBgChange("red");
                mTvHandle.setText(renzhi + " " + model);
                gvAdapter.notifyDataSetChanged();
                mDrawer.close();
            }
        });
    }


    /**
     * Hides the iv_bg highlight in each pitch view; every child is expected to contain an iv_bg
     * ImageView. needDrawByTactic is set only when something was visible, so touching an
     * unselected pitch triggers no redraw.
     */
    private void resetView() {
        for (int i = 0; i < mRlBg.getChildCount(); i++) {
            ImageView iv = (ImageView) mRlBg.getChildAt(i).findViewById(R.id.iv_bg);
            if (iv.getVisibility() == View.VISIBLE) {
                iv.setVisibility(View.GONE);
                needDrawByTactic = true;
            }
        }
    }

    /**
     * Sets every row's isRed to "default" and touches no adapter; the caller marks the selected
     * row afterwards.
     */
    private void setLvAdapter(List<PlayerTypeConfig> typeBeans) {
        for (int i = 0; i < typeBeans.size(); i++) {
            typeBeans.get(i).setIsRed("default");
        }

    }

    /**
     * Sets bgChange to "default" on every formation in the given list. The parameter shadows the
     * static list field.
     */
    private void setGvDefaultColor(List<PlayerTypeDesc> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setBgChange("default");
        }
    }

    /**
     * Builds a getmatchtacticdetailforcreate request with the team and member ids from DataHelper
     * and the match id. LoadDataUtils is given handler and the code 16, so the reply is handled by
     * case 16.
     */
    private void loadData() {
        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
        header.setServicename("getmatchtacticdetailforcreate");
        body.setTeamId(DataHelper.getTeamId(this));
        body.setMatchId(matchId);
        body.setMemberId(DataHelper.getMemberId(this));
        bean.setHeader(header);
        bean.setBody(body);
        LoadDataUtils utils = new LoadDataUtils(this, handler, 16, true);
        utils.requestData(bean);
    }

    /**
     * Routes replies by message code: 16 is the detail reply, 0 the background image from the
     * worker thread, 10086 the image upload reply and 10000 the create reply. The handler is
     * created as a field, so it is bound to the thread that builds the activity. View updates
     * therefore run there even when the message comes from the worker thread in dealData.
     */
    Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    Object object = msg.obj;
                    Gson gson = new Gson();
                    responseBean = new TacticsMatchTypeBean();
                    // The empty bean is replaced by the parsed one. msg.obj is read as JSON text
                    // through toString.
                    responseBean = gson.fromJson(object.toString(), TacticsMatchTypeBean.class);
                    dealData();
                    break;
                case 0:
                    // Falls back to the built-in pitch image when the fetch produced no bitmap.
                    if (bitmap != null) {
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;
                        ViewGroup.LayoutParams params = mRlBg.getLayoutParams();
                        // Scales the height from the screen width in integer arithmetic: a 1080 px
                        // wide screen gives 1080 * 71 / 75 = 1022.
                        params.height = (int) (width * 71 / 75);
                        mRlBg.setBackgroundDrawable(drawable);
                    } else {
                        mRlBg.setBackground(getResources().getDrawable(R.mipmap.tactical_bg));
                    }

                    break;
                case 10086:
                    Object o = msg.obj;
                    Gson gsons = new Gson();
                    // The file path from the upload reply becomes the tactic thumbnail in
                    // upLoadData, which starts the second request.
                    Image image = gsons.fromJson(o.toString(), Image.class);
                    String picUrl = image.getFilePath();
                    upLoadData(picUrl);
                    break;

                case 10000:
                    // 10000 comes only from upLoadData, which is reached only after a bt_add click
                    // has created dialogView.
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(CreateTacticsMatchActivity.this, "创建成功！");
                    CreateTacticsMatchActivity.this.finish();
                    break;
                // Message 1 keeps the screen open so the user can retry. dialogView is only
                // created in onClick, so it may not exist yet.
                case 1:
                    if (dialogView != null && dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(CreateTacticsMatchActivity.this, "创建失败！");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Applies the detail reply: opponent panel, background fetch, leave list, player types,
     * position groups and the default formation. It reads index 0 of teamPlayers and of the
     * selected row's formations, so the reply must carry at least one of each, and typeIndex must
     * be a valid row.
     */
    private void dealData() {
        // Numbers may arrive as text such as "1.0". Stripping ".0" lets both "1.0" and "1" show
        // the opponent panel.
        if (responseBean.getHasDuishou().replace(".0", "").equals("1")) {
            mLlDuiShou.setVisibility(View.VISIBLE);
            ImageUtils.displayUserImage(responseBean.getDuishouinfo().getVisitTeamLogo() + "!wh200", mCiVisitPhoto);
            // The sign chooses the text. "3.0" gives a win by 3 and "0" a draw. "-2.0" becomes -2,
            // shown as a loss by 2 once the minus sign is removed.
            int predictResult = Integer.parseInt(responseBean.getDuishouinfo().getForecastResult().replace(".0", ""));
            if (predictResult > 0) {
                mTvResult.setText("绿茵联盟预测： 净胜" + predictResult + "球");
            } else if (predictResult == 0) {
                mTvResult.setText("绿茵联盟预测： 打平");
            } else {
                mTvResult.setText("绿茵联盟预测： 负" + String.valueOf(predictResult).replace("-", "") + "球");
            }

            mTvVisitNum.setText("球队人数" + responseBean.getDuishouinfo().getPlayerCount().replace(".0", "") + "人");
            mTvVisitName.setText(responseBean.getDuishouinfo().getVisitTeamName());
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < responseBean.getDuishouinfo().getComment().size(); i++) {
                lists.add(responseBean.getDuishouinfo().getComment().get(i).getTagName());
            }

            if (tagAdapter == null) {
                tagAdapter = new TacticsNewTagAdapter(this, lists);
                mGvTag.setAdapter(tagAdapter);
            } else {
                tagAdapter.notifyDataSetChanged();
            }
        } else {
            mLlDuiShou.setVisibility(View.GONE);
        }

        // The bitmap is fetched off the main thread. The result goes back through the bitmap field
        // and message 0, so the background is set on the handler's thread, and the rest of
        // dealData runs without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = ImageUtils.getHttpBitmap(responseBean.getTacticPic());
                handler.sendEmptyMessage(0);
            }
        }).start();

        leavePlayer.clear();
        leavePlayer.addAll(responseBean.getLeaveUser());

        typeBeans.clear();
        typeBeans.addAll(responseBean.getPlayerTypeConfig());
        teamPlayers.addAll(responseBean.getTeamPlayers());
        // MatchType maps the jirenzhi extra to the row index that becomes the selected player
        // type; that row's first formation is the default.
        int typeIndex = new MatchType().jirenzhi(jirenzhi);
        currentLvPosition = typeIndex;
        // Group 0 and formation 0 start selected, matching the default formation drawn at the end.
        teamPlayers.get(0).setIsRed(true);
        typeBeans.get(typeIndex).setIsRed("red");
        modelList.addAll(typeBeans.get(typeIndex).getPlayerTypeDesc());
        typeBeans.get(typeIndex).getPlayerTypeDesc().get(0).setBgChange("red");
        mTvHandle.setText(typeBeans.get(typeIndex).getPlayerType() + "人制 " + typeBeans.get(typeIndex).getPlayerTypeDesc().get(0).getPlayerTypeName());
        setExpListAdapter();
        setGvAdapter();
        setPlayer();
        if (teamPlayers.get(0).getPlayers().size() > 0) {
            setPlayerInfo(teamPlayers.get(0).getPlayers());
            mTvNoPlayers.setVisibility(View.GONE);
            mMvPlayers.setVisibility((View.VISIBLE));
        } else {
            mTvNoPlayers.setVisibility(View.VISIBLE);
            mMvPlayers.setVisibility((View.GONE));
        }
        // Same steps as a grid click on formation 0: empty list, load the slots into listChange,
        // remove the old views, set needDraw and register the draw listener.
        list.clear();
        listChange.addAll(responseBean.getPlayerTypeConfig().get(typeIndex).getPlayerTypeDesc().get(0).getPlayerTypeDetail());
        selectType = responseBean.getPlayerTypeConfig().get(typeIndex).getPlayerTypeDesc().get(0).getPlayerTypeId();
        mRlBg.removeAllViews();
        needDraw = true;
        addView();
    }

    /**
     * Creates the group adapter over teamPlayers on the first call; later calls only notify.
     * teamPlayers is only changed in place, never reassigned.
     */
    private void setPlayer() {
        if (locationAdapter == null) {
            locationAdapter = new TacticsLocationAdapter(this, teamPlayers);
            mMvLoc.setAdapter(locationAdapter);
        } else {
            locationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refills playersList in place with the given players and builds the bar adapter and its
     * horizontal single-row layout once. The click listener either swaps the tapped player into
     * the selected pitch slot or opens a dialog with the player's location ids.
     */
    private void setPlayerInfo(List<Players> mlist) {
        playersList.clear();
        playersList.addAll(mlist);
        if (playerAdapter == null) {
            playerAdapter = new TacticsPlayerAdapter(this, playersList, new TacticsPlayerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A pitch slot was selected by a tap, so the tapped bar player goes into it.
                    if (needChangePlayer != null) {
                        View oldv = null;
                        int i;
                        //找到旧的
                        for (i = 0; i < mRlBg.getChildCount(); i++) {
                            // Looks for a pitch view already holding the same playerId, so a
                            // player is never shown twice; oldv ends null when none matches.
                            oldv = mRlBg.getChildAt(i);
                            if (oldv.getTag() != null && ((Players) oldv.getTag()).getPlayerId().equals(playersList.get(position).getPlayerId())) {
                                break;
                            }
                            oldv = null;
                        }

                        for (i = 0; i < mRlBg.getChildCount(); i++) {
                            View v = mRlBg.getChildAt(i);
                            // Finds the selected view among the pitch children; the tag check
                            // skips views without a Players tag.
                            if (v.getTag() != null && needChangePlayer != null && v == needChangePlayer) {
                                if (oldv != null) {
                                    // The player's old slot is blanked. Its list entry and tag
                                    // become a clone with empty ids, name and picture that keeps
                                    // its position, and its view shows the empty-slot image.
                                    Players viewPlayer = (Players) oldv.getTag();
                                    for (int k = 0; k < list.size(); k++) {
                                        if (list.get(k).getPlayerId().equals(viewPlayer.getPlayerId())) {
                                            Players viewPlayer2 = viewPlayer.clone();
                                            viewPlayer2.setUserId("");
                                            viewPlayer2.setPlayerId("");
                                            viewPlayer2.setPlayerName("");
                                            viewPlayer2.setUserPic("");
                                            CircularImage photo = (CircularImage) oldv
                                                    .findViewById(R.id.photo);
                                            TextView name = (TextView) oldv.findViewById(R.id.name);
                                            photo.setImageResource(R.mipmap.player_select_off);
                                            name.setText("");
                                            oldv.setTag(viewPlayer2);
                                            list.set(k, viewPlayer2);
                                        }
                                    }
                                }

                                // The new occupant is a clone of the bar player that carries over
                                // the slot's coordinates and fractions, so the formation keeps its
                                // shape.
                                Players player = playersList.get(position).clone();
                                Players playerOld = (Players) v.getTag();
                                player.setxLeft(playerOld.getxLeft());
                                player.setyTop(playerOld.getyTop());
                                player.setLeftPer(playerOld.getLeftPer());
                                player.setHighPer(playerOld.getHighPer());
                                for (int k = 0; k < list.size(); k++) {
                                    // Identity match: only the entry that is the old tag object is
                                    // replaced, which keeps the list entry and the tag as the same
                                    // object for later == checks.
                                    if (list.get(k) == playerOld) {
                                        list.set(k, player);
                                    }
                                }
                                v.setTag(player);
                                CircularImage photo = (CircularImage) v
                                        .findViewById(R.id.photo);
                                TextView name = (TextView) v.findViewById(R.id.name);
                                if (player.getUserPic() == null
                                        || player.getUserPic().equals("")) {
                                    photo.setImageResource(R.mipmap.player_select_off);

                                } else {
                                    ImageUtils.displayUserImage(player.getUserPic(), photo);
                                }

                                name.setText(player.getPlayerName());
                                // Sets needDraw so the next draw callback repositions the views;
                                // the loop stops at the selected view.
                                needDraw = true;
                                break;
                            }
                        }
                    } else {
                        // No slot is selected, so the player's comma-separated location ids go to
                        // PlayerLocationDialog; "2,5" gives ["2", "5"], and null or empty text
                        // gives an empty list.
                        String tagList = playersList.get(position).getUserLocationId();
                        List<String> lists = new ArrayList<>();
                        if (tagList != null && !tagList.equals("")) {
                            String[] m = tagList.split(",");
                            for (int i = 0; i < m.length; i++) {
                                lists.add(m[i]);
                            }
                        }

                        playerLocationDialog = new PlayerLocationDialog(CreateTacticsMatchActivity.this, R.style.MyDialogStyle, playersList.get(position), lists);
                        displayDialog(playerLocationDialog);
                    }
                }
            });
            mMvPlayers.setAdapter(playerAdapter);
            // One row, laid out horizontally.
            mMvPlayers.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        } else {
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while typeBeans is empty. Otherwise it builds the row adapter once and
     * afterwards only notifies.
     */
    private void setExpListAdapter() {
        if (typeBeans.size() > 0) {
            if (elAdapter == null) {
                elAdapter = new TacticsMatchTypeAdapter(CreateTacticsMatchActivity.this, typeBeans);
                mListView.setAdapter(elAdapter);
            } else {
                elAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing while modelList is empty. Otherwise it builds the formation adapter once and
     * afterwards only notifies.
     */
    private void setGvAdapter() {
        if (modelList.size() > 0) {
            if (gvAdapter == null) {
                gvAdapter = new TacticsModelAdapter(this, modelList);
                mGridView.setAdapter(gvAdapter);
            } else {
                gvAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Clears isRed on every group so the next tapped group is the only red one.
     */
    private void retColor() {
        for (int i = 0; i < teamPlayers.size(); i++) {
            teamPlayers.get(i).setIsRed(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens ChooseTacticsActivity with request code 3 and the current playerType; the
            // chosen tactic comes back through onActivityResult.
            case R.id.right:
                Intent intent = new Intent();
                intent.setClass(this, ChooseTacticsActivity.class);
                intent.putExtra("playerType", playerType);
                startActivityForResult(intent, 3);
                break;
            case R.id.back:
                finish();
                break;
            // A name that is blank after trimming only shows a prompt. Otherwise the loading
            // dialog is shown before the two-step upload starts, and the 10000 case of handler
            // dismisses it.
            case R.id.bt_add:
                String tacticName = mTvTaticName.getText().toString().trim();
                if (tacticName != null && !tacticName.equals("")) {
                    dialogView = new DialogView(this);
                    dialogView.show();
                    dialogView.setMessage("加载中...");
                    getImageAndUpload();
                } else {
                    ToastUtils.showShort(this, "请输入阵型名");
                }
                break;
        }
    }

    /**
     * Snapshots the pitch, encodes it as Base64 PNG data and sends it to uploadpic with code
     * 10086; the reply starts upLoadData. The snapshot is copied with createBitmap before the
     * drawing cache is disabled, because disabling the cache discards the cached bitmap.
     */
    private void getImageAndUpload() {
        mRlBg.setDrawingCacheEnabled(true);
        //创建内存图像
        Bitmap bitmap = Bitmap.createBitmap(mRlBg.getDrawingCache());
        // The local bitmap shadows the field that holds the background.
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
        LoadDataUtils utils = new LoadDataUtils(this, handler, 10086, false);
        utils.requestData(bean);
    }

    /**
     * Sends creatematchtactic with the name, remark, match, team and member ids, selectType, the
     * uploaded image path and every player in list with its position fractions. Code 10000 routes
     * the reply to the success case.
     */
    private void upLoadData(String picUrl) {
        ReqTactics bean = new ReqTactics();
        ReqHeader header = new ReqHeader();
        Tactics body = new Tactics();
        header.setServicename("creatematchtactic");
        body.setTacticName(mTvTaticName.getText().toString().trim());
        body.setPlayerTypeId(selectType);
        body.setTacticThumb(picUrl);
        body.setMatchId(matchId);
        body.setRemark(mEtRemark.getText().toString().trim());
        body.setMemberId(DataHelper.getMemberId(this));
        body.tacticPlayers.addAll(list);
        body.setMemberId(DataHelper.getMemberId(this));
        body.setTeamId(DataHelper.getTeamId(this));
        bean.setBody(body);
        bean.setHeader(header);
        final LoadDataUtils utils = new LoadDataUtils(this, handler, 10000, false);
        utils.requestData(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode 3, not the request code. A returned tactic replaces the formation on
        // the pitch, with players now on the leave list blanked, and fills the name, remark and
        // handle text. A null data intent is ignored.
        if (data != null) {
            if (resultCode == 3) {
                Tactics tactics = (Tactics) data.getSerializableExtra("tactics");
                listChange.clear();
                // list is cleared so listInit copies the imported slots on the next draw.
                list.clear();
                listChange.addAll(tactics.getTacticPlayers());
                selectType = tactics.getPlayerTypeId();
                removeLeave();
                mTvHandle.setText(tactics.getTacticName());
                mEtRemark.setText(tactics.getRemark());
                mTvTaticName.setText(tactics.getTacticName());
                mRlBg.removeAllViews();
                needDraw = true;
                addView();
            }
        }
    }

    /**
     * Compares every slot with every leave entry by playerId. A match clears the slot's id,
     * picture and name but keeps its position: with slots A, B and C and B on leave, B's view will
     * show the empty-slot image.
     */
    private void removeLeave() {
        for (int i = 0; i < listChange.size(); i++) {
            for (int j = 0; j < leavePlayer.size(); j++) {
                if (listChange.get(i).getPlayerId().equals(leavePlayer.get(j).getPlayerId())) {
                    listChange.get(i).setPlayerId("");
                    listChange.get(i).setUserPic("");
                    listChange.get(i).setPlayerName("");
                }

            }
        }
    }

    /**
     * Adds a new player view to the pitch. It shows the photo or the empty-slot image, places the
     * view from the fractions and makes this activity its touch listener. x and y are width times
     * fraction minus 60, and both fractions use the screen width: with a 1080 px width and leftPer
     * 0.5, x is 540 - 60 = 480.
     */
    private void setOnTouch(View v, Players player) {
        CircularImage photo = (CircularImage) v
                .findViewById(R.id.photo);
        TextView name = (TextView) v.findViewById(R.id.name);
        if (player.getUserPic() == null
                || player.getUserPic().equals("")) {
            photo.setImageResource(R.mipmap.player_select_off);
        } else {
            ImageUtils.displayUserImage(player.getUserPic(), photo);
        }
        int with = this.getResources()
                .getDisplayMetrics().widthPixels;
        float x = with * (player.getLeftPer()) - 60;
        float y = with * (player.getHighPer()) - 60;
        name.setText(player.getPlayerName());
        // The view is added before its tag becomes the Players object; the integer tag it got in
        // setTouch is replaced here.
        mRlBg.addView(v);
        v.setEnabled(true);
        player.setxLeft(x);
        player.setyTop(y);
        v.setTag(player);
        v.setX(x);
        v.setY(y);
        v.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Drags a player view within the pitch, or selects it for replacement on a short tap.
        // Returning true consumes the whole gesture, so this view keeps receiving the moves.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouchTime = new Date();
                int[] location = new int[2];
                mRlBg.getLocationOnScreen(location);
                screenWidth = mRlBg.getWidth() + location[0];
                screenHeight = mRlBg.getHeight();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // Scrolling is turned off for the gesture and turned back on at ACTION_UP.
                mTacticScroll.canScroll = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 移动中动态设置位置
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                // Clamps using the tag's xLeft and yTop plus the new layout box. For example,
                // xLeft 480 and a left of -500 sum to below 0, so left becomes -480 and right
                // becomes -480 plus the view width.
                if ((int) (((Players) v.getTag()).getxLeft()) + left < 0) {
                    left = (int) (((Players) v.getTag()).getxLeft()) * -1;
                    right = left + v.getWidth();
                }
                if ((int) (((Players) v.getTag()).getxLeft()) + right > screenWidth) {
                    right = screenWidth
                            - (int) (((Players) v.getTag()).getxLeft());
                    left = right - v.getWidth();
                }
                if ((int) (((Players) v.getTag()).getyTop()) + top < 0) {
                    top = (int) (((Players) v.getTag()).getyTop()) * -1;
                    bottom = top + v.getHeight();
                }
                if ((int) (((Players) v.getTag()).getyTop()) + bottom > screenHeight) {
                    bottom = screenHeight
                            - (int) (((Players) v.getTag()).getyTop());
                    top = bottom - v.getHeight();
                }

                v.layout(left, top, right, bottom);
                // lastX and lastY follow each event, so deltas do not accumulate.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                endTouchTime = new Date();
                // Under 100 ms between down and up counts as a tap: every highlight is hidden,
                // this view's highlight is shown, and the view becomes needChangePlayer.
                if ((endTouchTime.getTime() - startTouchTime.getTime()) < 100) {

                    resetView();
                    ImageView iv = (ImageView) v.findViewById(R.id.iv_bg);
                    iv.setVisibility(View.VISIBLE);
                    needDraw = true;
                    setData(v);
                } else {
                    // A longer press is a drag. The matching list entry, found by identity, gets
                    // new fractions from the view position. Adding 60 undoes the offset from
                    // setOnTouch: x 480 with screenWidth 1080 gives 540 / 1080 = 0.5.
                    for (int i = 0; i < list.size(); i++) {
                        Players player = (Players) v.getTag();
                        if (list.get(i) == player) {
                            list.get(i).setLeftPer(
                                    ((float) (v.getX() + 60) / screenWidth));
                            list.get(i).setHighPer(
                                    ((float) (v.getY() + 60) / screenWidth));
                        }

                    }
                }
                mTacticScroll.canScroll = true;
                break;

            default:
                break;
        }

        mRlBg.invalidate();
        return true;
    }

    /**
     * Adds no view itself. It re-enables scrolling and registers a listener on the TouchView. The
     * show and hide callbacks set needDraw, and each draw callback calls listInit while needDraw
     * is true, so setting needDraw is how the pitch gets rebuilt.
     */
    private void addView() {
        mTacticScroll.canScroll = true;
        mTacticsLayout
                .setListener(new InputWindowListener() {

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
                        if (needDraw) {
                            listInit();
                        }
                    }
                });
    }


    /**
     * Copies listChange into list only when list is empty, so a new formation needs list cleared
     * first; then lays out the views.
     */
    private void listInit() {
        if (list.size() == 0) {
            mTacticScroll.canScroll = true;
            list.addAll(listChange);
        }
        setTouch();
    }

    /**
     * For each list entry, reuses a pitch view whose tag is the same object, or creates one.
     * Reused views are moved to positions recomputed from their fractions, and new views go
     * through setOnTouch. A fresh view is inflated on each pass and used only when no match is
     * found.
     */
    private void setTouch() {
        for (int j = 0; j < list.size(); j++) {
            View view = getLayoutInflater().inflate(R.layout.my_view, null);
            // The integer tag j + 100 stays until setOnTouch sets the Players object; the matching
            // loop below reads only existing children.
            view.setTag((j + 100));
            boolean canSetOntouch = true;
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
            if (canSetOntouch) {
                setOnTouch(view, list.get(j));
            } else {
                Players player = list.get(j);
                int with = this.getResources().getDisplayMetrics().widthPixels;
                float x = (float) (with * player.getLeftPer()) - 60;
                float y = (float) (with * player.getHighPer()) - 60;
                player.setxLeft(x);
                player.setyTop(y);
                view.setX(x);
                view.setY(y);
                view.setTag(player);
            }
        }
    }

    /**
     * Records the tapped view; the bar click handler in setPlayerInfo reads it.
     */
    private void setData(View v) {
        needChangePlayer = v;
    }
}
