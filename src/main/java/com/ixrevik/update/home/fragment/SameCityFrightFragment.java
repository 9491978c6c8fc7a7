/*
 * Shows a paged list of match invitations requested under "getmatchinvitationlist", which two tabs
 * sort by `sortBy` 1 or 2, and writes the team's own score into a static text view on
 * `SameCityActivity`. `onCreateView` inflates once, binds the views, hooks up the tab clicks and
 * list listeners, and sends the first request. A tab click resets to page 1 with a new sort and
 * reloads. Replies arrive on `requestHandler`, which passes them to `dealData` to replace or
 * extend `list` and decide whether more pages remain. The listeners, the request builder and the
 * handler all share `pageindex`, `sortBy` and `list`.
 */
package com.ixrevik.update.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.fragment.BaseFragment;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.bean.TacticsInfo;
import com.ixrevik.update.bean.TacticsListInfo;
import com.ixrevik.update.home.SameCityActivity;
import com.ixrevik.update.home.adapter.SameCityFightAdapter;
import com.ixrevik.update.srevice.RequestService;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/*
 * @descrption 约战
 */
public class SameCityFrightFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.ll_collection_new)
    LinearLayout mLlNewCol;
    @InjectView(R.id.tv_collection_new)
    TextView mTvNewCol;
    @InjectView(R.id.iv_collection_new)
    ImageView mIvNewCol;
    @InjectView(R.id.line1)
    View mVNewLine;
    @InjectView(R.id.ll_collection_power)
    LinearLayout mLlPowerCol;
    @InjectView(R.id.tv_collection_power)
    TextView mTvPowerCol;
    @InjectView(R.id.iv_collection_power)
    ImageView mIvPowerCol;
    @InjectView(R.id.line2)
    View mVPowerLine;
    @InjectView(R.id.ll_noData)
    LinearLayout mLlNoData;
    @InjectView(R.id.listView)
    XListView mXlistView;
    private View view;
    private DialogView progressDialog;
    /**
     * The next page to request. It is reset to 1 by refresh and by tab clicks.
     */
    private int pageindex = 1;
    private int pagesize = 10;
    /**
     * Holds the page count the server reported with page 1; it is 0 until then.
     */
    private int nowPage = 0;
    /**
     * The adapter holds this same list, so it is cleared and filled in place rather than replaced.
     */
    private List<TacticsInfo> list = new ArrayList<>();
    private SameCityFightAdapter adapter;
    /**
     * The sort key sent with every request; 1 is the first tab and 2 the second.
     */
    private int sortBy = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached so returning to the fragment neither inflates it again nor reloads
        // the data.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_samecity__fright, container, false);
            ButterKnife.inject(this, view);
            setListenrer();
            pageindex = 1;
            initDialog("数据加载中...");
            loadData(true);
            mXlistView.setPullRefreshEnable(true);
            // Load-more starts off and is only turned on by `dealData` after a full page that is
            // not the last.
            mXlistView.setPullLoadEnable(false);
            mXlistView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    pageindex = 1;
                    loadData(false);
                }

                @Override
                public void onLoadMore() {
                    loadData(false);
                }
            });
        }
        // A cached view may still belong to its old container, and Android will not add a view
        // that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData(boolean b) {
        ReqTeamFee bean = new ReqTeamFee();
        TeamFee body = new TeamFee();
        ReqHeader header = new ReqHeader();
        body.setTeamId(DataHelper.getTeamId(getActivity()));
        body.setPageIndex(pageindex + "");
        body.setPageSize(pagesize + "");
        body.setSortBy(sortBy + "");
        header.setServicename("getmatchinvitationlist");
        bean.setHeader(header);
        bean.setBody(body);
        // 10000 is the `msg.what` the handler treats as success.
        new RequestService(getActivity(), requestHandler, "getSameCityFrighting").getSameCityFrighting(bean, 10000);
    }

    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10000:
                    progressDialog.dismiss();
                    TacticsListInfo tacticsListInfo = (TacticsListInfo) msg.obj;
                    dealData(tacticsListInfo);
                    break;
                // A failure leaves `list` and `pageindex` untouched, so a retry asks for the same
                // page.
                case 1://failed
                    progressDialog.dismiss();
                    mXlistView.stopRefresh();
                    mXlistView.stopLoadMore();
                    mXlistView.setRefreshTime("");
                    break;
            }
        }
    };

    /**
     * Example with `pagesize` 10 and a page count of 3: page 1 with 10 items enables load-more and
     * sets `pageindex` to 2; page 3 with 10 items stops because `3 >= 3`. The literal 10 below
     * matches `pagesize`.
     */
    private void dealData(TacticsListInfo data) {
        if (pageindex == 1) {
            nowPage = data.getPageCount();
            list.clear();
        }
        // The score is updated on every successful reply, including one with an empty list.
        SameCityActivity.mTvTeamPower.setText(data.getMyScore() + "");
        list.addAll(data.getList());
        if (list.size() > 0) {
            mXlistView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
            if (adapter == null) {
                // The adapter's click callback reports a position that indexes `list` directly,
                // with no offset.
                adapter = new SameCityFightAdapter(getActivity(), list, new SameCityFightAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.rl_team_information://球队详情
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), TeamDetailActivity.class);
                                intent.putExtra("teamId", list.get(position).getTeamId());
                                startActivity(intent);
                                break;
                        }
                    }
                }, false);
                mXlistView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A page shorter than 10 is treated as the last page, whatever nowPage says. A full
            // page is also treated as the last page once pageindex has reached nowPage.
            if (data.getList().size() < 10 || pageindex >= nowPage) {
                mXlistView.setPullLoadEnable(false);
            } else {
                mXlistView.setPullLoadEnable(true);
                if (pageindex < nowPage) {
                    pageindex++;
                }
            }
            mXlistView.stopRefresh();
            mXlistView.stopLoadMore();
            mXlistView.setRefreshTime("");
        } else {
            mXlistView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setListenrer() {
        mLlNewCol.setOnClickListener(this);
        mLlPowerCol.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collection_new:
                // Going back to page 1 makes `dealData` clear `list` and read the page count again
                // for the new sort.
                pageindex = 1;
                sortBy = 1;
                // Resetting both tabs before highlighting one leaves only the tapped tab marked.
                setDefaultColor();
                setClickedColor(mTvNewCol, mIvNewCol, mVNewLine);
                loadData(true);

                break;
            case R.id.ll_collection_power:
                pageindex = 1;
                sortBy = 2;
                setDefaultColor();
                setClickedColor(mTvPowerCol, mIvPowerCol, mVPowerLine);
                loadData(true);
                break;
        }
    }

    /**
     * Both labels, arrows and underlines are set to their unselected look. The underlines use
     * INVISIBLE, so they keep their space in the layout.
     */
    private void setDefaultColor() {
        mTvNewCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvNewCol.setImageResource(R.mipmap.collection_down_normal);
        mTvPowerCol.setTextColor(getResources().getColor(R.color.black_overlay));
        mIvPowerCol.setImageResource(R.mipmap.collection_down_normal);
        mVNewLine.setVisibility(View.INVISIBLE);
        mVPowerLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks a single tab as selected with the header colour, the selected arrow and a visible
     * underline.
     */
    private void setClickedColor(TextView tv, ImageView iv, View view) {
        tv.setTextColor(getResources().getColor(R.color.header));
        iv.setImageResource(R.mipmap.collection_down_selected);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Shown only for the first load. The handler dismisses it after either outcome, and a touch
     * outside closes it without stopping the request.
     */
    private void initDialog(String mssage) {
        progressDialog = new DialogView(getActivity());
        progressDialog.show();
        progressDialog.setMessage(mssage);
        progressDialog.setCanceledOnTouchOutside(true);
    }
}
