/*
 * Hosts the home screen: a title bar with a team name, a team-switch button and a message button,
 * plus a child page placed in fragment_content. The layout is inflated and bound once, then reused
 * whenever the view is recreated. Each resume requests the team list, and the handler writes the
 * answer into the shared list, the saved team settings and the title labels. The switch button
 * opens a side dialog listing those teams; picking one saves it and tells the child page to
 * reload. Two copies of the title controls exist, one shown per API level, and every update writes
 * to both.
 */
package com.ixrevik.newmatch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.NewMessageActivity;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.fragment.HomePageFragment;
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
    /**
     * Cached root view, kept across onCreateView calls so binding, listeners and the child page
     * are set up only on the first call.
     */
    View view;
    @InjectView(R.id.fl_change_team)
    FrameLayout mFlChangeTeam;
    @InjectView(R.id.tv_title)
    TextView mTvTeamName;
    @InjectView(R.id.fl_message)
    FrameLayout mFlMessage;
    @InjectView(R.id.fl_change_team_api_19)
    FrameLayout mFlChangeTeam19;
    @InjectView(R.id.tv_title_api_19)
    TextView mTvTeamName19;
    @InjectView(R.id.fl_message_api_19)
    FrameLayout mFlMessage19;

    /**
     * Dialog views stay null until showDialog first builds the dialog, which is why handleMessage
     * checks each before use.
     */
    private TextView mTvUserRole;
    private CircularImage mIvPhoto;
    private TextView mTvDialogTeamName;
    private ListView mListView;
    private TextView mTvCancel;
    /**
     * Latest team-list response; showDialog reads the user role from it when first building the
     * dialog.
     */
    private NewTeamListResponseBean responseBean;

    /**
     * Static, so one pair is shared by all instances; each first inflation overwrites them.
     */
    public static LinearLayout mLlTitle;
    public static LinearLayout mLlTitle19;
    private NewHomePageFragment homePageFragment;
    private Dialog dialog;
    /**
     * Teams shown in the dialog. It is created once and only cleared and refilled in place,
     * because the adapter keeps a reference to this same list object.
     */
    private List<NewTeamList> list;
    private TeamListAdapter adapter;
    /**
     * Logo and name of the current team from the last response, used to fill the dialog header
     * when it is first built.
     */
    private String teamPhoto;
    private String useName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.new_home_fragment, container, false);
            ButterKnife.inject(this, view);
            mLlTitle = (LinearLayout) view.findViewById(R.id.title_layout);
            mLlTitle19 = (LinearLayout) view.findViewById(R.id.title_layout_api_19);
            // API 21 and above shows title_layout; older versions show the api_19 copy. Both
            // copies stay bound and receive the same updates.
            if (Build.VERSION.SDK_INT >= 21) {
                mLlTitle.setVisibility(View.VISIBLE);
                mLlTitle19.setVisibility(View.GONE);
            } else {
                mLlTitle.setVisibility(View.GONE);
                mLlTitle19.setVisibility(View.VISIBLE);
            }
            // Created before any response arrives, so onClick's size check finds it empty and will
            // not open the dialog until teams have loaded.
            list = new ArrayList<>();
            initDefaultFragment();
            initListener();
        } else {
            // A reused view may still be attached to its previous container. Adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    /**
     * 设置默认fragment
     */
    private void initDefaultFragment() {
        if (homePageFragment == null) {
            homePageFragment = new NewHomePageFragment();
        }
        replaceFragmentWithSelected(homePageFragment);
    }

    private void replaceFragmentWithSelected(Fragment fragment) {
        // Uses the activity's fragment manager and needs getActivity() to be non-null at this
        // point.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the team list.
        getData();
    }

    private void getData() {
        HomeIndexRequestBean bean = new HomeIndexRequestBean();
        // Requests "getteamlist" for the stored team id and member id. The handler is passed so
        // the parsed NewTeamListResponseBean comes back to handleMessage.
        bean.initData("getteamlist", DataHelper.getTeamId(getActivity()), DataHelper.getMemberId(getActivity()));
        HttpHelper.requestServer(getActivity(), handler, bean, NewTeamListResponseBean.class);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what value 16 is handled; any other message is ignored.
            switch (msg.what) {
                case 16:
                    responseBean = null;
                    responseBean = (NewTeamListResponseBean) msg.obj;
                    // Header code 0 counts as success; any other code shows a load-failure toast
                    // and changes nothing.
                    if (responseBean.getHeader().getRspCode() == 0) {
                        DataHelper.setTeamId(getActivity(), responseBean.getBody().getTeamId());
                        DataHelper.setTeamId2(getActivity(), responseBean.getBody().getTeamId2());
                        DataHelper.setUserRole(getActivity(), responseBean.getBody().getUserRole());
                        // Cleared and refilled rather than replaced, so the adapter and the
                        // dialog's click listener keep seeing the current teams.
                        list.clear();
                        list.addAll(responseBean.getBody().getTeamList());
                        mTvTeamName.setText(responseBean.getBody().getTeamName());
                        mTvTeamName19.setText(responseBean.getBody().getTeamName());
                        teamPhoto = responseBean.getBody().getTeamLogo();
                        useName = responseBean.getBody().getTeamName();
                        if (mTvDialogTeamName != null) {
                            mTvDialogTeamName.setText(responseBean.getBody().getTeamName());
                        }
                        if (mIvPhoto != null) {
                            ImageUtils.displayUserImage(responseBean.getBody().getTeamLogo(), mIvPhoto);
                        }
                        if (mTvUserRole != null) {
                            // Role "1" shows the role label and any other value hides it.
                            // showDialog and the item click apply the same rule.
                            if (responseBean.getBody().getUserRole().equals("1")) {
                                mTvUserRole.setVisibility(View.VISIBLE);
                            } else {
                                mTvUserRole.setVisibility(View.GONE);
                            }
                        }
                        // The switch button appears only with two or more teams; with one team,
                        // for example, it is hidden but INVISIBLE keeps its space in the bar.
                        if (responseBean.getBody().getTeamList().size() > 1) {
                            mFlChangeTeam.setVisibility(View.VISIBLE);
                            mFlChangeTeam19.setVisibility(View.VISIBLE);
                        } else {
                            mFlChangeTeam.setVisibility(View.INVISIBLE);
                            mFlChangeTeam19.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ToastUtil.show(getActivity(), "数据加载失败...");
                    }
                    break;
            }
        }
    };

    private void initListener() {
        mFlChangeTeam.setOnClickListener(this);
        mFlMessage.setOnClickListener(this);
        mFlChangeTeam19.setOnClickListener(this);
        mFlMessage19.setOnClickListener(this);
    }

    private void showDialog() {
        // The dialog and its views are built once and reused; later calls refresh the list and
        // show it again, relying on handleMessage to keep its other contents current.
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

            // Long lists are capped in height. With more than five teams on a screen 1920 pixels
            // tall, the list gets (1920*2)/3 = 1280 pixels.
            if (list.size() > 5) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                ViewGroup.LayoutParams params = mListView.getLayoutParams();
                params.height = (height * 2) / 3;
            }

            // The adapter wraps the shared list, so if one already exists a refresh is enough.
            if (adapter == null) {
                adapter = new TeamListAdapter(getActivity(), list);
                mListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Fills the header from the stored response, since handleMessage skipped these views
            // while they were still null.
            if (responseBean.getBody().getUserRole().equals("1")) {
                mTvUserRole.setVisibility(View.VISIBLE);
            } else {
                mTvUserRole.setVisibility(View.GONE);
            }

            mTvDialogTeamName.setText(useName);
            ImageUtils.displayUserImage(teamPhoto, mIvPhoto);

            // The dialog window is 80% of the screen width at full height, for example 1080 * 0.8
            // = 864 pixels wide.
            DisplayMetrics dm = getActivity().getApplicationContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(lp);
            dialog.setContentView(view);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Saves the chosen team's id, role and name, then mirrors the name into both
                    // title labels and the dialog header.
                    DataHelper.setTeamId(getActivity(), list.get(position).getId());
                    DataHelper.setUserRole(getActivity(), list.get(position).getUserRole());
                    DataHelper.setTeamName(getActivity(), list.get(position).getTeamName());
                    mTvTeamName.setText(list.get(position).getTeamName());
                    mTvTeamName19.setText(list.get(position).getTeamName());
                    mTvDialogTeamName.setText(list.get(position).getTeamName());
                    // Clears the flag on HomePageFragment, then asks the child page to reload with
                    // the new team before the dialog closes.
                    HomePageFragment.ISREFRESH = false;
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
            // The dialog already exists, so the adapter only needs to pick up the list as refilled
            // by the latest handleMessage.
            adapter.notifyDataSetChanged();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The normal and api_19 buttons behave the same. The dialog opens only once at least one
        // team has loaded, and the message buttons start NewMessageActivity.
        switch (v.getId()) {
            case R.id.fl_change_team:
                if (list.size() > 0) {
                    showDialog();
                }
                break;
            case R.id.fl_message:
                startActivity(new Intent(getActivity(), NewMessageActivity.class));
                break;
            case R.id.fl_change_team_api_19:
                if (list.size() > 0) {
                    showDialog();
                }
                break;
            case R.id.fl_message_api_19:
                startActivity(new Intent(getActivity(), NewMessageActivity.class));
                break;
        }
    }
}
