/*
 * Shows a team's details and lets the user edit the team, disband it or leave it. Each onResume
 * sends a team info request through RequestRev with this activity's handler. The reply arrives as
 * message 111, is kept in responseBean and is copied into the views by setData. Disband and quit
 * can be started from the bottom sheet opened by fl_more_layout or from the text views on the
 * page; both paths confirm in an AlertDialog and then send a request. On message 112 or 10001 the
 * handler closes the sheet, clears the stored team id and finishes the page.
 */
package com.ixrevik.activity.team;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.activity.BaseActivity;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.TeamIndexResponseBean;
import com.ixrevik.dialog.EditTeamInforDialog;
import com.ixrevik.network.RequestRev;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.view.CircularImage;

/**
 * @ClassName: TeamInfoActivity
 * @Description:球队信息页面
 */
public class TeamInfoActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.back)
	FrameLayout mFlBack;
	@InjectView(R.id.tv_disband_team)
	TextView mTvDisbandTeam;
	@InjectView(R.id.tv_quit_team)
	TextView mTvQuitTeam;
	@InjectView(R.id.ll_edit)
	LinearLayout mLlEdit;
	@InjectView(R.id.fl_more_layout)
	FrameLayout mFlEdit;
	@InjectView(R.id.imageView)
	CircularImage mIvTeamPic;
	@InjectView(R.id.tv_team_name)
	TextView mTvTeamName;
	@InjectView(R.id.tv_team_city)
	TextView mTvTeamCity;
	@InjectView(R.id.tv_create_time)
	TextView mTvCeateTime;
	@InjectView(R.id.tv_captain_name)
	TextView mTvCaptainName;
	/**
	 * Created as a field initialiser with no Looper argument, so it is bound to the looper of the
	 * thread that builds the activity, and handleMessage can update views directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 111://返回球队信息
				// The response is stored before setData so that the edit action can later pass its
				// body to the edit page.
				responseBean = (TeamIndexResponseBean) msg.obj;
				setData(responseBean);
				break;
			case 112://队伍解散
				editTeamMessageDialog.dismiss();
				ToastUtil.show(TeamInfoActivity.this, "球队解散成功！");
				// Saving an empty team id records that the user has no team; loadData, disbandTeam
				// and quitTeam all read this id through DataHelper.
				DataHelper.setTeamId(TeamInfoActivity.this, "");
				finish();
				break;
			case 10001://队伍退出成功
				editTeamMessageDialog.dismiss();
				ToastUtil.show(TeamInfoActivity.this, "球队退出成功！");
				DataHelper.setTeamId(TeamInfoActivity.this, "");
				finish();
				break;
			default:
				break;
			}
		};
	};
	/**
	 * The bottom sheet is built once in initEditDialog and reused each time it opens; the handler
	 * dismisses it after a disband or quit succeeds.
	 */
	private EditTeamInforDialog editTeamMessageDialog;
	/**
	 * This has the same id as mFlEdit and holds the same view. initListener sets this activity as
	 * its listener twice, and the second call replaces the first with the same listener.
	 */
	@InjectView(R.id.fl_more_layout)
	FrameLayout editMatchLayout;
	/**
	 * Filled from the response body by setData; createTime keeps only the first ten characters.
	 */
	private String teamId;
	private String url;
	private String captainId;
	private String capainName;
	private String cityCode;
	private String cityName;
	private String teamName;
	private String createTime;
	/**
	 * Null until the first 111 message arrives; onClick checks it before opening the edit page.
	 */
	private TeamIndexResponseBean responseBean;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_info);
		// Injection must come before initListener and the role check, because both use the
		// injected views.
		ButterKnife.inject(this);
		initListener();
		initEditDialog();
		// Role "0" hides the edit row, so that user cannot reach TeamInfoEditAcivity; any other
		// role shows it.
		if (DataHelper.getUserRole(this).equals("0")) {//如果是普通队员，不开放球队编辑功能
			mLlEdit.setVisibility(View.GONE);
		} else {
			mLlEdit.setVisibility(View.VISIBLE);
		}
	}

	// 初始化球队操作弹出框
	private void initEditDialog() {
		// The sheet's listener switches on the clicked id: cancel_exit closes the sheet,
		// edit_message asks to disband and cancel_match asks to quit. Any other id does nothing.
		editTeamMessageDialog = new EditTeamInforDialog(TeamInfoActivity.this,
				R.style.MyDialogStyleBottom, new EditTeamInforDialog.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.cancel_exit:
							editTeamMessageDialog.dismiss();
							break;
						case R.id.edit_message://解散球队
							// setCancelable(false) means the back key cannot close the
							// confirmation; only its two buttons can.
							new AlertDialog.Builder(TeamInfoActivity.this)
									.setMessage("确定解散球队吗？")
									.setCancelable(false)
									.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													// The positive button only sends the request. The
													// sheet stays open until the handler's 112 or 10001
													// case dismisses it.
													disbandTeam();
												}
											})
									.setNegativeButton("取消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											}).show();
							break;
						case R.id.cancel_match://退出球队
							new AlertDialog.Builder(TeamInfoActivity.this)
									.setMessage("确定退出球队么？")
									.setCancelable(false)
									.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													quitTeam();
												}
											})
									.setNegativeButton("取消",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											}).show();
							break;
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume means edits made in TeamInfoEditAcivity appear when the user
		// returns.
		loadData();
	}

	private void initListener() {
		mFlBack.setOnClickListener(this);
		editMatchLayout.setOnClickListener(this);
		mTvDisbandTeam.setOnClickListener(this);
		mTvQuitTeam.setOnClickListener(this);
		mLlEdit.setOnClickListener(this);
		mFlEdit.setOnClickListener(this);
	}

	private void loadData() {
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		// The action name travels with the stored team id and member id; the handler's 111 case
		// takes the reply.
		bean.initData("getteaminfo140", DataHelper.getTeamId(this),
				DataHelper.getMemberId(this));
		new RequestRev(this, handler).getTeamInfo(bean);
	}

	private void setData(TeamIndexResponseBean data) {
		// Views and fields are updated only when isValid is null or empty. With isValid "1", for
		// example, nothing is shown and the fields keep their earlier values.
		if (data.getBody().getIsValid() == null||data.getBody().getIsValid().equals("")) {
			ImageUtils.displayUserImage(data.getBody().getTeamLogo(),
					mIvTeamPic);
			mTvTeamName.setText(data.getBody().getTeamName());
			mTvTeamCity.setText(data.getBody().getTeamCity());
			// Shows only the first ten characters; the value needs at least ten, or substring
			// throws StringIndexOutOfBoundsException.
			mTvCeateTime.setText(data.getBody().getCreateTime().substring(0, 10));
			mTvCaptainName.setText(data.getBody().getCaptainName());
			teamId = data.getBody().getTeamId();
			url = data.getBody().getTeamLogo();
			captainId = data.getBody().getCaptainId();
			capainName = data.getBody().getCaptainName();
			cityCode = data.getBody().getCityCode();
			cityName = data.getBody().getTeamCity();
			teamName = data.getBody().getTeamName();
			createTime = data.getBody().getCreateTime().substring(0, 10);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.fl_more_layout://球队操作弹出框
			// Shows the single sheet built in initEditDialog rather than creating a new one.
			displayBottomDialog(editTeamMessageDialog);
			break;
		case R.id.ll_edit://编辑球队
			Intent intent = new Intent(this, TeamInfoEditAcivity.class);
			Bundle bundle = new Bundle();
			// responseBean is null until the first 111 message arrives, so tapping edit before the
			// load finishes does nothing.
			if (responseBean == null) {
				break;
			}
			// The response body goes to the edit page as a Serializable extra under the key
			// "data".
			bundle.putSerializable("data", responseBean.getBody());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.tv_disband_team://解散球队
			new AlertDialog.Builder(this).setMessage("确定解散球队吗？")
					.setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Here the confirmation closes as soon as the request is sent; the
							// page itself finishes only when the handler gets the success message.
							disbandTeam();
							dialog.dismiss();
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
			break;
		case R.id.tv_quit_team://退出球队
			new AlertDialog.Builder(this).setMessage("确定退出球队么？")
					.setCancelable(false)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							quitTeam();
							dialog.dismiss();
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
			break;
		}
	}

	/**
	 * 
	 * @Title: disbandTeam
	 * @Description: 解散球队
	 */
	private void disbandTeam() {
		// Sends "dismissteam" with the stored team and member ids; a successful reply is handled
		// by the handler's 112 case.
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		bean.initData("dismissteam", DataHelper.getTeamId(this),
				DataHelper.getMemberId(this));
		new RequestRev(this, handler).disbandTeam(bean);
	}

	/**
	 * 
	 * @Title: quitTeam
	 * @Description: 退出球队
	 */
	private void quitTeam() {
		// Sends "removeteamplayer" with the stored team and member ids; a successful reply is
		// handled by the handler's 10001 case.
		TeamIndexRequestBean bean = new TeamIndexRequestBean();
		bean.initData("removeteamplayer", DataHelper.getTeamId(this),
				DataHelper.getMemberId(this));
		new RequestRev(this, handler).quitTeamPlayer(bean);
	}
}
