/*
 * Fills a grid of vote results, each cell showing avatar, name, vote count and a shirt badge.
 * Cells are recycled through a ViewHolder stored as the view tag, so getView rebinds every field
 * on every call. addMvp appends to the same list the adapter was built with and then tells the
 * grid to redraw.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean.MatchVoteList;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared for API 16 because setBackground(Drawable) below requires it.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MostValuePlayerAdapter extends BaseAdapter {

	private Context context;
	private List<MatchVoteList> list = new ArrayList<MatchVoteList>();

	public MostValuePlayerAdapter(Context context, List<MatchVoteList> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * Appends into the constructor's list object, so the caller's list grows too. A null argument
	 * makes addAll throw.
	 */
	public void addMvp(List<MatchVoteList> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		
		// A null convertView means there is no cell to reuse, so one is inflated and its child
		// views cached in a holder on the tag. Otherwise the holder is read back from the tag.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_most_value_player_gridview, parent, false);
			vh.playerIconView = (CircularImage) convertView
					.findViewById(R.id.iv_mvp_player_icon);
			vh.playerNameView = (TextView) convertView
					.findViewById(R.id.tv_mvp_player_name);
			vh.playerNumberView = (TextView) convertView
					.findViewById(R.id.tv_mvp_player_number);
			vh.voteNumberView = (TextView) convertView
					.findViewById(R.id.tv_mvp_vote_number);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		MatchVoteList bean = list.get(position);
		// Vote count prefixed with "x ". For example, 4 votes shows "x 4".
		vh.voteNumberView.setText("x " + bean.getVoteCount());
		vh.playerNameView.setText(bean.getPlayerName());
		// The shared ImageLoader instance loads the avatar asynchronously into the view. When a
		// cell is reused, the new request replaces the earlier one for that view.
		ImageLoader.getInstance().displayImage(bean.getPlayerLogo(),
				vh.playerIconView);
		// Both branches set text and background, so a recycled cell never keeps the badge style of
		// the row it showed before.
		if (bean.getIsWaiYuan() == 1) {
			vh.playerNumberView.setText("外");
			vh.playerNumberView.setBackground(context.getResources()
					.getDrawable(R.mipmap.icon_foreign_aid));
		} else {
			vh.playerNumberView.setText(bean.getPlayerNumber());
			vh.playerNumberView.setBackground(context.getResources()
					.getDrawable(R.mipmap.dialog_player_number));
		}
		return convertView;
	}

	class ViewHolder {
		CircularImage playerIconView;
		TextView playerNameView;
		TextView playerNumberView;
		TextView voteNumberView;
	}
}
