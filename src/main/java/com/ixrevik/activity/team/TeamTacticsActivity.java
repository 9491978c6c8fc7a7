/*
 * Lists the team's tactics in a grid and opens either a tactic's detail page or the create page.
 * onResume calls loadData, which sends a "getmytactics" request through LoadDataUtils with what
 * code 10000. The handler parses the reply with Gson into MyTactics and passes it to dealData,
 * which shows the support count and refills the shared myTactics list. The adapter is built once
 * over that same list, so later loads change its contents in place and call notifyDataSetChanged.
 * An empty list hides the support row and the scroll view and shows the no-data layout.
 */
package com.ixrevik.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.MyTacticsAdapter;
import com.ixrevik.bean.MyTactics;
import com.ixrevik.bean.Tactics;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.network.LoadDataUtils;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

//战术列表
public class TeamTacticsActivity extends BaseActivity implements View.OnClickListener{
	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.tv_tittle)
	TextView mTvTitle;
	@InjectView(R.id.gv_tactics)
	MyGridView mGvTactics;
	@InjectView(R.id.btn_new_create)
	Button mBtnNewCreate;
	@InjectView(R.id.btn_new_create_no_data)
	TextView mBtnNoDataCreate;
	@InjectView(R.id.tv_support_number)
	TextView mTvSupportNum;
	@InjectView(R.id.ll_zan)
	LinearLayout mLlZan;
	@InjectView(R.id.no_data)
	LinearLayout mLlNoData;
	@InjectView(R.id.scrollView)
	ScrollView mScView;
	private MyTacticsAdapter adapter;
	/**
	 * Created once in onCreate and handed to the adapter. setMyTacticeAdapter only clears and
	 * refills it, so grid positions index straight into it.
	 */
	private List<Tactics> myTactics;
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10000:
				Object o =  msg.obj;
				Gson gson = new Gson();
				// The reply's toString() is treated as JSON text for MyTactics.
				MyTactics data = gson.fromJson(o.toString(), MyTactics.class);
				dealData(data);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_tactics);
		ButterKnife.inject(this);
		myTactics = new ArrayList<Tactics>();
		initTitle();
		
		mGvTactics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position is an index into myTactics, which is the list the grid's adapter was
				// given.
				intent.putExtra("tacticId", myTactics.get(position).getTacticId());
				intent.setClass(TeamTacticsActivity.this, MyTacticsDetailActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 标题栏初始化
	 */
	private void initTitle() {
		mTvTitle.setText("战术阵型");
		mFlBack.setOnClickListener(this);
		mBtnNewCreate.setOnClickListener(this);
		mBtnNoDataCreate.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}
	
	private void loadData(){
		TeamIndexRequestBean bean=new TeamIndexRequestBean();
		bean.getMyTactics("getmytactics",DataHelper.getTeamId(this),DataHelper.getMemberId(this));
		// The what code 10000 matches the only case the handler acts on.
		new LoadDataUtils(TeamTacticsActivity.this, mHandler, 10000, true).requestData(bean);
	}
	
	private void dealData(MyTactics data){
		if (data.getSupportCount() != null) {
			// Removes every ".0" from the count, so "12.0" shows as "12". If the count is null,
			// the earlier text stays.
			mTvSupportNum.setText(data.getSupportCount().replace(".0", ""));
		}
		
		setMyTacticeAdapter(data.getMyTactics());
	}
	
	private void setMyTacticeAdapter(List<Tactics> list){
		// Clearing and refilling the same list, rather than assigning a new one, keeps the adapter
		// and the item click handler on current data.
		myTactics.clear();
		myTactics.addAll(list);
		if (myTactics.size()>0) {
			mLlZan.setVisibility(View.VISIBLE);
			mLlNoData.setVisibility(View.GONE);
			mScView.setVisibility(View.VISIBLE);
			// The adapter is created on the first non-empty load; later loads only notify it of
			// the refilled list.
			if (adapter==null) {
			//使用自定义的适配器
				adapter=new MyTacticsAdapter(TeamTacticsActivity.this, myTactics);
				mGvTactics.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		}else{
			// An empty list keeps the old adapter, and the no-data layout is shown in place of the
			// grid area.
			mLlZan.setVisibility(View.GONE);
			mLlNoData.setVisibility(View.VISIBLE);
			mScView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back://返回
			finish();
			break;
		case R.id.btn_new_create_no_data://新建战术
			// Both create controls open NewCreateTacticsActivity; on return, onResume reloads the
			// list, so a newly created tactic shows up.
			intent = new Intent();
			intent.setClass(this, NewCreateTacticsActivity.class);
			startActivity(intent);
			break;	
		case R.id.btn_new_create://新建战术
			intent = new Intent();
			intent.setClass(this, NewCreateTacticsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
