/*
 * Shows a team's per-player statistics, filtered by season and match type. loadData sends a config
 * request through RequestRev with mHandler. Message 111 reaches dealData, which stores the year
 * and type lists, takes the first entry of each and calls uploadData. Message 112 replaces
 * playerData, and dealPlayerData rebuilds two lists from it: the applied players for the
 * expandable list and all players for the grid. Grid clicks and the select-all and invert buttons
 * edit the apply flags in playerData in place, then rerun dealPlayerData. The bottom dialog maps
 * the chosen names back to ids and requests again.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.PlayerDataAdapter;
import com.ixrevik.adapter.PlayerDataGridViewAdapter;
import com.ixrevik.bean.Match;
import com.ixrevik.bean.Player;
import com.ixrevik.bean.PlayerData;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.Year;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.view.ExpendedListView;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 球员数据界面
 */
public class PlayerDataActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.ll_all_match)
	LinearLayout mAllMatch;		
	@InjectView(R.id.tv_playerData_year)
	TextView mTvYear;			
	@InjectView(R.id.ll_player_data_show)
	LinearLayout mAllPlayer;		
	@InjectView(R.id.iv_check)
	ImageView mIvCheck;			
	@InjectView(R.id.ll_check)
	LinearLayout mLinCheck;		
	@InjectView(R.id.iv_all_select)
	ImageView mAllSelect;		
	@InjectView(R.id.ll_all_select)
	LinearLayout mLlAllSelect;
	@InjectView(R.id.ll_not_select)
	LinearLayout mLlNotSelect;
	@InjectView(R.id.iv_not_select)
	ImageView mNotSelect;		
	@InjectView(R.id.myGriddView)
	MyGridView mMgView;			
	@InjectView(R.id.expendedListView)
	ExpendedListView mExpendView;
	@InjectView(R.id.iv_title_left)
	ImageView ivBack;
	@InjectView(R.id.tv_title_center)
	TextView tvTitle;
	
	/**
	 * Built once around the players list and afterwards only notified, so players must be cleared
	 * and refilled, never reassigned.
	 */
	private PlayerDataAdapter adapter;
	/**
	 * Same pattern as adapter, bound to gdPlayers.
	 */
	private PlayerDataGridViewAdapter playerAdapter;
	/**
	 * Replaced on every showDailog call; the sure and cancel buttons dismiss whichever dialog is
	 * current.
	 */
	private Dialog dialog;
	
	private boolean isCheck = false;   //控制球员显示隐藏变量参数
	/**
	 * Recomputed by dealPlayerData from the apply flags, and read by the select-all branch of
	 * onClick.
	 */
	private boolean isAllSelct = true;  //控制全部选择
	private boolean isNotSelect = false;  //控制不选
	
	private List<Year> years = new ArrayList<Year>();		//装后台传回的赛事年限数据
	private List<Match> matches = new ArrayList<Match>();   //装后台传回的赛事类型数据
	/**
	 * Holds only the players whose apply flag is 1, in server order.
	 */
	private List<Player> players = new ArrayList<Player>(); 
	private List<Player> gdPlayers = new ArrayList<Player>(); //存放GridView数据
	/**
	 * Overwritten with the first entry's id in dealData, and with the id matching yearName when
	 * the dialog is confirmed.
	 */
	private String yearId = "0";	//装dialog里选中的赛事年限ID
	private String typeId = "0";	//装dialog里选中的赛事类型ID
	/**
	 * Replaced whenever message 112 arrives; after that the grid clicks and the select buttons
	 * mutate its team user list directly.
	 */
	private PlayerData playerData = new PlayerData();   //从服务器段返回来的数据
	/**
	 * Used as the label text, as the key that preselects a picker row and as the key that looks up
	 * yearId. A name with no matching entry leaves the id unchanged.
	 */
	private String yearName = "全部年份";
	private String matchName = "全部比赛";

	/**
	 * Created with no looper argument while the activity is being constructed, so handleMessage
	 * runs on the UI thread and may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 111 feeds dealData, which reads year and type lists; 112 becomes the shared
			// playerData that later clicks edit.
			case 111: // 赛事年限与赛事类型
				PlayerData data = (PlayerData) msg.obj;
				dealData(data);
				break;
			case 112: // 处理获得的球员数据
				playerData = (PlayerData) msg.obj;
				dealPlayerData(playerData);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_data);
		// Must follow setContentView so the views exist; initListener and the grid listener below
		// dereference these fields.
		ButterKnife.inject(this);
		tvTitle.setText("球员数据");

		initListener();

		loadData();

		//给gridView设置item点击监听
		mMgView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the team user list directly; this works because gdPlayers is
				// copied from that list in the same order. A flag of 1 becomes 0, and any other
				// value becomes 1.
				if(playerData.getTeamUserData().get(position).getApply() == 1) {
					playerData.getTeamUserData().get(position).setApply(0);
				} else {
					playerData.getTeamUserData().get(position).setApply(1);
				}
				dealPlayerData(playerData);
			}
		});
	}
	/**
	 * 设置监听
	 */
	private void initListener() {
		mAllMatch.setOnClickListener(this);
		mAllPlayer.setOnClickListener(this);
		mLlAllSelect.setOnClickListener(this);
		mLlNotSelect.setOnClickListener(this);
		ivBack.setOnClickListener(this);
	}

	/**
	 *  
	 *加载第一次进入页面的数据
	 */
	private void loadData() {
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
		TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();

		header.setServicename("getteamdataconfig");
		body.setTeamId(DataHelper.getTeamId(PlayerDataActivity.this));
		bean.setHeader(header);
		bean.setBody(body);

		new RequestRev(PlayerDataActivity.this, mHandler).getYearData(bean);
	}

	/**
	 * 处理第一次加载的数据
	 */
	private void dealData(PlayerData data) {
		PlayerData playerData = data;
		// Only the first year entry is checked: an empty year list or an empty name there means
		// no data, and then no player request is sent and the lists stay empty.
		if (!data.getYearList().isEmpty() && !data.getYearList().get(0).getYearName().equals("")) {
			mTvYear.setText(yearName + "    " +  matchName);
			years.addAll(playerData.getYearList());
			matches.addAll(playerData.getTypeList());
			// Index 0 of the type list is read without a check, so a non-empty year list must come
			// with at least one type.
			yearId = data.getYearList().get(0).getYearId();
			typeId = data.getTypeList().get(0).getTypeId();
			
			uploadData(yearId, typeId);
		}
	}
	/**
	 * 根据用户选择上传数据到服务器获取赛事显示球员
	 */
	private void uploadData(String yuarId,String typeId) {
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		TeamIndexRequestBean.Header header = new TeamIndexRequestBean.Header();
		TeamIndexRequestBean.Body body = new TeamIndexRequestBean.Body();

		header.setServicename("getteamuserdatalist");
		body.setTeamId(DataHelper.getTeamId(PlayerDataActivity.this));
		body.setYearId(yuarId);
		body.setTypeId(typeId);
		bean.setHeader(header);
		bean.setBody(body);

		new RequestRev(PlayerDataActivity.this, mHandler).getPlayerInfoFromYear(bean);
	}
	/**
	 * 处理服务器端返回的球员数据
	 */
	private void dealPlayerData(PlayerData data) {
		// Cleared and refilled, not replaced, so the grid adapter's list reference stays valid.
		gdPlayers.clear();
		
		if(players.size() >0)
			players.clear();
		// Example: flags [1, 0, 1] leave players holding entries 0 and 2.
		for (int i = 0; i < data.getTeamUserData().size(); i++) {
			if(data.getTeamUserData().get(i).getApply() == 1) {
				players.add(data.getTeamUserData().get(i));
			}
		}	
		//判断全部选择要不要显示勾勾
		for (int i = 0; i < data.getTeamUserData().size(); i++) {
			if(data.getTeamUserData().get(i).getApply() == 0) {
				isAllSelct = false;
			break;
			} else {
				isAllSelct = true;
			}
		}
		// Being fully selected also clears the invert state and its icon.
		if(isAllSelct) {
			isNotSelect = false;
			mNotSelect.setImageResource(R.drawable.bg_checkbox_normal);
			mAllSelect.setImageResource(R.drawable.bg_checkbox_selected);
		} else {
			mAllSelect.setImageResource(R.drawable.bg_checkbox_normal);
		}
		
		if (adapter == null) {
			adapter = new PlayerDataAdapter(PlayerDataActivity.this, players);
			mExpendView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		gdPlayers.addAll(data.getTeamUserData());
		
		if(playerAdapter == null) {
			playerAdapter = new PlayerDataGridViewAdapter(PlayerDataActivity.this, gdPlayers);
			mMgView.setAdapter(playerAdapter);
		} else {
			playerAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_left:
			finish();
			break;
		case R.id.ll_all_select:
			// When all are already selected the flags are left alone and the views are only
			// redrawn.
			if(!isAllSelct) {
				mAllSelect.setImageResource(R.drawable.bg_checkbox_selected);
				for (int i = 0; i < playerData.getTeamUserData().size(); i++) {
					playerData.getTeamUserData().get(i).setApply(1);
				}				
			}
			dealPlayerData(playerData);
			break;
		case R.id.ll_not_select:
			// Toggles only the invert icon, then swaps each flag between 0 and 1; other values are
			// left alone.
			if(isNotSelect) {
				isNotSelect = false;
				mNotSelect.setImageResource(R.drawable.bg_checkbox_normal);
			} else {
				isNotSelect = true;
				mNotSelect.setImageResource(R.drawable.bg_checkbox_selected);
			}
			
			for (int i = 0; i < playerData.getTeamUserData().size(); i++) {
				if(playerData.getTeamUserData().get(i).getApply() == 0) {
					playerData.getTeamUserData().get(i).setApply(1);
				} else if(playerData.getTeamUserData().get(i).getApply() == 1) {
					playerData.getTeamUserData().get(i).setApply(0);
				}
				// Runs after each single flip, so the views are rebuilt once per player and reach
				// their final state on the last pass. With no players, nothing is redrawn.
				dealPlayerData(playerData);
			}
			break;
		case R.id.ll_all_match:
			showDailog();
			break;
		case R.id.ll_player_data_show:
			// isCheck flips the arrow and shows or hides both the select row and the grid
			// together.
			if(!isCheck) {
				isCheck = true;
				mIvCheck.setImageResource(R.mipmap.down);
				mLinCheck.setVisibility(View.VISIBLE);
				mMgView.setVisibility(View.VISIBLE);
			} else {
				isCheck = false;
				mIvCheck.setImageResource(R.mipmap.right);
				mLinCheck.setVisibility(View.GONE);
				mMgView.setVisibility(View.GONE);
			}
			break;
		}
	}
	/**
	 * 显示dialog 操作选择球员年限 球员赛事
	 */
	private void showDailog() {
		View view = LayoutInflater.from(PlayerDataActivity.this).inflate(
				R.layout.dialog_select_dateandtype, null);
		final TextView mTvCancel = (TextView)view.findViewById(R.id.tv_dialog_cancel);
		final TextView mTvSure = (TextView)view.findViewById(R.id.tv_dialog_sure);
		
		final PickView pickViewYear = (PickView) view.findViewById(R.id.year_pv);
		final PickView pickViewType = (PickView) view.findViewById(R.id.type_pv);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(PlayerDataActivity.this, android.R.style.Theme_Holo_Light_Dialog);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.mystyle);
        dialog.setCanceledOnTouchOutside(true);
        mTvCancel.setAlpha(0.85f);
        mTvSure.setAlpha(0.85f);
        dialog.show();
        
        List<String> list = new ArrayList<String>();
        List<String> list1 = new ArrayList<String>();
        for (int i = 0; i < years.size(); i++) {
        	list.add(years.get(i).getYearName());
		}
        for (int i = 0; i < matches.size(); i++) {
        	list1.add(matches.get(i).getTypeName());
        }
        
        pickViewYear.setData(list);
        // Preselects the row whose name equals the current yearName; with duplicate names the last
        // match wins.
        for (int i = 0; i < list.size(); i++) {
        	if(list.get(i).equals(yearName)) {
        		pickViewYear.setSelected(i);
        	}
		}
        pickViewType.setData(list1);
        for (int i = 0; i < list1.size(); i++) {
        	if(list1.get(i).equals(matchName)) {
        		pickViewType.setSelected(i);
        	}
        }
       
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();   
        WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();   
        // Dividing by 1 keeps the full screen width in pixels, so the dialog spans the screen.
        lp.width=dm.widthPixels/1;   
        dialog.getWindow().setAttributes(lp); 
        
        dialog.setContentView(view);
       
    	pickViewYear.setOnSelectListener(new PickView.onSelectListener() {
			
			@Override
			public void onSelect(String text) {
				// The name changes as soon as the picker moves, even if the dialog is then
				// cancelled. The next dialog preselects it, while the label keeps the old text.
				yearName = text;
			}
		});
    	pickViewType.setOnSelectListener(new PickView.onSelectListener() {
			
			@Override
			public void onSelect(String text) {
				matchName = text;
			}
		});
    	mTvSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Duplicate names resolve to the last matching id. The label uses two spaces here
				// but four in dealData.
				mTvYear.setText(yearName + "  " +  matchName);
				for (int i = 0; i < years.size(); i++) {
					if(yearName.equals(years.get(i).getYearName())) {
						yearId = years.get(i).getYearId();
					}
				}
				for (int i = 0; i < matches.size(); i++) {
					if(matchName.equals(matches.get(i).getTypeName())) {
						typeId = matches.get(i).getTypeId();
					}
				}
				uploadData(yearId,typeId);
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
