/*
 * Shows one team's finances: the team logo and name, the current total, this year's income and
 * spending, and the list of fund changes. Each time the screen resumes, loadData asks the server
 * for the team's finance detail, using the team id from the launching Intent. The reply comes back
 * through handler as message 112, and dealData then fills the views. dealData also keeps the team
 * account of type "1", which the history and edit clicks pass on. The list holds the same records
 * the adapter shows, so a row's position picks its change record.
 */
package com.ixrevik.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.adapter.TeamFinanceAdapter;
import com.ixrevik.bean.Change;
import com.ixrevik.bean.FianceReqData;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.RspTeamFinanceBody;
import com.ixrevik.bean.TeamData;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.ExpendedListView;

import java.util.ArrayList;
import java.util.List;

public class TeamFinanceActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.tv_teamFiance_teamName)
	TextView mTvTeamName;
	@InjectView(R.id.iv_teamFinance_teamPic)
	CircularImage mIvTeamPic;
	@InjectView(R.id.tv_teamFiance_account)
	TextView mTvIncome;
	@InjectView(R.id.tv_noData)
	TextView mTvNoData;
	@InjectView(R.id.tv_teamFiance_consume)
	TextView mTvConsume;
	@InjectView(R.id.tv_teamFiance_money)
	TextView mTvMoney;
	@InjectView(R.id.tv_teamFiance_history)
	TextView mTvHistory;
	@InjectView(R.id.button)
	Button mBtFinace;
	@InjectView(R.id.ll_editAccount)
	LinearLayout mLlEtAccount;
	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.expendListView)
	ExpendedListView mExpendListView;
	private String fnTeamId;
	private List<Change> list;
	private TeamFinanceAdapter adapter;
	private String fnaccountid;
	private Change account, accountChange;
	/**
	 * Runs on the main thread, where the activity is built, so dealData can touch views directly.
	 * Message codes other than 112 are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 112:
				RspTeamFinanceBody data = (RspTeamFinanceBody) msg.obj;
				dealData(data);
				break;
			default:
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_finance);
		// Must come after setContentView, because the views are looked up in the layout it
		// inflates; the listeners below depend on these fields being set.
		ButterKnife.inject(this);
		// 判断用户权限，若是管理员，就可以编辑资金账户
		if (DataHelper.getUserRole(TeamFinanceActivity.this).equals("1")) {
			mLlEtAccount.setVisibility(View.VISIBLE);
		} else {
			mLlEtAccount.setVisibility(View.GONE);
		}
		fnTeamId = getIntent().getStringExtra("fnTeamId");
		// The list is created once and handed to the adapter, so later loads refill this same list
		// instead of replacing it.
		list = new ArrayList<Change>();
		account = new Change();
		accountChange = new Change();
		initListener();
		// 跳转到收支明细
		mExpendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position counts rows of list, which the adapter shows in the same order, so
				// it gives the change record that was clicked.
				String fnteamchangeid = list.get(position).getID();
				Intent intent = new Intent();
				intent.putExtra("fnteamchangeid", fnteamchangeid);
				intent.setClass(TeamFinanceActivity.this,
						TeamFinaceRecodDatailActivity.class);
				TeamFinanceActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading in onResume rather than onCreate means the data is fetched again after returning
		// from the detail or edit screens.
		loadData();
	}

	// 处理返回的数据
	private void dealData(RspTeamFinanceBody data) {
		// Cleared first so that repeated loads on each resume do not add the same records twice.
		list.clear();
		// 设置队徽，队名，当前资金，本年收入，本年支出
		if (!data.getFinanceTeam().getFnTeamModel().getTeamLogo().equals("")) {
			ImageUtils.displayUserImage(data.getFinanceTeam().getFnTeamModel()
					.getTeamLogo(), mIvTeamPic);
		}
		mTvTeamName.setText(data.getFinanceTeam().getFnTeamModel().getTeamName());
		mTvIncome.setText("+" + data.getFinanceTeam().getThisYearIn() + "元");
		mTvConsume.setText(data.getFinanceTeam().getThisYearExp() + "元");
		mTvMoney.setText(data.getFinanceTeam().getFnTeamModel().getTotalMoney());
		// 找出类型为1的资金账户
		for (int i = 0; i < data.getFinanceTeam().getFnAccountList().size(); i++) {
			if (data.getFinanceTeam().getFnAccountList().get(i).getFinType().equals("1")) {
				fnaccountid = data.getFinanceTeam().getFnAccountList().get(i).getID();
				account = data.getFinanceTeam().getFnAccountList().get(i);// 保存该资金账户
			}
		}
		// 若无记录，显示没资金记录
		if (data.getFinanceTeam().getFnChangeList().size() > 0) {
			mExpendListView.setVisibility(View.VISIBLE);
			mTvNoData.setVisibility(View.GONE);
			mTvHistory.setVisibility(View.VISIBLE);
			list.addAll(data.getFinanceTeam().getFnChangeList());
			// The adapter is made on the first reply that has records; later replies only notify
			// it, because it already holds this list.
			if (adapter == null) {
				adapter = new TeamFinanceAdapter(TeamFinanceActivity.this, list);
				mExpendListView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			mExpendListView.setVisibility(View.GONE);
			mTvNoData.setVisibility(View.VISIBLE);
			mTvHistory.setVisibility(View.GONE);
		}
	}

	// 加载数据
	private void loadData() {

		FianceReqData bean = new FianceReqData();
		ReqHeader header = new ReqHeader();
		TeamData teamData = new TeamData();
		header.setServicename("getteamfinancedetail");
		teamData.setFnteamid(fnTeamId);
		bean.setHeader(header);
		bean.setBody(teamData);
		// The request only starts the load; the result arrives later as message 112 on handler.
		new RequestRev(TeamFinanceActivity.this, handler).getFnTeamData(bean);
	}

	private void initListener() {
		mBtFinace.setOnClickListener(this);
		mFlBack.setOnClickListener(this);
		mTvHistory.setOnClickListener(this);
		mLlEtAccount.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 跳转到历史信息
		case R.id.tv_teamFiance_history:
			Intent history = new Intent();
			history.setClass(TeamFinanceActivity.this, TeamFianceHistoryActivity.class);
			// This is null until a reply with a type "1" account has been handled.
			history.putExtra("fnaccountid", fnaccountid);
			startActivity(history);
			break;
		// 跳转到编辑账户
		case R.id.ll_editAccount:
			Intent intent = new Intent();
			intent.setClass(TeamFinanceActivity.this, TeamEditFinaceActivity.class);
			Bundle mBundle = new Bundle();
			// The int extra 1 goes with the serialized account held in account, which is an empty
			// Change until a type "1" account has been loaded.
			intent.putExtra("type", 1);
			mBundle.putSerializable("account", account);
			intent.putExtras(mBundle);// 将包裹在Intent里面的数据传到下一个Activity中
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
