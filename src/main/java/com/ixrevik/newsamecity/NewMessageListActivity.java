/*
 * Shows a paged list of chat contacts and opens a chat screen for the tapped one. loadData sends a
 * getchatuserlist request for the current pageIndex through LoadDataUtils, whose replies arrive on
 * mHandler; a code-16 reply is parsed from JSON and merged by setAdapterData, which also advances
 * pageIndex. onResume and pull-to-refresh reset pageIndex to 1, while load-more reuses whatever
 * value the last reply left.
 */
package com.ixrevik.newsamecity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.TeamFee;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.newsamecity.adapter.NewMsgAdapter;
import com.ixrevik.update.bean.SameCityAllTeamListInfo;
import com.ixrevik.update.bean.SameCityAllTeamMsgInfo;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表
 */
public class NewMessageListActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.lv_list_view)
	XListView mLvListView;
	private NewMsgAdapter adapter;
	private List<SameCityAllTeamMsgInfo> mList;
	/**
	 * Next page to request; starts at 1 and only setAdapterData moves it forward.
	 */
	private int pageIndex = 1;
	/**
	 * Total pages reported by the latest first-page reply; 0 until one arrives.
	 */
	private int pageCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message_list);
		// Views must be bound before init registers listeners on them, or those fields are still
		// null.
		ButterKnife.inject(this);
		init();
	}

	/**
	 * Every resume reloads with the blocking indicator from page 1, so returning after paging
	 * starts a fresh list.
	 */
	@Override
	public void onResume() {
		super.onResume();
		pageIndex = 1;
		loadData(true);
	}

	@SuppressWarnings("rawtypes")
	private void loadData(boolean isBlock) {
		ReqTeamFee mReqTeamFee = new ReqTeamFee();
		TeamFee mTeamFee = new TeamFee();
		ReqHeader mReqHeader = new ReqHeader();
		mReqHeader.setServicename("getchatuserlist");
		mTeamFee.setTeamId(DataHelper.getTeamId(this));
		mTeamFee.setMemberId(DataHelper.getMemberId(this));
		mTeamFee.setPageIndex(String.valueOf(pageIndex));
		mReqTeamFee.setHeader(mReqHeader);
		mReqTeamFee.setBody(mTeamFee);

		// The 16 here is the what code the handler matches to parse the reply, so the two must
		// change together.
		new LoadDataUtils(this, mHandler, 16, isBlock).requestData(mReqTeamFee);
	}

	@SuppressWarnings("rawtypes")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				Gson mGson = new Gson();
				SameCityAllTeamListInfo mTeamListInfo = mGson.fromJson(msg.obj.toString(), SameCityAllTeamListInfo.class);
				setAdapterData(mTeamListInfo);
				break;
			// Code 1 only ends the refresh and load-more animations, leaving the list and
			// pageIndex as they were.
			case 1:
				mLvListView.stopRefresh();
				mLvListView.stopLoadMore();
				break;
			default:
				break;
			}
		};
	};

	private void init() {
		mList = new ArrayList<SameCityAllTeamMsgInfo>();
		mFlBack.setOnClickListener(this);
		mLvListView.setPullLoadEnable(true);
		mLvListView.setPullRefreshEnable(true);
		mLvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are offset by one, so position 0 is ignored and position p reads mList
				// entry p-1; for example, position 3 opens the chat with the third contact.
				if (position == 0)
					return;
				else {
					Intent intent = new Intent(NewMessageListActivity.this, ChatActivity.class);
					intent.putExtra("toTeamId2", mList.get(position - 1).getTeamId2());
					intent.putExtra("toUserId", mList.get(position - 1).getUserId());
					intent.putExtra("playerName", mList.get(position - 1).getPlayerName());
					startActivity(intent);
				}

			}
		});

		mLvListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				pageIndex = 1;
				loadData(false);
			}

			@Override
			public void onLoadMore() {
				// Does not touch pageIndex: it relies on setAdapterData having already moved it to
				// the next unread page.
				loadData(false);
			}
		});
	}

	/**
	 * 初始化Adapter
	 * 
	 * @param mInfo
	 */
	private void setAdapterData(SameCityAllTeamListInfo mInfo) {

		// Only the first page resets state, taking the page total from this reply and emptying the
		// list so a refresh does not duplicate rows.
		if (pageIndex == 1) {

			pageCount = mInfo.getPageCount();
			mList.clear();
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}

		mLvListView.stopRefresh();
		mLvListView.stopLoadMore();

		// A null message list adds nothing.
		if (mInfo.getMsgList() == null)
			return;

		mList.addAll(mInfo.getMsgList());

		// When the combined list is empty no adapter is set.
		if (mList.size() > 0) {

			if (adapter == null) {
				adapter = new NewMsgAdapter(NewMessageListActivity.this, mList);
				mLvListView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}

			// With pageCount 3, replies for pages 1 and 2 advance pageIndex to 2 and 3, and the
			// page-3 reply turns load-more off.
			if (pageIndex < pageCount) {

				pageIndex = pageIndex + 1;
				mLvListView.setPullLoadEnable(true);
			} else {
				mLvListView.setPullLoadEnable(false);
			}

			mLvListView.stopRefresh();
			mLvListView.stopLoadMore();
			mLvListView.setRefreshTime("");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// MainActivity is started with this activity's own intent, retargeted by setClass,
			// only when its static indexActivityStart flag is false.
			if (!MainActivity.indexActivityStart) {
				startActivity(getIntent().setClass(NewMessageListActivity.this, MainActivity.class));
			}
			finish();
			break;

		default:
			break;
		}
	}
}
