/*
 * Fills a grid of players with avatar, name and shirt number, recycling cells through a ViewHolder
 * on the view tag. The apply flag selects the styling: 0 gives the gray ring and the
 * icon_player_number_normal badge, and any other value gives the red ring and the
 * icon_player_number badge. ArrayAdapter supplies the count and items over the same players list.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class PlayerDataGridViewAdapter extends ArrayAdapter {

	private Context mContext;

	private List<Player> list;


	public PlayerDataGridViewAdapter(Context context,List<Player> players) {
		super(context, 0, players);
		this.mContext = context;
		this.list = players;
	}

	static class ViewHolder {
		CircularImage mImage;
		RelativeLayout mllBackPic;  //圆环的背景
		
		TextView mName;

		TextView mPlayerNum;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh = null;
		// Inflate and cache the child views only when there is no cell to reuse. Otherwise the
		// holder comes back from the tag.
		if(convertView==null){
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mygridviewplayer_data, parent, false);
			vh.mImage = (CircularImage) convertView.findViewById(R.id.imgYearlyDataPlayerIcon);
			vh.mllBackPic = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
			vh.mName = (TextView) convertView.findViewById(R.id.tv_player_name);
			vh.mPlayerNum = (TextView) convertView.findViewById(R.id.tv_player_num);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(list.get(position).getPlayerLogo(), vh.mImage);
		vh.mName.setText(list.get(position).getPlayerName());
		vh.mPlayerNum.setText(list.get(position).getPlayerNumber());
		// Both branches set both backgrounds, so a recycled cell never carries over the ring or
		// badge of the previous player.
		if(list.get(position).getApply()==0){
			vh.mllBackPic.setBackgroundResource(R.drawable.ic_gray_ring);
			vh.mPlayerNum.setBackgroundResource(R.mipmap.icon_player_number_normal);
		}else{
			vh.mllBackPic.setBackgroundResource(R.drawable.ic_red_ring);
			vh.mPlayerNum.setBackgroundResource(R.mipmap.icon_player_number);
		}
		return convertView;
	}
}
