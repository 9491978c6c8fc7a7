/*
 * Shows the team member's message list, reloading it from the server on every resume and on
 * pull-to-refresh. The list request's reply arrives on mHandler as code 10012, and dealData then
 * fills mList and either shows the list or the empty placeholder. A tap opens a screen chosen by
 * the message's redirect id or URL. A long press stores the message id and opens a confirm dialog.
 * Confirming sends a delete request whose reply arrives on delHandler as code 16, which triggers a
 * reload.
 */
package com.ixrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.finance.TeamAccountFeeDetailActivity;
import com.ixrevik.activity.match.LookInvitationActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.WriteInviteActivity;
import com.ixrevik.adapter.NewMessageAdapter;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.bean.IntentsBean;
import com.ixrevik.bean.Msg;
import com.ixrevik.bean.MsgIntentBean;
import com.ixrevik.bean.MsgList;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqMsg;
import com.ixrevik.dialog.ChooseDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.update.home.CreateMatchActivity;
import com.ixrevik.update.home.TeamPlayerManagerActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.HttpHelper;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;
import com.ixrevik.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.tv_tittle)
	TextView mTvTittle;

	@InjectView(R.id.xlistView)
	XListView mXlistView;
	@InjectView(R.id.ll_no_message)
	LinearLayout mLlNoMsg;
 
	/**
	 * One list instance, handed to the adapter and indexed by the click handlers, so it is
	 * refilled in place and never replaced.
	 */
	private List<MsgList> mList; 
	
	private NewMessageAdapter adapter; 
	private ChooseDialog chooseDialog; 
	private String teamId;
	private String memberId; 
	/**
	 * Set by a long press and read later by deleteMessage when the dialog is confirmed.
	 */
	private  String messageId; 
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10012:
				final Msg bean = (Msg) msg.obj;
				// Only "1" counts as a valid reply; any other value shows a load-failure toast and
				// leaves the list as it was.
				if (bean.getIsValid().equals("1")) {
					dealData(bean);
				} else {
					ToastUtil.show(NewMessageActivity.this, "数据加载失败！");
				}
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message);
		ButterKnife.inject(this);
		mTvTittle.setText("消息中心");
		// Created before the first load because onResume runs after onCreate and both handlers
		// index into it.
		mList = new ArrayList<MsgList>(); 
		initChooseDialog(); 
		initListener(); 
		// These cached ids are used only by insertReadMsgTime; loadData reads them again from
		// DataHelper.
		teamId = DataHelper.getTeamId(this); 
		memberId = DataHelper.getMemberId(this);
		
		// Only pull-to-refresh is enabled, so the load-more callback below is left empty.
		mXlistView.setPullRefreshEnable(true);
		mXlistView.setPullLoadEnable(false);
		mXlistView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(
					AdapterView<?> parent, View itemView,
					int pos, long id) {
				// Position 0 is the list header; returning false leaves a long press on it
				// unhandled.
				if (pos < 1) {
					return false;
				}
				// messageId is assigned in this same call, before the user can press confirm in
				// the dialog.
				displayDialog(chooseDialog); 
				// positions are shifted by one for the list header
				messageId = mList.get(pos-1).getId(); 
				return true;
			}
		});
		mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(android.widget.AdapterView<?> parent,
					View itemView, int pos, long id) {
				if (pos < 1) {
					return;
				}
				MsgList bean = mList.get(pos-1); 
				Intent intent = new Intent();
				if(bean.getRedirectId().equals("matchDetail")){
					intent.setClass(NewMessageActivity.this, NewMatchDetailActivity.class); 
					intent.putExtra("matchID", bean.getMatchId()); 
				}else if(bean.getRedirectId().equals("matchSignup")){
					intent.setClass(NewMessageActivity.this, NewMatchSignUpActivity.class); 
					intent.putExtra("matchID", bean.getMatchId()); 
				}else if(bean.getRedirectId().equals("createMatch")){
					intent.setClass(NewMessageActivity.this, CreateMatchActivity.class); 
					intent.putExtra("tag", "createMatch"); 
				}else if(bean.getRedirectId().equals("playerList")){
					intent.setClass(NewMessageActivity.this, TeamPlayerManagerActivity.class); 
				}else if(bean.getRedirectId().equals("unConfirmMatchDetail")){
					intent.setClass(NewMessageActivity.this, MatchUnConfirmActivity.class); 
					intent.putExtra("matchID", bean.getMatchId()); 
				}else if(bean.getRedirectUrl().contains("http://")){
					intent.setClass(NewMessageActivity.this, NewGuideActivity.class); 
					intent.putExtra("title", bean.getTitle()); 
					intent.putExtra("url",bean.getRedirectUrl()); 
				}else if(bean.getRedirectId().equals("LookInvitionActivity")){
					intent.setClass(NewMessageActivity.this, LookInvitationActivity.class); 
				}else if(bean.getRedirectId().equals("WriteInviteActivity")){
					intent.setClass(NewMessageActivity.this, WriteInviteActivity.class); 
					
					// redirectParam holds JSON parsed into IntentsBean, and each key and value
					// pair is copied into the intent as a string extra.
					Gson gson = new Gson();
					String json = bean.getRedirectParam();
					IntentsBean intentsBean = gson.fromJson(json, IntentsBean.class);
					MsgIntentBean msgIntentBean = null;
					for(int i = 0; i < intentsBean.getIntents().size(); i++) {
						msgIntentBean = intentsBean.getIntents().get(i);
						intent.putExtra(msgIntentBean.getKey(), msgIntentBean.getValue());
					}
				}else if (bean.getRedirectId().equals("fnRecordDetail")) {
					intent.setClass(NewMessageActivity.this, TeamAccountFeeDetailActivity.class);
					Gson gson = new Gson();
					String json = bean.getRedirectParam();
					IntentsBean intentsBean = gson.fromJson(json, IntentsBean.class);
					MsgIntentBean msgIntentBean = null;
					for(int i = 0; i < intentsBean.getIntents().size(); i++) {
						msgIntentBean = intentsBean.getIntents().get(i);
						// The "type" key is sent as an int, for example value "2" becomes int
						// extra 2, and a non-numeric value makes parseInt throw.
						if(msgIntentBean.getKey().equals("type"))
							intent.putExtra(msgIntentBean.getKey(), Integer.parseInt(msgIntentBean.getValue()));
						else
							intent.putExtra(msgIntentBean.getKey(), msgIntentBean.getValue());
					}
				}
				// If no branch matched, the intent has no target class and nothing is started.
				if (intent.getComponent() == null) {
					return;
				}
				NewMessageActivity.this.startActivity(intent); 
			}
		});
		mXlistView.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				// A refresh reloads the whole list, as there is no paging.
				loadData();
			}
			
			@Override
			public void onLoadMore() {
				
			}
		});
		// Runs once for each creation of the activity, using the ids cached above.
		insertReadMsgTime(); 
	} 
	private void insertReadMsgTime(){
		HomeIndexRequestBean insert = new HomeIndexRequestBean(); 
		insert.initData("insertReadMsgTime", teamId, memberId);
		HttpHelper.getDevice(NewMessageActivity.this, insert); 
	}
 
	/**
	 * 初始化选择框
	 */
	private void initChooseDialog() {
		// Built once and reused for every long press; confirm deletes the selected message, then
		// dismisses the dialog.
		chooseDialog = new ChooseDialog(NewMessageActivity.this,
				R.style.MyDialogStyle, new ChooseDialog.ChooseListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.cancel_exit:
							chooseDialog.dismiss();
							break;
						case R.id.sure_exit:
							deleteMessage(); 
							chooseDialog.dismiss();
							break;
						}
					}
				}, "确定删除吗？");
	}
	@Override
	public void onResume() {
		super.onResume(); 
		// Reloading here refreshes the list on first display and after returning from any screen
		// opened by a tap.
		loadData();
	}
	/**
	 * The request names the service "getmsglist210" in its header and carries team and member ids
	 * in its body; RequestRev delivers the reply to mHandler.
	 */
	private void loadData() {
		ReqMsg bean = new ReqMsg();
		ReqHeader header = new ReqHeader();
		Msg body = new Msg();

		header.setServicename("getmsglist210");
		body.setTeamId(DataHelper.getTeamId(this));
		body.setMemberId(DataHelper.getMemberId(this));

		bean.setHeader(header);
		bean.setBody(body);

		new RequestRev(this, mHandler).getMsgList(bean);
	}
	/**
	 * Reacts only to code 16, taken as a successful delete, then reloads so the removed message
	 * disappears.
	 */
	Handler delHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 16:
				ToastUtils.showShort(NewMessageActivity.this, "删除成功");
				loadData(); 
				break;
			}
		};
	};
	/**
	 * 删除消息
	 */
	private void deleteMessage(){
		// Sends the id saved by the most recent long press.
		HomeIndexRequestBean delBean = new HomeIndexRequestBean(); 
		delBean.delMessage("deletemymessage",messageId);
		HttpHelper.requestServer(this, delHandler, delBean, HomeIndexResponseBean.class);
	}
	/**
	 * 处理数据
	 * @param data
	 */
	private void dealData(Msg data){
		// Cleared first so the old messages are gone even when the new reply is empty.
		mList.clear(); 
		if(data.getMsgList().size() > 0){
			mList.addAll(data.getMsgList());
			mLlNoMsg.setVisibility(View.GONE); 
			mXlistView.setVisibility(View.VISIBLE); 
			// The adapter is created on the first non-empty reply and later only notified, since
			// it shares mList.
			if(adapter == null){ 
				adapter = new NewMessageAdapter(this, mList); 
				mXlistView.setAdapter(adapter); 
			}else{
				adapter.notifyDataSetChanged(); 
			}
			
			// Ends the pull-refresh indicator and sets the refresh time label to an empty string.
			mXlistView.stopRefresh();
			mXlistView.setRefreshTime("");
			
		}else{
			// An empty reply hides the list and shows the no-message placeholder instead.
			mXlistView.setVisibility(View.GONE); 
			mLlNoMsg.setVisibility(View.VISIBLE); 
		}
		
	}
	private void initListener(){
		mFlBack.setOnClickListener(this); 
	}
	@Override
	public void onClick(View v) {
		// Only the back button is registered, and it closes the activity.
		switch(v.getId()){
		case R.id.back:
			this.finish(); 
			break; 
		}
	}

}
