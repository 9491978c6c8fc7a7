/*
 * Shows the current member's team page: a header with logo, name, strength and yearly results, a
 * nine-item shortcut grid, and the player roster with photo and call actions. The root view is
 * inflated and bound once, then reused. Every onResume calls loadData, which either shows the
 * no-team layout or sends a team index request whose JSON reply reaches mHandler. The handler
 * parses the reply into rspBean, and dealData fills the views, saves team ids, role and player
 * name through DataHelper, and hands the roster to setAdapterData. Grid positions and header taps
 * start other activities, and roster taps open a photo viewer or a bottom call dialog.
 */
package com.ixrevik.update.main.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.ImageShowActivity;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.team.AddTeamActivity;
import com.ixrevik.activity.team.MatchListActivity;
import com.ixrevik.activity.team.NewAssistRankActivity;
import com.ixrevik.activity.team.NewAttendanceRankActivity;
import com.ixrevik.activity.team.NewScoreRankActivity;
import com.ixrevik.activity.team.PlayerDataActivity;
import com.ixrevik.activity.team.TeamDataActivity;
import com.ixrevik.activity.team.TeamInfoActivity;
import com.ixrevik.activity.team.TeamTacticsActivity;
import com.ixrevik.adapter.SecondFragmentPlayerAdapter;
import com.ixrevik.bean.GridViewBean;
import com.ixrevik.bean.ImageResponseBean;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.TeamFragmentBean;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.update.home.FinanceManageActivity;
import com.ixrevik.update.main.adapter.NewTeamAdapter;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;
import com.ixrevik.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class NewTeamFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view cached across onCreateView calls, so inflation, binding and listener setup run
     * only once per fragment instance.
     */
    private View    view;

    @InjectView(R.id.rl_team_info)
    RelativeLayout                  mRlteamInfo;    //球队信息
    @InjectView(R.id.ci_team_logo)
    CircularImage                   mCiTeamLogo;    //球队LOGO
    @InjectView(R.id.tv_team_name)
    TextView                        mTvTeamName;    //球队名称
    @InjectView(R.id.tv_team_strength)
    TextView                        mTvTeamStrength;//球队实力
    @InjectView(R.id.tv_team_match_num)
    TextView                        mTvMatchNum;    //总比赛场次
    @InjectView(R.id.tv_team_match_detail)
    TextView                        mTvMatchDetail; //胜平负
    @InjectView(R.id.tv_team_match_winNum)
    TextView                        mTvWinNum;      //净胜球
    @InjectView(R.id.iv_year)
    ImageView                       mIvYear;        //年度图片
    @InjectView(R.id.gv_team_view)
    MyGridView                      mGvView;        //GridView显示
    @InjectView(R.id.txtTeamPlayerList)
    TextView                        mTvPlayerNum;   //球员清单标题
    @InjectView(R.id.lv_team_listView)
    ExpendedListView                mElListView;    //球员清单列表
    @InjectView(R.id.ll_no_data_layout)
    LinearLayout                    mLlLayout;      //没有球队layout
    @InjectView(R.id.sc_have_data)
    MyScrollView                    mScHaveData;    //有球队的ScrollView
    @InjectView(R.id.tv_create_team)
    TextView                        mTvCreateTeam;  //创建球队Text
    @InjectView(R.id.rl_team_data)
    RelativeLayout                  mRlTeamData;    //球队数据


    private List<GridViewBean>      mGvList;
    private NewTeamAdapter          mGvAdapter;
    private TeamFragmentBean rspBean;           //服务器响应Bean
    /**
     * The roster adapter holds this same list instance, so the list is refilled in place rather
     * than replaced.
     */
    private List<Player>            list;           //球员清单数据
    private String                  phoneNo;
    private Dialog dialog;

    /**
     * Taken from the last team reply and passed to the match list screen. Both stay null until a
     * reply with a team id has been handled.
     */
    private String teamLogo;
    private String teamName;

    private SecondFragmentPlayerAdapter adapter;
    /**
     * Public static holder for the photo viewer's images. It is re-created on each fresh inflation
     * and reset to one entry on each photo tap.
     */
    public static List<ImageResponseBean.Matchphotos> imageList;

    /**
     * Built with the no-argument Handler, so it is tied to the Looper of the thread that
     * constructs the fragment. dealData runs on that thread, which lets it update views.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg){
            super.handleMessage(msg);

            switch (msg.what){

                // Matches the what code given to LoadDataUtils in loadData; any other code is
                // ignored.
                case 111112:

                    Object o = msg.obj;
                    Gson g=new Gson();
                    // Parses the string form of msg.obj as JSON; malformed JSON makes fromJson
                    // throw before dealData runs.
                    rspBean = g.fromJson(o.toString(),TeamFragmentBean.class);
                    dealData();

                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call inflates and binds. Later calls return the cached view, with the
        // grid, lists and listeners already set up.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_new_team,container,false);
            ButterKnife.inject(this, view);

            mGvList = new ArrayList<GridViewBean>();
            list = new ArrayList<Player>();
            imageList=new ArrayList<>();

            addList();
            setGvAdapter();
            setListener();
        }

        // A reused view may still be attached to the container from a previous pass. A view can
        // have only one parent, so it is detached before being returned to be added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if( null != parent ) {
            parent.removeView( view );
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from team creation or another screen refreshes
        // the page.
        loadData();
    }

    private void loadData(){
        // An empty member id shows the no-team layout and sends no request.
        if (DataHelper.getMemberId(getActivity()).equals("")){
            mLlLayout.setVisibility(View.VISIBLE);
            mScHaveData.setVisibility(View.GONE);
        }else {
            TeamIndexRequestBean bean=new TeamIndexRequestBean();
            // The team id sent is whatever DataHelper holds, and dealData overwrites it from each
            // reply.
            bean.initData("teamindex231",DataHelper.getTeamId(getActivity()),DataHelper.getMemberId(getActivity()));
            // The reply is delivered to mHandler with what set to 111112.
            new LoadDataUtils(getActivity(), mHandler, 111112,true).requestData(bean);
        }
    }

    private void dealData(){
        if (rspBean != null && !rspBean.equals("")){
            // An empty team id in the reply shows the no-team layout instead of the team data.
            if (!rspBean.getTeamInfo().getTeamId().equals("")){
                mScHaveData.setVisibility(View.VISIBLE);
                mLlLayout.setVisibility(View.GONE);

                //年度数据图
                ImageLoader.getInstance().displayImage(rspBean.getTeamInfo().getYearlyData().getYearPicRight(),mIvYear);

                // Saved before the views are filled, so the next loadData and other screens read
                // the ids, role and name from this reply.
                DataHelper.setTeamId(getActivity(),rspBean.getTeamInfo().getTeamId());
                DataHelper.setTeamId2(getActivity(),rspBean.getTeamInfo().getTeamId2());
                DataHelper.setUserRole(getActivity(),rspBean.getTeamInfo().getUserRole());

                DataHelper.setUserName(getActivity(),rspBean.getTeamInfo().getPlayerName());

                teamLogo = rspBean.getTeamInfo().getTeamLogo();
                teamName = rspBean.getTeamInfo().getTeamName();

                ImageUtils.displayTeamLogoImage(rspBean.getTeamInfo().getTeamLogo(),mCiTeamLogo);
                mTvMatchNum.setText(rspBean.getTeamInfo().getYearlyData().getMatchCount()+"");
                // Joins the win, draw and loss counts with slashes; for example, 5, 2 and 3 give
                // 5/2/3.
                mTvMatchDetail.setText(rspBean.getTeamInfo().getYearlyData().getWinCount()+"" + "/" + rspBean.getTeamInfo().getYearlyData().getDrawCount() + "" + "/" + rspBean.getTeamInfo().getYearlyData().getLoseCount() + "");
                mTvWinNum.setText(rspBean.getTeamInfo().getYearlyData().getGD()+"");
                mTvTeamName.setText(rspBean.getTeamInfo().getTeamName());
                mTvTeamStrength.setText("实力值："+rspBean.getTeamInfo().getScore());

                setAdapterData();
            }else{
                mScHaveData.setVisibility(View.GONE);
                mLlLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //给球员清单添加数据
    private void setAdapterData(){
        // The title shows the server count, so eight players give 球员清单(8). With zero players only
        // the title changes, and the list keeps its current rows.
        mTvPlayerNum.setText("球员清单" + "(" + rspBean.getPlayerList().size() + ")");
        if (rspBean.getPlayerList().size() > 0) {
            // Cleared and refilled in place because the adapter holds this same list instance;
            // notifyDataSetChanged then redraws it.
            list.clear();
            list.addAll(rspBean.getPlayerList());
            if (list.size() > 0) {
                // The adapter is built on the first non-empty roster only, and later loads reuse
                // it.
                if (adapter == null) {
                    adapter = new SecondFragmentPlayerAdapter(getActivity(), list, new SecondFragmentPlayerAdapter.ClickListener() {
                        @Override
                        public void onClick(View v, int position) {
                            switch (v.getId()) {
                                case R.id.showPhoto:
                                    // The viewer gets a single image. The static list is reset to
                                    // just this player's picture, and the intent carries position
                                    // 0 and the tag.
                                    imageList.clear();

                                    ImageResponseBean.Matchphotos m = new ImageResponseBean.Matchphotos();
                                    m.setPhotoUrl(list.get(position).getUserPic());
                                    imageList.add(m);

                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), ImageShowActivity.class);
                                    intent.putExtra("position", 0);
                                    intent.putExtra("tag", "NewTeamFragment");
                                    startActivity(intent);
                                    break;
                                case R.id.call_phone:
                                    // The phone number comes from the tapped row and is shown in
                                    // the bottom dialog before any call is made.
                                    showDialog(list.get(position).getPhoneNo());
                                    break;
                            }
                        }
                    });
                    mElListView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //添加Gridview的Item
    private void addList(){
        // Insertion order is the grid position order handled in setListener: 0 for 球队信息 up to 8
        // for 战术阵型. Reordering items here requires changing that switch too.
        GridViewBean bean1 = new GridViewBean();
        bean1.setImageId(R.mipmap.iv_team_info);
        bean1.setTxt("球队信息");
        mGvList.add(bean1);

        GridViewBean bean2 = new GridViewBean();
        bean2.setImageId(R.mipmap.iv_player_data);
        bean2.setTxt("球员数据");
        mGvList.add(bean2);

        GridViewBean bean3 = new GridViewBean();
        bean3.setImageId(R.mipmap.iv_team_data);
        bean3.setTxt("球队数据");
        mGvList.add(bean3);

        GridViewBean bean4 = new GridViewBean();
        bean4.setImageId(R.mipmap.iv_attend_rank);
        bean4.setTxt("出勤排行");
        mGvList.add(bean4);

        GridViewBean bean5 = new GridViewBean();
        bean5.setImageId(R.mipmap.iv_goal_rank);
        bean5.setTxt("进球排行");
        mGvList.add(bean5);

        GridViewBean bean6 = new GridViewBean();
        bean6.setImageId(R.mipmap.iv_assist_rank);
        bean6.setTxt("助攻排行");
        mGvList.add(bean6);

        GridViewBean bean7 = new GridViewBean();
        bean7.setImageId(R.mipmap.iv_team_account);
        bean7.setTxt("球队财务");
        mGvList.add(bean7);

        GridViewBean bean8 = new GridViewBean();
        bean8.setImageId(R.mipmap.iv_all_match);
        bean8.setTxt("全部比赛");
        mGvList.add(bean8);

        GridViewBean bean9 = new GridViewBean();
        bean9.setImageId(R.mipmap.iv_zhan_shu);
        bean9.setTxt("战术阵型");
        mGvList.add(bean9);
    }

    //给Gridview设置Adapter
    private void setGvAdapter(){
        // Called only on the first inflation, when the adapter is still null; the other branch
        // just redraws it.
        if (mGvAdapter ==null) {
            mGvAdapter = new NewTeamAdapter(getActivity(), mGvList);
            mGvView.setAdapter(mGvAdapter);
        }else{
            mGvAdapter.notifyDataSetChanged();
        }
    }

    //Gridview、球队信息、球队数据和创建球队注册监听
    private void setListener(){
        // Only these three views and the grid get listeners here, and onClick must handle their
        // ids.
        mRlteamInfo.setOnClickListener(this);
        mRlTeamData.setOnClickListener(this);
        mTvCreateTeam.setOnClickListener(this);
        mGvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order built in addList.
                switch (position){
                    case 0:
                        getActivity().startActivity(new Intent(getActivity(), TeamInfoActivity.class));
                        break;
                    case 1:
                        getActivity().startActivity(new Intent(getActivity(), PlayerDataActivity.class));
                        break;
                    case 2:
                        getActivity().startActivity(new Intent(getActivity(), TeamDataActivity.class));
                        break;
                    case 3:
                        getActivity().startActivity(new Intent(getActivity(), NewAttendanceRankActivity.class));
                        break;
                    case 4:
                        getActivity().startActivity(new Intent(getActivity(), NewScoreRankActivity.class));
                        break;
                    case 5:
                        getActivity().startActivity(new Intent(getActivity(), NewAssistRankActivity.class));
                        break;
                    case 6:
                        Intent intent = new Intent();
                        intent.putExtra("fnTeamId", "");
                        intent.setClass(getActivity(), FinanceManageActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case 7:
                        Intent matchList = new Intent();
                        matchList.setClass(getActivity(), MatchListActivity.class);
                        matchList.putExtra("teamName",teamName);
                        matchList.putExtra("teamLogo",teamLogo);
                        getActivity().startActivity(matchList);
                        break;
                    case 8:
                        getActivity().startActivity(new Intent(getActivity(), TeamTacticsActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The header areas open the same screens as grid items 0 and 2. The create team text,
        // shown in the no-team layout, opens AddTeamActivity.
        switch (v.getId()){
            case R.id.ll_tactics_layout:
                getActivity().startActivity(new Intent(getActivity(), TeamTacticsActivity.class));
                break;
            case R.id.rl_team_info:
                Intent playerInfo = new Intent();
                playerInfo.setClass(getActivity(), TeamInfoActivity.class);
                getActivity().startActivity(playerInfo);
                break;
            case R.id.rl_team_data:
                getActivity().startActivity(new Intent(getActivity(), TeamDataActivity.class));
                break;
            case R.id.tv_create_team:
                Intent creatIntent = new Intent(getActivity(), AddTeamActivity.class);
                startActivity(creatIntent);
                break;
        }
    }

    //弹出打电话Dialog
    public void showDialog(final String phone){
        // The dialog content is inflated without a parent and attached to the dialog after show.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call_phone, null);
        final TextView mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView mTvCallPhone = (TextView) view.findViewById(R.id.tv_callphone);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_Light_Dialog);

        // The dialog field is replaced on every call, and both button listeners dismiss whatever
        // dialog it holds at the time of the tap.
        dialog= builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        //从底部弹出并设置动画
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        //点击外部可取消
        dialog.setCanceledOnTouchOutside(true);

        mTvCancel.setAlpha(0.85f);
        mTvCallPhone.setAlpha(0.85f);

        // The width and the content view are applied after show, to the window that is already
        // created.
        dialog.show();

        DisplayMetrics dm = getActivity().getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp;
        lp = dialog.getWindow().getAttributes();
        // Dividing by one keeps the full screen width; for example, a 1080 px wide display gives a
        // 1080 px wide dialog.
        lp.width=(dm.widthPixels/1);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        mTvCallPhone.setText(phone);
        mTvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. When it is
                // missing it is requested here, and the call is placed on a later tap.
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CALL_PHONE"}, 1);
                    return;
                }
                // The dialog closes only after the call intent starts; a permission request leaves
                // it open.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
