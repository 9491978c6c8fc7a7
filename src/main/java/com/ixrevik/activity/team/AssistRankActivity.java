/*
 * Shows the player assist ranking for the current team, filtered by a year and a match type, and
 * lets the user share it. On each onResume it asks RequestRev for the filter config. The reply
 * reaches mHandler, where dealYearData resolves the ids and requests the ranking. The ranking
 * reply's dealTeamData fills the list and in turn requests a share report, whose id completes
 * later share links. The chosen names live in fields kept between reloads and pickers, so the last
 * filter is applied again on each resume.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.AssistRankAdapter;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.PlayerAssist;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.ReqShareData;
import com.ixrevik.bean.ShareData;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.Year;
import com.ixrevik.dialog.ShareDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssistRankActivity extends BaseActivity implements View.OnClickListener,PlatformActionListener,Handler.Callback{
	/**
	 * 返回
	 */
	@InjectView(R.id.back)
	FrameLayout mFlBack;
	/**
	 * 年份和比赛类型选择
	 */
	@InjectView(R.id.ll_yearAndType)
	LinearLayout mLlYearAndType;
	/**
	 * 当前排名背景
	 */
	@InjectView(R.id.rl_bg)
	FrameLayout mFlBg;
	/**
	 * 当前排名
	 */
	@InjectView(R.id.tv_rank)
	TextView mTvRank;
	/**
	 * 选择的年份和比赛类型
	 */
	@InjectView(R.id.tvSelectYear)
	TextView mTvSelectYear;
	/**
	 * 列表内年份
	 */
	@InjectView(R.id.tvYear)
	TextView mTvYear;
	/**
	 * 列表内比赛类型
	 */
	@InjectView(R.id.matchType)
	TextView mTvMatchType;
	/**
	 * 列表条数
	 */
	@InjectView(R.id.tvDigit)
	TextView mTvDigit;
	/**
	 * 列表
	 */
	@InjectView(R.id.listview)
	ExpendedListView mListView;
	/**
	 * 分享
	 */
	@InjectView(R.id.btShare)
	Button mBtShare;
	@InjectView(R.id.llPic)
	LinearLayout mLLpic;

	//===========================数据定义===================================
	private AssistRankAdapter playerInfoDataAdapter;
	/**
	 * Filter ids and names sent with each request. The ids start as "0" and the names as the "all"
	 * labels. dealYearData looks the ids up from the names, defaulting to the first list entries,
	 * and the confirm button re-derives them from the picked names.
	 */
	private String yearId = "0";
	private String typeId = "0";
	private String yearName = "全部年份";
	private String matchName = "全部比赛";
	/**
	 * Filter options from the last config reply; showDailog builds its picker entries from them
	 * and the confirm button maps picked names back to ids through them.
	 */
	private List<Year> years;
	private List<Match> matches;
	/**
	 * Rows of the ranking list; dealTeamData refills this same list each time, and the adapter is
	 * built over it once.
	 */
	private List<Player> players;
	private Dialog dialog;
	private ShareDialog shareDialog;
	/**
	 * Passed by value to the ShareDialog constructor in initDialog, so later changes to this field
	 * do not reach the dialog already built.
	 */
	private boolean isShow = true;
	/**
	 * Taken from each ranking reply and used as the start of every share title.
	 */
	private String teamName;
	/**
	 * Share report id taken from message 10010; until that reply arrives it stays empty, so share
	 * links carry no id.
	 */
	private String id = "";
	//===========================数据定义===================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assist_rank);
		// Must follow setContentView so the bound views can be found, and precede initListener,
		// which uses those fields.
		ButterKnife.inject(this);
		// The lists exist before any request is sent in onResume, since the handler paths clear
		// and fill them.
		years = new ArrayList<Year>();
		matches = new ArrayList<Match>();
		players = new ArrayList<Player>();
		initListener();
		initDialog();
	}

	//-----------------------每次进入界面都去更新数据---------------------------------------
	@Override
	public void onResume(){
		super.onResume();
		// Runs on every return to the screen, so the config and ranking are fetched again using
		// the names kept from the last selection.
		loadYearAndType();
	}
	//-----------------------每次进入界面都去更新数据---------------------------------------

	//-----------------------初始化分享------------------------------
	private void initDialog(){
		// Built once and reused for each share click; the listener routes the clicked view id to
		// cancel or to one of the three share methods, and other ids are ignored.
		shareDialog = new ShareDialog(this, R.style.MyDialogStyleBottom,new ShareDialog.SharedListener(){

			@Override
			public void shared(View view) {
				switch (view.getId()){
					case R.id.cancel_exit:
						shareDialog.dismiss();
						break;
					case R.id.wechat:
						share_weChat();
						break;
					case R.id.wechat_circle:
						share_weChatCircle();
						break;
					case R.id.qqFriend:
						share_QQ();
						break;
				}
			}
		},isShow);
	}
	//-----------------------初始化分享------------------------------


	//-----------------------初始化监听---------------------------------------
	private void initListener() {
		mFlBack.setOnClickListener(this);
		mBtShare.setOnClickListener(this);
		mLlYearAndType.setOnClickListener(this);
	}
	//-----------------------初始化监听---------------------------------------

	//-----------------------数据请求---------------------------------------
	/**
	 * 数据请求------获取比赛类型和年份
	 */
	private void loadYearAndType(){
		// Asks for the team's year and match-type config; mHandler casts message 111 to PlayerData
		// and passes it to dealYearData.
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
		TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();
		header.setServicename("getteamdataconfig");
		body.setTeamId(DataHelper.getTeamId(this));
		bean.setHeader(header);
		bean.setBody(body);

		RequestRev requestRev = new RequestRev(this,mHandler);
		requestRev.getYearData(bean);

	}

	/**
	 * 处理比赛类型和年份请求的数据
	 * @param data
	 */
	private void dealYearData(PlayerData data){
		// An empty year list or a blank first year name means no usable config, so nothing is
		// reset or requested.
		if(!data.getYearList().isEmpty() && !data.getYearList().get(0).getYearName().equals("")){
			// Labels come from the stored names, not from the reply, so a previous choice stays
			// visible after a reload.
			mTvYear.setText(yearName);
			mTvMatchType.setText(matchName);
			mTvSelectYear.setText(yearName + "   " + matchName);
			// Clearing before addAll keeps repeated resumes from appending duplicate entries.
			years.clear();
			matches.clear();
			years.addAll(data.getYearList());
			matches.addAll(data.getTypeList());
			// The ids follow the stored yearName and matchName shown in the labels above. If a
			// name is not in the lists, the id of the first entry is used.
			yearId = data.getYearList().get(0).getYearId();
			typeId = data.getTypeList().get(0).getTypeId();
			// The loops do not break, so if a name occurs more than once the last match wins:
			// entries named A, B, B with ids 1, 2, 3 and yearName B give yearId 3.
			for(int i=0;i<years.size();i++){
				if(yearName.equals(years.get(i).getYearName())){
					yearId = years.get(i).getYearId();
				}
			}
			for(int i=0;i<matches.size();i++){
				if(matchName.equals(matches.get(i).getTypeName())){
					typeId = matches.get(i).getTypeId();
				}
			}
			//请求数据
			uploadListData(yearId,typeId);
		}
	}

	/**
	 * 处理数据请求返回的数据
	 * @param teamData
	 */
	private void dealTeamData(PlayerAssist teamData) {
		// The share report is requested first, with the filter currently held in yearId and
		// typeId, so its id follows the ranking being shown.
		getShareId();
		teamName = teamData.getPlayerAssistRank().getTeamName();
		// A rank of "0" hides the rank badge; any other string is shown as it is.
		if(teamData.getPlayerAssistRank().getCurrentPlayerRank().equals("0")){
			mFlBg.setVisibility(View.GONE);
		}else{
			mFlBg.setVisibility(View.VISIBLE);
			mTvRank.setText(teamData.getPlayerAssistRank().getCurrentPlayerRank());
		}
		// The count label is the size of the returned rank list, e.g. 12 players gives "12".
		mTvDigit.setText(teamData.getPlayerAssistRank().getPlayerAssistRankList().size() + "");
		players.clear();
		players.addAll(teamData.getPlayerAssistRank().getPlayerAssistRankList());
		// The adapter is created on the first reply only; later replies refill players and just
		// notify it, keeping the list view's adapter in place.
		if(playerInfoDataAdapter == null){
			playerInfoDataAdapter = new AssistRankAdapter(this, players);
			mListView.setAdapter(playerInfoDataAdapter);
		}else{
			playerInfoDataAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 数据请求：根据年份和比赛类型获取助攻排名
	 * @param yearId
	 * @param typeId
	 */
	private void uploadListData(String yearId, String typeId) {

		// Both callers pass the yearId and typeId fields. The body is a Year bean carrying team,
		// member, year and type ids; mHandler casts message 112 to PlayerAssist for dealTeamData.
		ReTypeTeamData bean = new ReTypeTeamData();
		Year year = new Year();
		ReqHeader header = new ReqHeader();

		header.setServicename("getplayerassistrank140");

		year.setTeamId(DataHelper.getTeamId(this));
		year.setMemberId(DataHelper.getMemberId(this));
		year.setYearId(yearId);
		year.setTypeId(typeId);


		bean.setHeader(header);
		bean.setBody(year);

		RequestRev requestRev = new RequestRev(this,mHandler);
		requestRev.getTeamAssistCount(bean);
	}
	/**
	 * 数据请求，获取分享id
	 */
	private void getShareId(){
		// Sends the same team, member, year and type ids as the ranking request; mHandler stores
		// the id from message 10010 in the id field used by the share links.
		ReqShareData bean = new ReqShareData();
		ShareData body = new ShareData();
		ReqHeader header = new ReqHeader();
		header.setServicename("generatereport140");
		body.setCategory("playerassistrank140");
		body.setMemberId(DataHelper.getMemberId(this));
		body.setTeamId(DataHelper.getTeamId(this));
		body.setTypeId(typeId);
		body.setYearId(yearId);

		bean.setHeader(header);
		bean.setBody(body);

		RequestRev requestRev = new RequestRev(this,mHandler);
		requestRev.getShareId(bean);
	}
	//-----------------------数据请求---------------------------------------

	//-----------------------监听事件---------------------------------------
	@Override
	public void onClick(View view) {
		// Ids other than these three are ignored.
		switch (view.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.ll_yearAndType:
				showDailog();
				break;
			case R.id.btShare:
				displayBottomDialog(shareDialog);
				break;
		}
	}

	//-----------------------监听事件---------------------------------------

	//-----------------------选择比赛类型和年份---------------------------------------
	/**
	 * 选择年份和比赛类型，并且请求数据
	 */
	private void showDailog(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.dialog_select_dateandtype, null);
		TextView mTvCancel;
		TextView mTvSure;
		PickView pickViewYear;
		PickView pickViewType;
		mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
		pickViewYear = (PickView) view.findViewById(R.id.year_pv);
		pickViewType = (PickView) view.findViewById(R.id.type_pv);

		// A new dialog is built on each tap and replaces the dialog field, so its pickers always
		// reflect the current years and matches lists.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.mystyle);
		// Touching outside closes it like Cancel, with no request sent.
		dialog.setCanceledOnTouchOutside(true);
		mTvCancel.setAlpha(0.85f);
		mTvSure.setAlpha(0.85f);
		dialog.show();

		//-------------------------------数据定义------------------------------
		List<String> list = new ArrayList<String>();
		List<String> list1 = new ArrayList<String>();
		// Picker entries are the display names, in the same order as the lists.
		for(int i = 0 ; i < years.size() ; i++){
			list.add(years.get(i).getYearName());
		}
		for(int i = 0 ; i < matches.size() ; i++){
			list1.add(matches.get(i).getTypeName());
		}
		//-------------------------------数据定义------------------------------

		//-------------------------------设置选择的内容-------------------------
		pickViewYear.setData(list);
		// Preselects the stored names; if a name is absent, setSelected is not called and the
		// picker keeps its own default.
		for(int i = 0 ; i < list.size(); i++){
			if(list.get(i).equals(yearName)){
				pickViewYear.setSelected(i);
			}
		}
		pickViewType.setData(list1);
		for(int i = 0 ; i < list1.size(); i++){
			if(list1.get(i).equals(matchName)){
				pickViewType.setSelected(i);
			}
		}
		//-------------------------------设置选择的内容-------------------------

		//宽度适配
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Dialog width is the screen width divided by 1.05 and truncated, e.g. 1080 px gives 1028
		// px.
		lp.width = (int) (dm.widthPixels / 1.05);
		dialog.getWindow().setAttributes(lp);
		dialog.setContentView(view);

		//-------------------------------选择框内容的监听------------------------------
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
		//-------------------------------选择框内容的监听------------------------------

		//-------------------------------点击事件--------------------------------------
		mTvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTvYear.setText(yearName + "  " +matchName);
				// Names map back to ids as in dealYearData, except that an unmatched name keeps
				// the previous id rather than falling back to the first entry.
				for(int i=0;i<years.size();i++){
					if(yearName.equals(years.get(i).getYearName())){
						yearId = years.get(i).getYearId();
					}
				}
				for(int i=0;i<matches.size();i++){
					if(matchName.equals(matches.get(i).getTypeName())){
						typeId = matches.get(i).getTypeId();
					}
				}
				mTvYear.setText(yearName);
				mTvMatchType.setText(matchName);
				mTvSelectYear.setText(yearName + "   " +matchName);
				// Labels change before the reply arrives; the list then reloads through message
				// 112.
				uploadListData(yearId, typeId);//数据请求
				dialog.dismiss();
			}
		});

		mTvCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//-------------------------------点击事件--------------------------------------
	}
	//-----------------------选择比赛类型和年份---------------------------------------

	//-----------------------分享---------------------------------------
	private void share_weChat() {
		// Sent as a web page card; the title joins team name, year name and match name with a
		// fixed suffix, and the link appends the share id.
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(teamName+yearName+matchName+"助攻排名");
		sp.setText("是何人，凌波微步穿行间，神来之笔亮绿荫？");
		sp.setImageUrl("http://images.example/default/logo_icon1.png");//图片
		sp.setUrl("http://share.example/share/TotalAssistRank/" + id);
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}

	private void share_weChatCircle() {
		// Same content as share_weChat, sent to the Moments platform.
		Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(teamName+yearName+matchName+"助攻排名");
		sp.setText("是何人，凌波微步穿行间，神来之笔亮绿荫？");
		sp.setImageUrl("http://images.example/default/logo_icon1.png");//图片
		sp.setUrl("http://share.example/share/TotalAssistRank/" + id);
		wechat.setPlatformActionListener(this);
		wechat.share(sp);
	}

	/**
	 * QQ gets no share type here and takes the link through setTitleUrl rather than setUrl.
	 */
	private void share_QQ() {
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(teamName+yearName+matchName+"助攻排名");
		sp.setText("是何人，凌波微步穿行间，神来之笔亮绿荫？");
		sp.setImageUrl("http://images.example/default/logo_icon1.png");//图片
		sp.setTitleUrl("http://share.example/share/TotalAssistRank/" + id);
		qq.setPlatformActionListener(this);
		qq.share(sp);
	}
	//-----------------------分享---------------------------------------

	//-----------------------handler消息处理---------------------------------------
	@Override
	public boolean handleMessage(Message message) {

		// Returns false for every message; replies to this screen's requests go to mHandler, which
		// is the handler given to each RequestRev.
		return false;
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		// Success, error and cancel all just close the share dialog, with no other feedback.
		shareDialog.dismiss();
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		shareDialog.dismiss();

	}

	@Override
	public void onCancel(Platform platform, int i) {
		shareDialog.dismiss();
	}

	/**
	 * Created when the activity is constructed, so it runs on that thread's looper; message codes
	 * other than the three below are ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 111:
					// msg.obj is cast without a check, so another object type under this code
					// would throw ClassCastException.
					PlayerData data = (PlayerData) msg.obj;
					dealYearData(data);
					break;
				case 112:
					PlayerAssist teamData = (PlayerAssist)msg.obj;
					dealTeamData(teamData);
					break;

				case 10010:
					ShareData sd = (ShareData)msg.obj;
					// Only the id is kept from the share reply; the next share link built picks it
					// up.
					id = sd.getId();
					break;

			}
		}

	};
	//-----------------------handler消息处理---------------------------------------
}
