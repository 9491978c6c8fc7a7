/*
 * Edits one income or expense entry of a team's public account and sends the change to the server.
 * onCreate reads two Change records and an int type from the intent; with type 0 it prefills the
 * direction, type name, amount and remark. Each onResume requests the list of finance types, and
 * the handler stores it in list. dialogShow filters that list into a bottom picker whose choices
 * write typeId, isInOrExp, typeName and, on confirm, changeTypeId. uploadData reads those fields
 * to build the update request, and a successful reply closes the screen.
 */
package com.ixrevik.activity.finance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.Account;
import com.ixrevik.bean.AccountChange;
import com.ixrevik.bean.Change;
import com.ixrevik.bean.FnType;
import com.ixrevik.bean.ReqEditFinance;
import com.ixrevik.bean.ReqFnType;
import com.ixrevik.bean.ReqHeader;
import com.ixrevik.bean.TypeList;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.PickView;
import com.ixrevik.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamEditFinaceActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * uploadData reads team ids from it for every type, so the intent must always carry it;
	 * accountChange is read only when type is 0.
	 */
	private Change account;
	private Change accountChange;
	/**
	 * Type code sent as ChangeType; it changes only by prefill or by confirming the picker.
	 */
	private String changeTypeId = "1";
	/**
	 * "1" means income and "-1" expense; it is compared with FnType.getInOrExpend when filtering
	 * types and decides the sign of the uploaded amount.
	 */
	private String typeId = "1";
	/**
	 * All finance types from the last server reply; the picker filters it, so the type wheel stays
	 * empty until a reply has arrived.
	 */
	private List<FnType> list = new ArrayList<FnType>();
	private String isInOrExp = "收入";
	private String typeName = "赞助费";
	private Dialog dialog;
	/**
	 * Defaults to 0 when the extra is absent; 0 and 1 choose which record supplies the account ids
	 * in uploadData.
	 */
	private int type;
	@InjectView(R.id.back)
	FrameLayout mTvBack;
	@InjectView(R.id.ll_select_type)
	LinearLayout mSelectType;
	@InjectView(R.id.tv_type)
	TextView mTvType;
	@InjectView(R.id.et_change_money)
	EditText mEtMoney;
	@InjectView(R.id.et_comment)
	EditText mEtComment;
	@InjectView(R.id.bt_teamEdit_commit)
	Button mBtCommit;
	@InjectView(R.id.tv_edit_finace)
	TextView mTvShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_edit_finace);
		ButterKnife.inject(this);

		Intent intent = getIntent();
		account = (Change) intent.getSerializableExtra("account");
		accountChange = (Change) intent.getSerializableExtra("accountChange");
		type = intent.getIntExtra("type", 0);

		// An InOrExpend value of "1" marks income; any other value is treated as expense.
		if (type == 0) {
			if (account.getInOrExpend().equals("1")) {
				mTvType.setText("收入-公款账户-" + account.getChangeTypeName());
				isInOrExp = "收入";
				typeId = "1";
				mTvShow.setText("+");
				changeTypeId = account.getChangeType();
				mTvShow.setTextColor(getResources().getColor(R.color.high_red));
				mEtMoney.setText(account.getChangeMoney());
			} else {
				mTvType.setText("支出-公款账户-" + account.getChangeTypeName());
				isInOrExp = "支出";
				typeId = "-1";
				mTvShow.setText("-");
				changeTypeId = account.getChangeType();
				mTvShow.setTextColor(getResources().getColor(R.color.green));
				// Stored expense amounts carry a minus sign, which is stripped here because
				// mTvShow shows the sign; e.g. "-50" shows as "50" next to "-", and uploadData
				// adds the "-" back.
				mEtMoney.setText(account.getChangeMoney().replace("-", ""));
			}
			typeName = account.getChangeTypeName();
			if (!account.getRemark().equals("")) {
				mEtComment.setText(account.getRemark());
			}
		} else {
			// Without prefill the label shows the field defaults: 收入-公款账户-赞助费.
			mTvType.setText(isInOrExp + "-公款账户-" + typeName);
		}

		initListener();
	}

	/**
	 * Called from the handler on each type-list reply.
	 */
	private void dealData(TypeList data) {
		// 每次 onResume 都会重新加载，先清空避免重复
		list.clear();
		list.addAll(data.getFnTypeList());
	}

	private void initListener() {
		mTvBack.setOnClickListener(this);
		mBtCommit.setOnClickListener(this);
		mSelectType.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the types whenever the screen returns to the
		// foreground.
		loadData();
	}

	/**
	 * Sends the getfntypelist request with an empty body; mhandler handles the reply as code
	 * 10086.
	 */
	private void loadData() {
		ReqFnType bean = new ReqFnType();
		ReqHeader header = new ReqHeader();
		Account body = new Account();
		header.setServicename("getfntypelist");
		bean.setHeader(header);
		bean.setBody(body);
		new RequestRev(this, mhandler).getFnType(bean);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.ll_select_type:
				dialogShow();
				break;
			case R.id.bt_teamEdit_commit:
				uploadData();
				break;
			default:
				break;
		}
	}

	private void uploadData() {
		ReqEditFinance bean = new ReqEditFinance();
		ReqHeader header = new ReqHeader();
		header.setServicename("updateteamaccount");
		AccountChange body = new AccountChange();
		Account accountItem = new Account();
		// Team ids always come from account, whatever the type.
		body.setFnteamid(account.getFnTeamId());
		body.setTeamid(account.getTeamId());
		body.setMatchId("");
		body.setRemark(mEtComment.getText().toString());
		body.setMemberid(DataHelper.getMemberId(this));
		body.setTotalChangefn("1");
		body.setMatchFinType("0");

		// With type 1 the change id is sent empty and the account id and type come from account;
		// with type 0 they come from accountChange.
		if (type == 1) {
			body.setFnteamchangeid("");
			accountItem.setFnAccountId(account.getID());
			accountItem.setFnAccountType(account.getFinType());
		} else if (type == 0) {
			accountItem.setFnAccountId(accountChange.getFnAccountId());
			body.setFnteamchangeid(accountChange.getFnteamChangeId());
			accountItem.setFnAccountType(accountChange.getFnAccountType());
		}

		body.setRedundancy("0");
		body.setChangeType(changeTypeId);
		body.accountchangelist.add(accountItem);
		bean.setHeader(header);
		bean.setBody(body);

		// The amount counts as empty after trimming and removing minus signs, so "-" alone is
		// empty. With no amount and no remark, only a toast appears and no request is sent; with
		// only a remark, a zero amount is sent.
		if (mEtMoney.getText().toString().trim().replace("-", "").equals("")) {
			if (mEtComment.getText().toString().trim().equals("")) {
				ToastUtil.show(this, "请输入金额或者备注！");
			} else {
				if (typeId.equals("1")) {// 收入是正
					body.setChangeMoney("0");
					accountItem.setChangeMoney("0");
				} else {
					body.setChangeMoney("0");
					accountItem.setChangeMoney("0");
				}
				new RequestRev(this, mhandler).updataTeamFinance(bean);
			}
		} else {
			// An income amount is sent as typed; an expense amount gets a "-" prefix, e.g. "50"
			// becomes "-50", on both the body and the account item.
			if (typeId.equals("1")) {// 收入是正
				body.setChangeMoney(mEtMoney.getText().toString());
				accountItem.setChangeMoney(mEtMoney.getText().toString());
			} else {
				body.setChangeMoney("-" + mEtMoney.getText().toString());
				accountItem.setChangeMoney("-" + mEtMoney.getText().toString());
			}
			new RequestRev(this, mhandler).updataTeamFinance(bean);
		}

	}

	/**
	 * 底部弹出收支类型选择框
	 */
	private void dialogShow() {
		// The layout holds three wheels: direction, a single fixed account entry, and the type
		// names.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_city, null);
		TextView mTvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		TextView mTvSure = (TextView) view.findViewById(R.id.tv_dialog_sure);
		PickView mPvPrivence = (PickView) view.findViewById(R.id.privence);
		PickView mPvCity = (PickView) view.findViewById(R.id.city);
		PickView mPvTown = (PickView) view.findViewById(R.id.town);
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Light_Dialog);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.getWindow().setWindowAnimations(R.style.mystyle);
		dialog.setCanceledOnTouchOutside(true);
		// Snapshot of the current choice. Cancelling, whether by the cancel button or by touching
		// outside, fires the cancel listener and restores it, so the wheels can change fields live
		// without committing. changeTypeId needs no snapshot because only confirm writes it.
		final String oldTypeId = typeId;
		final String oldIsInOrExp = isInOrExp;
		final String oldTypeName = typeName;
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				typeId = oldTypeId;
				isInOrExp = oldIsInOrExp;
				typeName = oldTypeName;
			}
		});
		mTvCancel.setAlpha(0.85f);
		mTvSure.setAlpha(0.85f);
		dialog.show();
		List<String> priv = new ArrayList<String>();
		priv.add("收入");
		priv.add("支出");
		List<String> city = new ArrayList<String>();
		city.add("球队公款");

		// Final so the direction listener can refill it in place. It holds only types of the
		// current direction whose AccountFilter is "1".
		final List<String> town = new ArrayList<String>();

		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getInOrExpend().equals(typeId) && list.get(i).getAccountFilter().equals("1")) {
				town.add(list.get(i).getName());
			}
		}
		mPvPrivence.setData(priv);// 设置第一滚轮的数据
		// Preselects the wheel entry that equals isInOrExp.
		for (int i = 0; i < priv.size(); i++) {
			if (priv.get(i).equals(isInOrExp))
				mPvPrivence.setSelected(i);
		}
		mPvCity.setData(city);// 设置第二个滚轮的数据
		mPvTown.setData(town);

		// Preselects the current type name if it is among the filtered entries.
		for (int i = 0; i < town.size(); i++) {
			if (typeName.equals(town.get(i))) {
				mPvTown.setSelected(i);
			}
		}
		DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Almost the full screen width, e.g. 1080 px / 1.05 gives 1028 after truncation.
		lp.width = (int) (dm.widthPixels / 1.05);
		dialog.getWindow().setAttributes(lp);
		// Called after show() because AlertDialog installs its own layout when first shown, which
		// would replace a content view set earlier.
		dialog.setContentView(view);

		mPvPrivence.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				// A direction change recomputes typeId, refilters the type wheel and moves
				// typeName to its first entry.
				isInOrExp = text;
				if(isInOrExp.equals("收入")) {
					typeId = "1";
				} else {
					typeId = "-1";
				}
				town.clear();
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getInOrExpend().equals(typeId) && list.get(i).getAccountFilter().equals("1")) {
						town.add(list.get(i).getName());
					}
				}
				mPvTown.setData(town);
				// If no type matches the new direction, town is empty and nothing is selected.
				if (!town.isEmpty()) {
					typeName = town.get(0);
					mPvTown.setSelected(0);
				}
			}
		});
		mPvTown.setOnSelectListener(new PickView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				typeName = text;
			}
		});

		// Looks up the code of the chosen name among entries with AccountFilter "1". If names
		// repeat, the last match wins; if none matches, changeTypeId keeps its value. The sign
		// mark and label are then updated.
		mTvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int j = 0; j < list.size(); j++) {
					if (list.get(j).getAccountFilter().equals("1") && list.get(j).getName().equals(typeName)) {
						changeTypeId = list.get(j).getType();
					}
				}
				if(typeId.equals("1")) {
					mTvShow.setText("+");
					mTvShow.setTextColor(getResources().getColor(R.color.high_red));
				} else {
					mTvShow.setTextColor(getResources().getColor(R.color.green));
					mTvShow.setText("-");
				}
				mTvType.setText(isInOrExp + "-球队公款-" + typeName);
				dialog.dismiss();
			}
		});
		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel(), unlike dismiss(), fires the cancel listener that restores the
				// snapshot.
				dialog.cancel();
			}
		});
	}

	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// The screen closes only on success; otherwise it stays open without a message.
				case 10010: // 提交结果
					Account data = (Account) msg.obj;
					if (data.isUpdateSuccess()) {
						ToastUtil.show(TeamEditFinaceActivity.this, "提交成功！");
						finish();
					}
					break;
				case 10086: // 收支类型列表
					TypeList typeList = (TypeList) msg.obj;
					dealData(typeList);
					break;
				default:
					break;
			}
		}

	};
}
