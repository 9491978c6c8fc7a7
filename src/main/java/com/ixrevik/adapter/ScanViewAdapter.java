/*
 * Binds team invitation records into pages supplied by the PageAdapter base: getView inflates a
 * blank invitation page and addContent fills it for a page position. Page positions are offset by
 * one against the items list, so page 1 shows items[0] and page 0 is left unfilled. Each of the
 * three action controls forwards its click, with the item index, to the OnClickListener given at
 * construction. After ScanViewRemove drops the context, list and listener, getCount and addContent
 * can no longer be used.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.TeamInvite;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.List;

public class ScanViewAdapter extends PageAdapter {
	private OnClickListener listener;
	Context context;
	AssetManager am;
	/**
	 * Holds the item most recently bound. Every addContent call overwrites it, so it refers to the
	 * last filled page, not necessarily the visible one.
	 */
	private TeamInvite bean;
	private String invitState;
	private String invitationId;
	private TagAdapter tagAdapter;
	List<TeamInvite> items;
	
	
	
	public ScanViewAdapter(Context context, List<TeamInvite> items, OnClickListener listener) {
		this.context = context;
		this.items = items;

		this.listener = listener;
		am = context.getAssets();

	}
	
	/**
	 * Releases the references held by the adapter. Because items becomes null, getCount, getItem
	 * and addContent throw NullPointerException if called afterwards.
	 */
	public void ScanViewRemove(){
		context=null;
		items=null;
		listener=null;
	};

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public void addContent(View view, final int position) {
		CircularImage teamIconView = (CircularImage) view.findViewById(R.id.iv_team_icon);
		TextView teamNameView = (TextView) view.findViewById(R.id.tv_team_name);
		TextView teamCaptainView = (TextView) view.findViewById(R.id.tv_team_captain);
		TextView teamCountView = (TextView) view.findViewById(R.id.tv_team_member_number);
		TextView teamPlayerType = (TextView) view.findViewById(R.id.tv_match_person_number);
		TextView matchAddressView = (TextView) view.findViewById(R.id.tv_match_address);
		TextView matchTimeView = (TextView) view.findViewById(R.id.tv_match_time);
		TextView matchExpView = (TextView) view.findViewById(R.id.tv_match_expend);
		TextView matchRemarkView = (TextView) view.findViewById(R.id.tv_match_remark);
		MyGridView tagGridView = (MyGridView) view.findViewById(R.id.tag_gridView);
		TextView mTvPredict= (TextView) view.findViewById(R.id.tv_team_predict);
		LinearLayout mLlDeal = (LinearLayout) view.findViewById(R.id.ll_refuse_or_receive);
		final TextView mTvKnown = (TextView) view.findViewById(R.id.tv_known);
		TextView mTvInvitState = (TextView) view.findViewById(R.id.tv_invite_state);
		final ImageView mIvInvitState = (ImageView) view.findViewById(R.id.iv_invite_state);
		final Button refuseButton = (Button) view.findViewById(R.id.btn_refuse);
		final Button acceptButton = (Button) view.findViewById(R.id.btn_accept);
		// Translates the page position to a list index. With three items, positions 1 to 3 map to
		// indices 0 to 2. Position 0 or 4 fails the check, so the page keeps its layout defaults
		// and gets no click handlers.
		if (position - 1 >= 0 && position - 1 < getCount()) {

			bean = items.get(position - 1);
			invitState=bean.getStatus();

			// All three controls share one callback, and the listener tells them apart by the
			// clicked view. It receives position - 1, the list index rather than the page
			// position.
			mTvKnown.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					listener.onClick(view, position - 1);

				}
			});
			refuseButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					listener.onClick(view, position - 1);

				}
			});
			acceptButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					listener.onClick(view, position - 1);

				}
			});
			//是否可以选择
			if(invitState.equals("1")){

				// Status "1" is the only state that shows the refuse/accept row. Every other
				// status shows the single known button instead.
				mLlDeal.setVisibility(View.VISIBLE);
				mTvKnown.setVisibility(View.GONE);

			}else {

				mLlDeal.setVisibility(View.GONE);
				mTvKnown.setVisibility(View.VISIBLE);

			}

			//邀请状态图片展示
			if(invitState.equals("1")){
				// Maps status codes 1 to 9 onto the waiting, accepted, cancel and rejected-style
				// images, with several codes sharing one image. A status outside 1 to 9 sets no
				// image, so the ImageView keeps what the layout provides.
				mIvInvitState.setImageResource(R.mipmap.waite_invite);
			}else if(invitState.equals("2")){
				mIvInvitState.setImageResource(R.mipmap.have_invite);
			}else if(invitState.equals("3")){
				mIvInvitState.setImageResource(R.drawable.ic_cancel_invite);
			}else if(invitState.equals("4")){
				mIvInvitState.setImageResource(R.mipmap.no_invite);
			}else if(invitState.equals("5")){
				mIvInvitState.setImageResource(R.drawable.ic_cancel_invite);
			}else if(invitState.equals("6")){
				mIvInvitState.setImageResource(R.mipmap.have_invite);
			}else if(invitState.equals("7")){
				mIvInvitState.setImageResource(R.mipmap.no_invite);
			}else if(invitState.equals("8")){
				mIvInvitState.setImageResource(R.mipmap.no_invite);
			}else if(invitState.equals("9")){
				mIvInvitState.setImageResource(R.mipmap.no_invite);
			}

			// The status text comes straight from the record's description, independent of the
			// image chosen above.
			mTvInvitState.setText(bean.getStatusDesc());

			ImageUtils.displayUserImage(bean.getTeamLogo(), teamIconView);
			teamNameView.setText(bean.getTeamName());
			teamCaptainView.setText(bean.getUserName());
			teamCountView.setText(bean.getPlayerCount()+"人");
			//预测结果判断
			if(Integer.parseInt(bean.getForecastResult())>0){
				// The forecast arrives as a decimal string and is parsed for each branch test. "2"
				// gives 胜2球, "0" gives 打平, and "-3" is negated to give 负3球. A non-numeric string
				// makes Integer.parseInt throw NumberFormatException.
				mTvPredict.setText("胜"+bean.getForecastResult()+"球");
			}else if(Integer.parseInt(bean.getForecastResult())==0){
				mTvPredict.setText("打平");
			}else {
				mTvPredict.setText("负"+Integer.parseInt(bean.getForecastResult())*-1+"球");
			}
			teamPlayerType.setText(new MatchType().getPlayerType(bean.getPlayerType()));
			matchAddressView.setText(bean.getLocation());
			// The T separator in the match time is replaced by a space before delSecondTime
			// formats it, so an ISO-style date-time is space separated first.
			matchTimeView.setText(new CalculationTime().delSecondTime(bean.getMatchTime().replace("T"," ")));
			matchExpView.setText(bean.getMatchExp());
			matchRemarkView.setText(bean.getMessage());
			// A new TagAdapter is built for each page so that each grid shows the comments of its
			// own item.
			tagAdapter = new TagAdapter(context, bean.getTeamComment());
			tagGridView.setAdapter(tagAdapter);
		}
	}
	
	
	/**
	 * Receives clicks from the known, refuse and accept controls together with the index into
	 * items.
	 */
	public interface OnClickListener {
		public void onClick(View view, final int position);
	}

	@Override
	public int getCount() {
		return items.size();
	}


	@Override
	public View getView() {
		// Inflates with a null parent, so each call returns a new, unattached page view, which
		// addContent then fills.
		View view = LayoutInflater.from(context).inflate(R.layout.item_recive_invitation_layout, null);
		return view;
	}

}
