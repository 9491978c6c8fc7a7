/*
 * Lists messages with a title, a description and an icon picked by message type. Rows are recycled
 * through a ViewHolder kept as the view tag. getView reads the holder back for reused rows and
 * rebinds title, description and icon from the entry at that position.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MsgList;

import java.util.List;

public class NewMessageAdapter extends BaseAdapter {

	private Context mContext;
	private List<MsgList> list;
	
	public NewMessageAdapter(Context mContext, List<MsgList> list) {
		super();
		this.mContext = mContext;
		this.list = list;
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
		
		// No reusable row: inflate one and cache its child views in a holder on the tag, so later
		// calls skip findViewById.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_message, parent, false);
			vh.messageIconView = (ImageView) convertView.findViewById(R.id.iv_message_icon);
			vh.messageContentView = (TextView) convertView.findViewById(R.id.tv_message_content);
			vh.messageTitleView = (TextView) convertView.findViewById(R.id.tv_message_title);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		MsgList bean = list.get(position);
		
		vh.messageTitleView.setText(bean.getTitle());
		vh.messageContentView.setText(bean.getDescription());
		// Types 1 to 4 each map to one icon. Any other type sets no image, so the icon stays as
		// inflated or as the recycled row last showed it.
		if (bean.getMsgItemType() == 1) {
			vh.messageIconView.setImageResource(R.mipmap.game_related);
		} else if (bean.getMsgItemType() == 2) {
			vh.messageIconView.setImageResource(R.drawable.ic_administrator_related);
		} else if (bean.getMsgItemType() == 3) {
			vh.messageIconView.setImageResource(R.mipmap.team_related);
		} else if (bean.getMsgItemType() == 4) {
			vh.messageIconView.setImageResource(R.mipmap.personal_related);
		}
		return convertView;
	}
	
	/**
	 * Child views found once per inflated row and reused on every rebind.
	 */
	class ViewHolder {
		ImageView messageIconView;
		TextView messageTitleView;
		TextView messageContentView;
		TextView mTvtime;
	}
}
