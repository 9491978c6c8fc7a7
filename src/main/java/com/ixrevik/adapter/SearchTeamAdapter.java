/*
 * Lists team search results in a ListView, reusing row views through a ViewHolder stored as the
 * view tag. Each row always shows the team name. The captain, member count and logo appear only
 * for teams whose certified flag equals 1; otherwise the icon and the info block are hidden.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.SearchHistoryTeamResponseBean;
import com.ixrevik.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAdapter extends BaseAdapter
{
	private List<SearchHistoryTeamResponseBean.TeamList> list = new ArrayList<SearchHistoryTeamResponseBean.TeamList>();
	private Context context;

	public SearchTeamAdapter(Context context, List<SearchHistoryTeamResponseBean.TeamList> list)
	{
		this.context = context;
		// Keeps the caller's list reference in place of the empty default. Count, items and rows
		// are therefore read from the caller's list.
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// Child views are inflated and looked up only for a new row. A recycled row gets its
		// holder back from the tag, avoiding repeated findViewById calls.
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history_team, parent, false);
			holder.teamIconView = (ImageView) convertView.findViewById(R.id.iv_team_icon);
			holder.teamNameView = (TextView) convertView.findViewById(R.id.tv_team_name);
			holder.teamCaptainView = (TextView) convertView.findViewById(R.id.tv_team_captain);
			holder.teamMemberNumberView = (TextView) convertView.findViewById(R.id.tv_team_member_number);
			holder.teamBaseInforLayout = (LinearLayout) convertView.findViewById(R.id.ll_team_base_infor_layout);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		SearchHistoryTeamResponseBean.TeamList bean = list.get(position);

		holder.teamNameView.setText(bean.getTeamName());

		// Both branches set visibility because a recycled row may still carry the state of a
		// previously bound team. For example, an uncertified team shown in a row that last held a
		// certified one must hide the icon again.
		if(bean.getIsCertified() == 1)
		{	holder.teamIconView.setVisibility(View.VISIBLE);
			holder.teamBaseInforLayout.setVisibility(View.VISIBLE);

			holder.teamCaptainView.setText("队长：" + bean.getCaptainName());
			holder.teamMemberNumberView.setText("人数：" + bean.getPlayerCount());
			// The suffix !wh200 is added to the logo URL before loading, here and in the player
			// adapter alike.
			ImageUtils.displayUserImage(bean.getTeamLogo()+"!wh200",holder.teamIconView);
		}
		else
		{
			holder.teamIconView.setVisibility(View.GONE);
			holder.teamBaseInforLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder
	{
		ImageView teamIconView;
		TextView teamNameView;
		TextView teamCaptainView;
		TextView teamMemberNumberView;
		LinearLayout teamBaseInforLayout;
	}
}
