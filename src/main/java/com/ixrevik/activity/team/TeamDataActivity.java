/*
 * Shows a team's statistics for a chosen year and match type, and lets the user change that choice
 * in a bottom dialog. On every resume it requests the year and type lists; when they arrive
 * through the handler, it picks ids that match the stored names and requests the statistics, whose
 * reply fills the header and up to four leader sections. Both network calls hand their results
 * back through the same Handler, which tells them apart by message code. The lists, the selected
 * names and the selected ids are shared by the reply handling, the dialog's pickers and its
 * confirm button.
 */
package com.ixrevik.activity.team;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.Team;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.Year;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the back control and the filter row itself; all other interaction goes
 * through listeners set inside the dialog.
 */
public class TeamDataActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_teamData_teamPic)
    CircularImage mIvTeamPic;
    @InjectView(R.id.tv_teamData_teamName)
    TextView mTvTeamName;
    @InjectView(R.id.ll_all_match)
    LinearLayout mLlAllMatach;
    @InjectView(R.id.tv_teamData_year)
    TextView mTvYear;
    @InjectView(R.id.tv_teamData_digit)
    TextView mTvDigit;
    @InjectView(R.id.tv_teamData_fenshu)
    TextView mTvFenShu;
    @InjectView(R.id.tv_teamData_yearNum)
    TextView mYearNum;
    @InjectView(R.id.tv_teamData_scores)
    TextView mTvScores;
    @InjectView(R.id.tv_teamData_winNum)
    TextView mTvWinNum;
    @InjectView(R.id.ll_attendence)
    LinearLayout mLlAttendence;
    @InjectView(R.id.cl_matchMost_Image)
    CircularImage mWorkNumPic;
    @InjectView(R.id.tv_matchMost_digit)
    TextView mTvMatchMostDigit;
    @InjectView(R.id.tv_teamData_workNum_name)
    TextView mTvWorkNumName;
    @InjectView(R.id.tv_teamData_workNum)
    TextView mTvWorkNum;
    @InjectView(R.id.ll_score)
    LinearLayout mLlScore;
    @InjectView(R.id.tv_teamData_goalNum_name)
    TextView mTvGoalNumName;
    @InjectView(R.id.cl_scoreMost_Image)
    CircularImage mCiSorceMostImage;
    @InjectView(R.id.tv_scoreMost_digit)
    TextView mTvScoreMostDigit;
    @InjectView(R.id.tv_teamData_goalNum)
    TextView mTvGoalNum;
    @InjectView(R.id.ll_assist)
    LinearLayout mLlAssist;
    @InjectView(R.id.tv_teamData_assistNum_name)
    TextView mTvAssistNumName;
    @InjectView(R.id.ci_assistMost_Image)
    CircularImage mCiAssistMostImage;
    @InjectView(R.id.tv_assistMost_digit)
    TextView mTvAssistMostDigit;
    @InjectView(R.id.tv_teamData_assistNum)
    TextView mTvAssistNum;
    @InjectView(R.id.ll_mvp)
    LinearLayout mLlMvp;
    @InjectView(R.id.ci_MVP_Image)
    CircularImage mCiMVPImage;
    @InjectView(R.id.tv_MVP_digit)
    TextView mTvMVPDigit;
    @InjectView(R.id.mvpName)
    TextView mTvMvpName;
    @InjectView(R.id.mvpDigit)
    TextView mTvMvpNum;

    @InjectView(R.id.back)//返回按钮
            FrameLayout back;

    /**
     * Filled only when a year/type reply passes its check, and read by the name lookups and the
     * dialog's pickers.
     */
    private List<Year> years = new ArrayList<Year>();
    private List<Match> matches = new ArrayList<Match>();

    /**
     * These ids are sent with each statistics request; each starts at "0" and is replaced from the
     * lists once they arrive.
     */
    private String yearId = "0";
    private String typeId = "0";

    /**
     * These names are what the label shows and what the ids are looked up by. They start as
     * default labels, and the dialog's pickers overwrite them each time the user picks an entry.
     */
    private String yearName = "全部年份";
    private String matchName = "全部比赛";
    /**
     * Holds only the most recently created dialog, so the confirm and cancel listeners dismiss the
     * dialog that is open.
     */
    private Dialog dialog;

    /**
     * Created with no Looper argument while the activity is constructed, so handleMessage runs on
     * that thread and may update views; the message code decides the cast of msg.obj.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 111 must carry a PlayerData holding the year and type lists.
                case 111:
                    PlayerData data = (PlayerData) msg.obj;
                    dealYearData(data);
                    break;

                // Code 112 must carry a Team holding the statistics for the chosen year and type.
                case 112:
                    Team teamData = (Team) msg.obj;
                    dealTeamData(teamData);
                    break;

                default:
                    break;
            }

        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: injection finds views only in the layout just set, and initListener
        // uses the injected fields, which are null before injection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_data);
        ButterKnife.inject(this);
        initListener();
    }

    private void initListener() {
        back.setOnClickListener(this);
        mLlAllMatach.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes both lists and looks up yearId and typeId again by the
        // stored names, falling back to the first list entries when a name is no longer listed.
        loadYearAndType();
    }

    /**
     * Asks for the team's year and type configuration under the service name getteamdataconfig,
     * using the team id from DataHelper; the reply is handled by dealYearData through case 111.
     */
    private void loadYearAndType() {

        TeamIndexRequestBean bean = new TeamIndexRequestBean();
        TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
        TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
        header.setServicename("getteamdataconfig");
        body.setTeamId(DataHelper.getTeamId(TeamDataActivity.this));
        bean.setHeader(header);
        bean.setBody(body);
        new RequestRev(TeamDataActivity.this, mHandler).getYearData(bean);
    }

    /**
     * Stores the year and match-type lists and requests statistics for the entries named by
     * yearName and matchName, or for the first entries when a name is not in its list. An
     * empty year list or an empty yearName on the first year is treated as "no configuration" and
     * leaves the screen and lists unchanged; an empty type list after the check passes throws.
     */
    private void dealYearData(PlayerData data) {
        if (!data.getYearList().isEmpty() && !data.getYearList().get(0).getYearName().equals("")) {
            // The label shows the stored yearName and matchName, and the ids below are looked up
            // by those same names.
            mTvYear.setText(yearName + "   " + matchName);
            // Clearing first keeps repeated replies, one per resume, from piling up duplicate
            // entries.
            years.clear();
            matches.clear();
            years.addAll(data.getYearList());
            matches.addAll(data.getTypeList());
            // The first entries are the fallback; the loops below then override them. Example:
            // years A (id 1) and B (id 2) with yearName "B" gives yearId 2, and an unlisted name
            // keeps 1. If a name appears twice, the later entry wins.
            yearId = data.getYearList().get(0).getYearId();
            typeId = data.getTypeList().get(0).getTypeId();
            for (int i = 0; i < years.size(); i++) {
                if (yearName.equals(years.get(i).getYearName())) {
                    yearId = years.get(i).getYearId();
                }
            }
            for (int j = 0; j < matches.size(); j++) {
                if (matchName.equals(matches.get(j).getTypeName())) {
                    typeId = matches.get(j).getTypeId();
                }
            }
            uploadListData(yearId, typeId);
        }
    }

    /**
     * The parameters shadow the fields of the same name. Builds a getteamdata request carrying the
     * team and member ids from DataHelper and the given year and type ids; case 112 passes the
     * reply to dealTeamData.
     */
    private void uploadListData(String yearId, String typeId) {

        ReTypeTeamData bean = new ReTypeTeamData();
        Year year = new Year();
        ReqHeader header = new ReqHeader();
        header.setServicename("getteamdata");
        year.setTeamId(DataHelper.getTeamId(TeamDataActivity.this));
        year.setMemberId(DataHelper.getMemberId(TeamDataActivity.this));
        year.setYearId(yearId);
        year.setTypeId(typeId);
        bean.setHeader(header);
        bean.setBody(year);
        new RequestRev(TeamDataActivity.this, mHandler).getTeamData(bean);
    }

    /**
     * Fills the header from the Team reply, then shows each of the four leader sections only when
     * its player name is non-null and non-empty, and hides it with GONE otherwise, so a hidden
     * section takes no space.
     */
    private void dealTeamData(Team teamData) {

        ImageLoader.getInstance().displayImage(teamData.getTeamLogo(), mIvTeamPic);
        mTvTeamName.setText(teamData.getTeamName());
        mTvDigit.setText(teamData.getTotalMatchCount());
        mTvFenShu.setText(teamData.getTotalMatchRate());
        mYearNum.setText(teamData.getTeamData().getMatchCount());
        // Shows wins, draws and losses joined by slashes, for example 5, 2 and 1 become "5/2/1".
        mTvScores.setText(teamData.getTeamData().getWinCount() + "/" + teamData.getTeamData().getDrawCount() + "/" + teamData.getTeamData().getLoseCount());
        mTvWinNum.setText(teamData.getTeamData().getGD());

        if (teamData.getMostAttendance().getPlayerName() != null && !teamData.getMostAttendance().getPlayerName().equals("")) {
            mLlAttendence.setVisibility(View.VISIBLE);
            // The fixed suffix "!wh200" is appended to the logo URL before loading; the count
            // below gets a one-character unit appended.
            ImageLoader.getInstance().displayImage(teamData.getMostAttendance().getPlayerLogo()+"!wh200", mWorkNumPic);
            mTvMatchMostDigit.setText(teamData.getMostAttendance().getPlayerNumber());
            mTvWorkNumName.setText(teamData.getMostAttendance().getPlayerName());
            mTvWorkNum.setText(teamData.getMostAttendance().getCount() + "次");
        } else {
            mLlAttendence.setVisibility(View.GONE);
        }

        if (teamData.getMostScore().getPlayerName() != null && !teamData.getMostScore().getPlayerName().equals("")) {
            mLlScore.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(teamData.getMostScore().getPlayerLogo()+"!wh200", mCiSorceMostImage);
            mTvScoreMostDigit.setText(teamData.getMostScore().getPlayerNumber());
            mTvGoalNumName.setText(teamData.getMostScore().getPlayerName());
            mTvGoalNum.setText(teamData.getMostScore().getCount() + "个");
        } else {
            mLlScore.setVisibility(View.GONE);
        }

        if (teamData.getMostAssist().getPlayerName() != null && !teamData.getMostAssist().getPlayerName().equals("")) {
            mLlAssist.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(teamData.getMostAssist().getPlayerLogo()+"!wh200", mCiAssistMostImage);
            mTvAssistMostDigit.setText(teamData.getMostAssist().getPlayerNumber());
            mTvAssistNumName.setText(teamData.getMostAssist().getPlayerName());
            mTvAssistNum.setText(teamData.getMostAssist().getCount() + "个");
        } else {
            mLlAssist.setVisibility(View.GONE);
        }

        if (teamData.getMostMvp().getPlayerName() != null && !teamData.getMostMvp().getPlayerName().equals("")) {
            mLlMvp.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(teamData.getMostMvp().getPlayerLogo()+"!wh200", mCiMVPImage);
            mTvMvpName.setText(teamData.getMostMvp().getPlayerName());
            mTvMVPDigit.setText(teamData.getMostMvp().getPlayerNumber());
            mTvMvpNum.setText(teamData.getMostMvp().getCount() + "次");
        } else {
            mLlMvp.setVisibility(View.GONE);
        }
    }

    /**
     * Only the back control and the filter row register this listener, so other ids fall through
     * to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ll_all_match:
                showDailog();
                break;

            default:
                break;
        }

    }

    /**
     * Builds a new bottom-anchored dialog on each call, with a year picker and a type picker
     * filled from the current lists and preset to the current names. Picking an entry stores its
     * name right away; the confirm button turns the names into ids and requests new statistics.
     */
    private void showDailog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_dateandtype, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
        PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
        PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();

        // The name lists keep the order of years and matches, so a picker index i refers to the
        // entry at i.
        List<String> list = new ArrayList<String>();
        List<String> list1 = new ArrayList<String>();
        for (int i = 0; i < years.size(); i++) {
            list.add(years.get(i).getYearName());
        }
        for (int j = 0; j < matches.size(); j++) {
            list1.add(matches.get(j).getTypeName());
        }

        pickViewYear.setData(list);
        // The loop does not stop at a match, so with duplicate names the last match is the one
        // selected.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(yearName)) {
                pickViewYear.setSelected(i);
            }
        }

        pickViewType.setData(list1);
        for (int j = 0; j < list1.size(); j++) {
            if (list1.get(j).equals(matchName)) {
                pickViewType.setSelected(j);
            }
        }

        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dividing by 1 leaves the full screen width in pixels, so the dialog spans the whole
        // width.
        lp.width = (int) (dm.widthPixels / 1);
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);

        // Each selection overwrites the shared name field at once, before confirm or cancel is
        // pressed.
        pickViewYear.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                yearName = text;
            }
        });

        pickViewType.setOnSelectListener(new PickView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                matchName = text;
            }
        });

        // Looks up ids by name as dealYearData does, but with no fallback to the first entry: a
        // name not found keeps the id from the previous choice. For example, an unlisted matchName
        // leaves typeId as it was.
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvYear.setText(yearName + "  " + matchName);
                for (int i = 0; i < years.size(); i++) {
                    if (yearName.equals(years.get(i).getYearName())) {
                        yearId = years.get(i).getYearId();
                    }
                }

                for (int j = 0; j < matches.size(); j++) {
                    if (matchName.equals(matches.get(j).getTypeName())) {
                        typeId = matches.get(j).getTypeId();
                    }
                }

                mTvYear.setText(yearName);
                mTvYear.setText(yearName + "   " + matchName);
                uploadListData(yearId, typeId);
                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog and sends no request.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
