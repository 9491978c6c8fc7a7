/*
 * Lists ranked players with a rank marker, avatar, shirt number, name and goal count. getView
 * recycles rows through a ViewHolder kept as the view tag and rebinds every field each time. Ranks
 * "1", "2" and "3" get image markers and hide the rank text. Any other rank shows its text and
 * hides the image.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class PlayerInfoDataAdapter extends ArrayAdapter{

	private Context mContext;
	private List<Player> list;
	
	
	
	public PlayerInfoDataAdapter(Context mContext,List<Player> players) {
		super(mContext, 0, players);
		this.mContext = mContext;
		this.list = players;
	}

	static class ViewHolder {
		CircularImage mCirPic;
		ImageView mIvRank;
		TextView mTvRank;
		TextView mTvNum;
		TextView mTvName;
		TextView mTvSocre;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// Inflate and cache the child views once per new row. Reused rows return their holder from
		// the tag.
		if(convertView==null){
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_player_info_data,parent, false);
			vh.mCirPic = (CircularImage) convertView.findViewById(R.id.pic);
			vh.mIvRank = (ImageView) convertView.findViewById(R.id.imageRank);
			vh.mTvRank = (TextView) convertView.findViewById(R.id.tvRank);
			vh.mTvNum = (TextView) convertView.findViewById(R.id.tv_player_number);
			vh.mTvName = (TextView) convertView.findViewById(R.id.tvPlayerName);
			vh.mTvSocre = (TextView) convertView.findViewById(R.id.tvSocre);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		
		// The rank is compared as a string, so getRankIndex() must be non-null and only the exact
		// strings "1", "2" and "3" match. For example, "01" or "1 " falls to the text branch.
		if(list.get(position).getRankIndex().equals("1")){
			// Every branch sets the visibility of both rank views, so a recycled row never shows
			// the image and the text together.
			vh.mIvRank.setVisibility(View.VISIBLE);
			vh.mTvRank.setVisibility(View.GONE);
			vh.mIvRank.setImageResource(R.mipmap.phb_08);
		}else if(list.get(position).getRankIndex().equals("2")){
			vh.mIvRank.setVisibility(View.VISIBLE);
			vh.mTvRank.setVisibility(View.GONE);
			vh.mIvRank.setImageResource(R.mipmap.phb_14);
		}else if(list.get(position).getRankIndex().equals("3")){
			vh.mIvRank.setVisibility(View.VISIBLE);
			vh.mTvRank.setVisibility(View.GONE);
			vh.mIvRank.setImageResource(R.mipmap.phb_16);
		}else {
			vh.mTvRank.setVisibility(View.VISIBLE);
			vh.mIvRank.setVisibility(View.GONE);
			vh.mTvRank.setText(list.get(position).getRankIndex());
		}
		
		// The avatar URL is given the suffix "!wh200" before loading, as in the yearly list; the
		// result is loaded asynchronously by the shared ImageLoader.
		ImageLoader.getInstance().displayImage(list.get(position).getUserPic() + "!wh200",vh.mCirPic);
		vh.mTvNum.setText(list.get(position).getPlayerNumber());
		vh.mTvName.setText(list.get(position).getPlayerName());
		// Goal count followed by a fixed one-character suffix. For example, 3 goals shows 3 and
		// then the character.
		vh.mTvSocre.setText(list.get(position).getScoreCount() +"球");
		
		return convertView;
	}
}
