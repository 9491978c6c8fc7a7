/*
 * Searches teams by a typed keyword and lists the matches in pages, opening a team's detail on tap
 * and an invite screen from its button. Pressing the search view trims the input into content,
 * resets pageIndex to 1 and calls loadData, which sends a gethomecityteamlist request carrying
 * content and the page number; the reply reaches mHandler under code 16 and setAdapter merges it.
 * Refresh and load-more reuse the stored content, so they repeat the last search rather than
 * reading the text box.
 */
package com.ixrevik.newsamecity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.activity.team.InviteTeamActivity;
import com.ixrevik.activity.yuezhan.TeamDetailActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newsamecity.adapter.SameCityTeamAdapter;
import com.ixrevik.update.bean.SameCityAllTeamInfo;
import com.ixrevik.update.bean.SameCityAllTeamListInfo;
import com.ixrevik.update.main.fragment.NewHomePageFragment;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索球队
 */
public class SearchTeamActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.ll_back)
	LinearLayout mLlBack;
	@InjectView(R.id.et_context)
	EditText mEtContext;
	@InjectView(R.id.ll_new_message)
	LinearLayout mLlSearch;
	@InjectView(R.id.lv_listview)
	XListView mXlistView;
	@InjectView(R.id.ll_noData)
	LinearLayout mLlNoData;
	@InjectView(R.id.tv_result)
	TextView mTvResult;
	@InjectView(R.id.bt_invite_team)
	TextView mBtInviteTeam;

	private List<SameCityAllTeamInfo> mList;
	private SameCityTeamAdapter adapter;
	private List<SameCityAllTeamInfo> list;
	private int pageIndex = 1;
	/**
	 * Page total from the latest first-page reply; starts at 1 before any search.
	 */
	private int pageAccount = 1;
	/**
	 * Last submitted keyword; stays null until the search view is first pressed, so an earlier
	 * pull-to-refresh sends a null parameter.
	 */
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searh_team);
		ButterKnife.inject(this);
		init();
	}

	@SuppressWarnings("rawtypes")
	private void init() {
		mList = new ArrayList<SameCityAllTeamInfo>();
		list = new ArrayList<SameCityAllTeamInfo>();
		mLlBack.setOnClickListener(this);
		mBtInviteTeam.setOnClickListener(this);
		mLlSearch.setOnClickListener(this);
		mXlistView.setPullLoadEnable(true);
		mXlistView.setPullRefreshEnable(true);
		mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are offset by one: position 0 is ignored and position p opens the team at
				// mList index p-1.
				if (position == 0)
					return;
				else {
					Intent intent = new Intent();
					intent.setClass(SearchTeamActivity.this, TeamDetailActivity.class);
					intent.putExtra("teamId", mList.get(position - 1).getTeamId());
					startActivity(intent);
				}
			}
		});
		mXlistView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadData(false);
			}

			@Override
			public void onLoadMore() {
				loadData(false);
			}
		});
	}

	@SuppressWarnings("rawtypes")
	private void loadData(boolean isClose) {
		ReqTeamFee mReqTeamFee = new ReqTeamFee();
		TeamFee mTeamFee = new TeamFee();
		ReqHeader header = new ReqHeader();
		header.setServicename("gethomecityteamlist");
		mTeamFee.setTeamId(DataHelper.getTeamId(this));
		mTeamFee.setMemberId(DataHelper.getMemberId(this));
		// pageIndex is appended to an empty string, giving its decimal text, so 2 becomes "2".
		mTeamFee.setPageIndex(pageIndex + "");
		mTeamFee.setParameter(content);
		mReqTeamFee.setHeader(header);
		mReqTeamFee.setBody(mTeamFee);
		// The code 16 must match the handler case that parses the reply.
		new LoadDataUtils(this, mHandler, 16, isClose).requestData(mReqTeamFee);
	}

	@SuppressWarnings("rawtypes")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:// 球队列表
				Gson mGson = new Gson();
				SameCityAllTeamListInfo mTeamListInfo = mGson.fromJson(msg.obj.toString(), SameCityAllTeamListInfo.class);
				setAdapter(mTeamListInfo);
				break;
			case 1:
				mXlistView.stopRefresh();
				mXlistView.stopLoadMore();
				break;
			default:
				break;
			}
		};
	};

	private void setAdapter(SameCityAllTeamListInfo mTeamListInfo) {
		// A first-page reply replaces the list and page total, so a new search or refresh does not
		// mix in earlier results.
		if (pageIndex == 1) {
			pageAccount = mTeamListInfo.getPageCount();
			mList.clear();
		}

		mList.addAll(mTeamListInfo.getTeamList());


		// An empty result hides the list and result label and shows the no-data view; pageIndex
		// then stays where it was.
		if (mList.size() > 0) {
			mXlistView.setVisibility(View.VISIBLE);
			mLlNoData.setVisibility(View.GONE);
			mTvResult.setVisibility(View.VISIBLE);
			if (adapter == null) {
				adapter = new SameCityTeamAdapter(SearchTeamActivity.this, mList);
				mXlistView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			// With pageAccount 2, the page-1 reply moves pageIndex to 2 and keeps load-more on,
			// and the page-2 reply turns it off.
			if (pageIndex < pageAccount) {
				pageIndex = pageIndex + 1;
				mXlistView.setPullLoadEnable(true);
			} else {
				mXlistView.setPullLoadEnable(false);
			}
			mXlistView.stopRefresh();
			mXlistView.stopLoadMore();
			mXlistView.setRefreshTime("");
		} else {
			mXlistView.setVisibility(View.GONE);
			mLlNoData.setVisibility(View.VISIBLE);
			mTvResult.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_new_message:
			pageIndex = 1;
			// Reading the text here fixes the keyword for later refresh and load-more calls until
			// the next search press.
			content = mEtContext.getText().toString().trim();
			loadData(true);
			break;
		case R.id.bt_invite_team: {
			Intent in = new Intent();
			// The team and user names come from static fields of NewHomePageFragment, so they
			// carry whatever those fields last held.
			in.putExtra("teamName", NewHomePageFragment.teamName);
			in.putExtra("userName", NewHomePageFragment.userName);
			in.putExtra("isFromThirdFragment", 1);
			in.setClass(this, InviteTeamActivity.class);
			startActivity(in);
			break;
		}
		default:
			break;
		}
	}
}
