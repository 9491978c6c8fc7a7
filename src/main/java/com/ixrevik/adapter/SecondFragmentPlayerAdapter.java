/*
 * Shows a team's players in a list, one recycled row per Player. The ArrayAdapter base supplies
 * count and item lookup from the same list passed to the constructor. Each row shows name, phone,
 * player number, photo, a role label for userRole "1", and age, height and weight lines that are
 * hidden when their values are zero. Taps on the call icon and on the photo area both go to one
 * ClickListener with the row position, and the listener tells them apart by the view it receives.
 */
package com.ixrevik.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class SecondFragmentPlayerAdapter extends ArrayAdapter
{
	private List<Player> list = new ArrayList<Player>();
	private Context context;
	private Dialog dialog;
	private ClickListener listener;

	public SecondFragmentPlayerAdapter(Context context, List<Player> list, ClickListener listener)
	{
		// Resource id 0 is passed because getView inflates its own layout instead of using the
		// base class's default view creation.
		super(context, 0, list);
		this.listener = listener;
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;

		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.iteam_new_team_player, parent, false);
			holder.playerIconView = (CircularImage) convertView.findViewById(R.id.iv_player_icon);
			holder.playerNameView = (TextView) convertView.findViewById(R.id.tv_player_name);
			holder.mIvCall = (ImageView) convertView.findViewById(R.id.call_phone);
			holder.playerPhoneView = (TextView) convertView.findViewById(R.id.tv_player_phone);
			holder.playerNumberView = (TextView) convertView.findViewById(R.id.tv_player_number);
			holder.mTvPlayerAge = (TextView)convertView.findViewById(R.id.tv_age);
			holder.mTvPlayerHeight = (TextView)convertView.findViewById(R.id.tv_height);
			holder.mTvPlayerWeight = (TextView)convertView.findViewById(R.id.tv_weight);
			holder.isUserRole= (TextView) convertView.findViewById(R.id.tv_player_role);
			holder.mRlShowPhoto= (RelativeLayout) convertView.findViewById(R.id.showPhoto);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.playerNameView.setText(list.get(position).getPlayerName());

		holder.playerPhoneView.setText(list.get(position).getPhoneNo());

		holder.playerNumberView.setText(list.get(position).getPlayerNumber());

		// Only the userRole value "1" shows the role label. Any other value hides it, which also
		// clears the label on recycled rows.
		if(list.get(position).getUserRole().equals("1")){
			holder.isUserRole.setVisibility(View.VISIBLE);
		}else{
			holder.isUserRole.setVisibility(View.GONE);
		}

		ImageUtils.displayUserImage(list.get(position).getUserPic()+"!wh200", holder.playerIconView);

		// Values arrive as strings that may carry a .0 fraction, so replace strips it before
		// comparing: "175.0" becomes "175" and "0.0" becomes "0". When age, height and weight all
		// reduce to 0, the three lines are hidden together.
		if(list.get(position).getAge().replace(".0","").equals("0")
				&&list.get(position).getHeight().replace(".0","").equals("0")
				&&list.get(position).getWeight().replace(".0","").equals("0"))
		{
				holder.mTvPlayerAge.setVisibility(View.GONE);
				holder.mTvPlayerHeight.setVisibility(View.GONE);
				holder.mTvPlayerWeight.setVisibility(View.GONE);
		}else
		{
			if(!list.get(position).getAge().equals("0"))
			{
				holder.mTvPlayerAge.setVisibility(View.VISIBLE);
				holder.mTvPlayerAge.setText("年龄:"+list.get(position).getAge().replace(".0","")+"岁");
			}
			else
			{
				holder.mTvPlayerAge.setVisibility(View.GONE);
			}

			// Each line is shown only for a nonzero value, with its unit appended. For example,
			// "175.0" displays as 身高:175cm.
			if(!list.get(position).getHeight().replace(".0","").equals("0"))
			{
				holder.mTvPlayerHeight.setVisibility(View.VISIBLE);
				holder.mTvPlayerHeight.setText("身高:" +list.get(position).getHeight().replace(".0","")+"cm");
			}
			else
			{
				holder.mTvPlayerHeight.setVisibility(View.GONE);
			}

			if(!list.get(position).getWeight().replace(".0","").equals("0"))
			{
				holder.mTvPlayerWeight.setVisibility(View.VISIBLE);
				holder.mTvPlayerWeight.setText("体重:" + list.get(position).getWeight().replace(".0","")+"kg");
			}
			else
			{
				holder.mTvPlayerWeight.setVisibility(View.GONE);
			}
		}

		// Listeners are set on every bind so that a recycled row reports its current position
		// rather than the one it was created for.
		holder.mIvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				listener.onClick(view, position);
			}
		});

		holder.mRlShowPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				listener.onClick(view, position);
			}
		});

		return convertView;
	}

	class ViewHolder
	{
		CircularImage playerIconView;
		TextView playerNameView,playerPhoneView,playerNumberView,isUserRole;
		ImageView mIvCall;
		TextView mTvPlayerAge,mTvPlayerHeight,mTvPlayerWeight;
		RelativeLayout mRlShowPhoto;
	}

	/**
	 * Callback for the call icon and the photo area. The position is the index into the adapter's
	 * list.
	 */
	public interface ClickListener
	{
		public void onClick(View v,int positon);
	}
}
