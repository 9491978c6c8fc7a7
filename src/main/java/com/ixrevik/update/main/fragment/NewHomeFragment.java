/*
 * Builds the home screen: it inflates a title bar, places a NewHomePageFragment in the content
 * area and asks the server for the user's team list on every resume. The Handler receives the
 * reply, saves the current team's ids, role and name through DataHelper, refills the shared team
 * list, and updates the title and, once it exists, the team dialog. Tapping the change-team frame
 * opens a left-aligned dialog listing the teams. Choosing a team saves it as current and makes the
 * home page fragment reload. The message frame opens NewMessageActivity.
 */
package com.ixrevik.update.main.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.NewMessageActivity;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.adapter.TeamListAdapter;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.NewTeamList;
import com.ixrevik.bean.NewTeamListResponseBean;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.tv_title)
    TextView mTvTeamName;
    @InjectView(R.id.fl_change_team)
    FrameLayout flChangeTeam;
    @InjectView(R.id.fl_message)
    FrameLayout flMessage;

    /**
     * These static fields are set in onCreateView and point at the views of the layout created
     * most recently.
     */
    public static LinearLayout mLlTitle;

    private TextView mTvCancel;
    private CircularImage mIvPhoto;
    private TextView mTvDialogTeamName;
    private TextView mTvUserRole;

    public static ImageView ivMessage;
    public static ImageView ivChangTeam;

    public static boolean REFRESH = false;

    /**
     * The dialog's adapter and its item click handler share this list. The Handler clears and
     * refills it in place, so the adapter keeps working on the same list object.
     */
    private List<NewTeamList> list = new ArrayList<>();
    private ListView mListView;

    private Dialog dialog;
    private TeamListAdapter adapter;
    private NewTeamListResponseBean responseBean;

    private NewHomePageFragment homePageFragment;

    private String teamPhoto;
    private String useName;

    /**
     * Keeps the root view across onCreateView calls, so each fragment instance inflates the layout
     * only once.
     */
    View view;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 16:
                    // Drops replies that arrive after the fragment has detached or its views have
                    // been reset, because the code below needs both the activity and the bound
                    // title view.
                    if (getActivity() == null || mTvTeamName == null) {
                        break;
                    }
                    responseBean = null;
                    responseBean = (NewTeamListResponseBean) msg.obj;
                    // Only response code 0 updates the stored values and views; any other code
                    // shows a toast and leaves everything unchanged.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        DataHelper.setTeamId(getActivity(), responseBean.getBody().getTeamId());
                        DataHelper.setTeamId2(getActivity(), responseBean.getBody().getTeamId2());
                        DataHelper.setUserRole(getActivity(), responseBean.getBody().getUserRole());
                        DataHelper.setTeamName(getActivity(), responseBean.getBody().getTeamName());
                        list.clear();
                        list.addAll(responseBean.getBody().getTeamList());
                        mTvTeamName.setText(responseBean.getBody().getTeamName());
                        teamPhoto = responseBean.getBody().getTeamLogo();
                        useName = responseBean.getBody().getTeamName();
                        // The dialog views stay null until showDialog runs for the first time, so
                        // they are refreshed only after that.
                        if (mTvDialogTeamName != null) {
                            mTvDialogTeamName.setText(responseBean.getBody().getTeamName());
                        }
                        if (mIvPhoto != null) {
                            ImageUtils.displayUserImage(responseBean.getBody().getTeamLogo(), mIvPhoto);
                        }
                        if (mTvUserRole != null) {
                            if (responseBean.getBody().getUserRole().equals("1")) {
                                mTvUserRole.setVisibility(View.VISIBLE);
                            } else {
                                mTvUserRole.setVisibility(View.GONE);
                            }
                        }
                        // Shows the change-team button only when there are two or more teams. With
                        // one team or none it becomes INVISIBLE, so it still takes up its space in
                        // the layout.
                        if (responseBean.getBody().getTeamList().size() > 1) {
                            flChangeTeam.setVisibility(View.VISIBLE);
                        } else {
                            flChangeTeam.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ToastUtil.show(getActivity(), "数据加载失败...");
                    }
                    break;
            }

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_home, container, false);
        }
        ButterKnife.inject(this, view);
        mLlTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        ivChangTeam = (ImageView) view.findViewById(R.id.iv_change_team);
        ivMessage = (ImageView) view.findViewById(R.id.iv_message);
        initDefaultFragment();
        initListener();
        // Detaches the reused root view from any earlier parent, because adding a view that still
        // has a parent to a new container throws.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    private void initDefaultFragment() {
        // Reuses the same NewHomePageFragment instance, which the team click handler later tells
        // to reload with getData(true).
        if (homePageFragment == null) {
            homePageFragment = new NewHomePageFragment();
        }
        replaceFragmentWithSelected(homePageFragment);
    }

    private void replaceFragmentWithSelected(Fragment fragment) {
        // Replaces whatever is shown in fragment_content through the activity's fragment manager,
        // then commits the change.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume means the team list and the current team reload each time the
        // screen returns.
        getData();
    }

    private void getData() {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        // Sends the "getteamlist" action with the stored team id and member id. The reply is
        // delivered to handler.
        bean.initData("getteamlist", DataHelper.getTeamId(getActivity()), DataHelper.getMemberId(getActivity()));
        HttpHelper.requestServer(getActivity(), handler, bean, NewTeamListResponseBean.class);
    }

    private void initListener() {
        flChangeTeam.setOnClickListener(this);
        flMessage.setOnClickListener(this);
    }

    private void showDialog() {
        // The dialog and its views are built on the first call only. Later calls refresh the list
        // and show it again.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_team, null);
            mIvPhoto = (CircularImage) view.findViewById(R.id.userPhoto);
            mTvDialogTeamName = (TextView) view.findViewById(R.id.userTeamName);
            mTvUserRole = (TextView) view.findViewById(R.id.userTeamRole);
            mListView = (ListView) view.findViewById(R.id.lv_list);
            mTvCancel = (TextView) view.findViewById(R.id.tv_cancel_exit);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
            dialog.getWindow().setGravity(Gravity.LEFT);
            dialog.getWindow().setWindowAnimations(R.style.nistyle);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Runs only while the dialog is first being built. With more than five teams the list
            // height is capped at two thirds of the screen height, for example 1920 px gives 1280
            // px.
            if (list.size() > 5) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                ViewGroup.LayoutParams params = mListView.getLayoutParams();
                params.height = height * 2 / 3;
            }
            if (adapter == null) {
                adapter = new TeamListAdapter(getActivity(), list);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Shows the role label when the latest server reply has a role equal to "1", and hides
            // it for any other value.
            if (responseBean.getBody().getUserRole().equals("1")) {
                mTvUserRole.setVisibility(View.VISIBLE);
            } else {
                mTvUserRole.setVisibility(View.GONE);
            }
            mTvDialogTeamName.setText(useName);
            ImageUtils.displayUserImage(teamPhoto, mIvPhoto);
            DisplayMetrics dm = getActivity().getApplicationContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Makes the dialog 80% of the screen width, for example 1080 px gives 864 px, at full
            // height and aligned to the left edge.
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a team saves its id, role and name as the current team; team id2
                    // keeps its old value. The title and dialog header then change, the home page
                    // fragment reloads and the dialog closes.
                    DataHelper.setTeamId(getActivity(), list.get(position).getId());
                    DataHelper.setUserRole(getActivity(), list.get(position).getUserRole());
                    DataHelper.setTeamName(getActivity(), list.get(position).getTeamName());
                    mTvTeamName.setText(list.get(position).getTeamName());
                    mTvDialogTeamName.setText(list.get(position).getTeamName());
                    REFRESH = false;
                    if (list.get(position).getUserRole().equals("1")) {
                        mTvUserRole.setVisibility(View.VISIBLE);
                    } else {
                        mTvUserRole.setVisibility(View.GONE);
                    }
                    ImageLoader.getInstance().displayImage(list.get(position).getTeamLogo(), mIvPhoto);
                    homePageFragment.getData(true);
                    dialog.dismiss();
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // Later opens reuse the dialog that was already built, and notifyDataSetChanged shows
            // any list changes from the latest reply.
            adapter.notifyDataSetChanged();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_message:
                startActivity(new Intent(getActivity(), NewMessageActivity.class));
                break;
            case R.id.fl_change_team:
                // The dialog opens only after a reply has put at least one team in the list.
                if (list.size() > 0) {
                    showDialog();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the injected views means the Handler's null check on mTvTeamName drops any
        // reply that arrives after the view is destroyed.
        ButterKnife.reset(this);
    }
}
