/*
 * Lists a team's unpaid fee entries in a paged pull-to-refresh list, and lets a user whose stored
 * role is "1" confirm or remind a player's payment. loadData sends the team-fee request for
 * pageIndex, and RequestRev answers through mHandler. dealData then merges the page into
 * notPayedList, and setAdapter refreshes the list and advances pageIndex. Clicking a player opens
 * TeamFeeDialog, whose buttons post a confirm request (its handler reloads page one) or a remind
 * request (its handler shows a toast). pageIndex, notPayedList and feeTime are state shared
 * between the list listeners, the dialog callbacks and the handlers.
 */
package com.ixrevik.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.adapter.TeamFeeAdapter;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.Pay;
import com.ixrevik.bean.PlayerAccount;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.dialog.RemindRequestBean;
import com.ixrevik.dialog.TeamFeeDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.update.srevice.ServiceName;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descirption 未提交费用Fragment
 */
public class AllNoPayFeeFragment extends BaseFragment
{
    private View view;
    private TeamFeeAdapter unCommitAdapter;
    @InjectView(R.id.el_teamFee_unCommitListView)
    XListView mXUnCommitListView;
    @InjectView(R.id.tv_tip)
    TextView mTvTip;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;

    /**
     * Page to request next: refresh, resume and a successful confirm reset it to 1, and setAdapter
     * advances it after each received page while pages remain.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Holds the unpaid Pay groups gathered across pages. The adapter holds this same list object,
     * so it is cleared and appended in place and never replaced.
     */
    private List<Pay> notPayedList;
    /**
     * Both totals are read from the first page's reply, but only notPayedPageCount limits paging
     * in this fragment.
     */
    private int notPayedPageCount = 1;
    private int payedPageCount = 1;
    /**
     * Audit time of the group last clicked. It is set before the dialog opens and is sent with a
     * remind request.
     */
    private String feeTime = "";
    private TeamFeeDialog teamFeeDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view, its bindings and the list listener are created once and reused on
        // later calls.
        if (view == null)
        {
            view = inflater.inflate(R.layout.all_no_pay_fee_fragment, container, false);

            ButterKnife.inject(this, view);

            notPayedList = new ArrayList<Pay>();

            mXUnCommitListView.setPullLoadEnable(true);
            mXUnCommitListView.setPullRefreshEnable(true);
            mXUnCommitListView.setXListViewListener(new XListView.IXListViewListener()
            {
                @Override
                public void onRefresh()
                {
                    // A refresh restarts at page 1, so dealData clears the list before adding the
                    // reply.
                    pageIndex = 1;
                    loadData();
                }

                @Override
                public void onLoadMore()
                {
                    // Load more requests whatever page setAdapter last advanced pageIndex to.
                    loadData();
                }
            });

        }
        // A reused view may still be attached to the previous container, and a view that already
        // has a parent cannot be added again, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null)
        {
            viewGroup.removeView(view);
        }
        return view;
    }

    private void setDialog(final PlayerAccount player)
    {
        // Each click builds a new dialog for the chosen player, and both buttons dismiss it before
        // sending their request.
        teamFeeDialog = new TeamFeeDialog(getActivity(), R.style.MyDialogStyle, new TeamFeeDialog.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.btn_confirm:
                        teamFeeDialog.dismiss();
                        confirmTeamFee(player);
                        break;
                    case R.id.btn_remind:
                        teamFeeDialog.dismiss();
                        remindTa(player);
                        break;
                }
            }
        }, player);
        displayDialog(teamFeeDialog);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume reloads from page 1, so the list reflects the server again when the
        // fragment returns.
        pageIndex = 1;
        loadData();
    }

    private void remindTa(PlayerAccount p)
    {
        RemindRequestBean bean = new RemindRequestBean();

        // The reminder carries the player's id and amount, the stored feeTime, and the team and
        // fee-change ids.
        bean.remindTa("remindpayteamfee", p.getPlayerId(), p.getChangeMoney(), feeTime, DataHelper.getTeamId(getActivity()), p.getFnTeamChangeId());
        HttpHelper.requestServer(getActivity(), remindHandler, bean, HomeIndexResponseBean.class);
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment; only what 16 is acted on.
     */
    Handler remindHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 16:
                    ToastUtils.showShort(getActivity(), "提醒成功！");
                    break;
            }
        }
    };

    private void confirmTeamFee(PlayerAccount p)
    {
        RemindRequestBean bean = new RemindRequestBean();

        bean.confirmFee(ServiceName.ConfirmPayedPlayer, p.getChangePlayerMapId(), DataHelper.getMemberId(getActivity()), p.getFnTeamChangeId(), DataHelper.getTeamId(getActivity()));
        HttpHelper.requestServer(getActivity(), confirmHandler, bean, HomeIndexResponseBean.class);
    }

    Handler confirmHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 16:
                    // After a successful confirm, the list is reloaded from page 1 so it matches
                    // the server state.
                    pageIndex = 1;
                    loadData();
                    break;
            }
        }
    };


    private void loadData()
    {
        ReqTeamFee req = new ReqTeamFee();

        ReqHeader header = new ReqHeader();
        TeamFee body = new TeamFee();

        header.setServicename("getteamfndetail");//接口名称

        /*设置包体参数*/

        body.setTeamId(DataHelper.getTeamId(getActivity()));//队伍Id

        // Paging values are sent as strings, and pageSize stays 10.
        body.setPageIndex(pageIndex + "");
        body.setPageSize(pageSize + "");

        req.setHeader(header);
        req.setBody(body);

        new RequestRev(getActivity(), mHandler).getTeamFeeList(req);
    }

    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // 10020 carries the parsed TeamFee in msg.obj; 0 (a failed request, whose message
                // RequestRev has shown) ends the pull.
                case 10020:
                    TeamFee data = (TeamFee) msg.obj;
                    dealData(data);
                    break;
                case 0:
                    mXUnCommitListView.stopRefresh();
                    mXUnCommitListView.stopLoadMore();
                    break;
            }
        }
    };

    private void dealData(TeamFee data)
    {
        // Only the first page resets the totals and the gathered list. parseInt throws
        // NumberFormatException if a count is not a decimal string.
        if (pageIndex == 1)
        {
            notPayedPageCount = Integer.parseInt(data.getNotPayedPageCount());
            payedPageCount = Integer.parseInt(data.getPayedPageCount());

            notPayedList.clear();
        }
        // Visibility follows the page just received: a non-empty page shows the list and the tip,
        // and an empty one shows the no-data panel instead.
        if (data.getNotPayedList().size() > 0)
        {
            notPayedList.addAll(data.getNotPayedList());
            mLlNoData.setVisibility(View.GONE);
            mXUnCommitListView.setVisibility(View.VISIBLE);
            mTvTip.setVisibility(View.VISIBLE);
        }
        else
        {
            mLlNoData.setVisibility(View.VISIBLE);
            mXUnCommitListView.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
        }
        setAdapter();
    }

    private void setAdapter()
    {
        if (notPayedList.size() > 0)
        {
            // The adapter is built once over notPayedList. Later pages only need
            // notifyDataSetChanged because the list is the same object.
            if (unCommitAdapter == null)
            {
                unCommitAdapter = new TeamFeeAdapter(getActivity(), notPayedList, new TeamFeeAdapter.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(View v, int tpos, int parentPos)
                    {
                        // tpos indexes a player inside the Pay group at parentPos, and that
                        // group's audit time is kept for a later reminder.
                        if (DataHelper.getUserRole(getActivity()).equals("1"))
                        {
                            final PlayerAccount p = notPayedList.get(parentPos).getPlayerList().get(tpos);
                            feeTime = notPayedList.get(parentPos).getAuditTime();
                            setDialog(p);
                        }
                    }
                }, false);
                mXUnCommitListView.setAdapter(unCommitAdapter);
            }
            else
            {
                unCommitAdapter.notifyDataSetChanged();
            }
        }
        // Example: with notPayedPageCount 3, page 1 moves pageIndex to 2 and keeps load-more on,
        // and page 2 moves it to 3. Page 3 then fails the test, leaving pageIndex at 3 and turning
        // load-more off.
        if (pageIndex < notPayedPageCount)
        {
            pageIndex += 1;
            mXUnCommitListView.setPullLoadEnable(true);
        }
        else
        {
            mXUnCommitListView.setPullLoadEnable(false);
        }
        // Both pull indicators are stopped whichever gesture started the load.
        mXUnCommitListView.stopRefresh();
        mXUnCommitListView.stopLoadMore();
        mXUnCommitListView.setRefreshTime("");
    }

}
