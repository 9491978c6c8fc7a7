/*
 * Turns a list of goal records into grid cells. Each getView call inflates a new cell and picks
 * one of three layouts from the scorer id. An empty id shows a question-mark placeholder with
 * either a numbered goal label or the assist name. "-1" shows a fixed label with an anonymous
 * avatar. Any other id shows the scorer's name, avatar, shirt badge and optional assist name. The
 * caller's list is kept by reference, so the count and positions follow whatever that list holds
 * when the grid asks.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.MatchDetailsResponseBean.MatchScoreList;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * setBackground(Drawable), used for the number badge below, exists only from API 16, which this
 * annotation declares as the target level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MatchScoreAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty list set here is always replaced by the constructor argument, so passing null
	 * makes getCount throw a NullPointerException.
	 */
	private List<MatchScoreList> list = new ArrayList<MatchScoreList>();

	public MatchScoreAdapter(Context context, List<MatchScoreList> list) {
		super();
		this.context = context;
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
		// convertView is ignored and a fresh cell is inflated on every call. Each branch below
		// therefore starts from the layout's default visibility and images, and never inherits
		// state left by another row.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.item_match_score_gridview, parent, false);
		ViewHolder vh = new ViewHolder();
		vh.matchScoreLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_match_score);
		vh.assistLayout = (LinearLayout) convertView
				.findViewById(R.id.ll_assist);
		vh.playerIconView = (CircularImage) convertView
				.findViewById(R.id.iv_player_icon);
		vh.playerNameView = (TextView) convertView
				.findViewById(R.id.tv_player_name);
		vh.playerNumberView = (TextView) convertView
				.findViewById(R.id.tv_player_number);
		vh.assistPlayerNameView = (TextView) convertView
				.findViewById(R.id.tv_assist_player_name);
		vh.mRlView = (RelativeLayout) convertView.findViewById(R.id.icon_layout);
		// The holder is attached as a tag but never read back here, since cells are not reused.
		convertView.setTag(vh);
		
		MatchScoreList bean = list.get(position);
		String playerID = bean.getUserId();
		String assistPlayerID = bean.getAssistId();
		String playerIcon = bean.getUserPic();
		int isWaiYUan = bean.getIsWaiYuan();
		// Null or empty scorer id: the icon background becomes the question-mark drawable, and the
		// assist id then decides between a goal-number label and the assist player's name.
		if (playerID == null || playerID.equals("")) {
			vh.mRlView.setBackgroundResource(R.drawable.ic_question);
			if (assistPlayerID == null || assistPlayerID.equals("")) {
				// INVISIBLE rather than GONE, so the assist and number views keep their space and
				// the cell size stays the same as in the other cases.
				vh.assistLayout.setVisibility(View.INVISIBLE);
				vh.playerNumberView.setVisibility(View.INVISIBLE);
				vh.matchScoreLayout.setVisibility(View.VISIBLE);
				// The label wraps getScoreIndex() in fixed text. For example, index 3 shows the
				// number 3 between the two characters.
				vh.playerNameView.setText("第" + bean.getScoreIndex() + "球");
			} else {
				// With an assist but no scorer, the score block is GONE so it frees its space, and
				// only the assist name is shown.
				vh.matchScoreLayout.setVisibility(View.GONE);
				vh.assistLayout.setVisibility(View.VISIBLE);
				vh.playerNumberView.setVisibility(View.INVISIBLE);
				vh.assistPlayerNameView.setVisibility(View.VISIBLE);
				vh.assistPlayerNameView.setText(bean.getAssistPlayerName());
			}

		} else if (playerID.equals("-1")) {
			// own goal
			vh.matchScoreLayout.setVisibility(View.VISIBLE);
			vh.assistLayout.setVisibility(View.INVISIBLE);
			vh.playerNumberView.setVisibility(View.INVISIBLE);
			vh.playerNameView.setText("乌龙球");
			// No remote image is loaded in this case; the avatar is a local placeholder.
			vh.playerIconView.setImageResource(R.mipmap.person_anonymous);
		} else {
			vh.matchScoreLayout.setVisibility(View.VISIBLE);
			vh.playerNameView.setText(bean.getPlayerName());
			ImageUtils.displayUserImage(playerIcon, vh.playerIconView);
			// isWaiYuan == 1 replaces the shirt number with a fixed one-character label on the
			// icon_foreign_aid background. Any other value shows getPlayerNumber() on the
			// dialog_player_number background.
			if (isWaiYUan == 1) {
				vh.playerNumberView.setText("外");
				vh.playerNumberView.setBackground(context.getResources()
						.getDrawable(R.mipmap.icon_foreign_aid));
			} else {
				vh.playerNumberView.setText(bean.getPlayerNumber());
				vh.playerNumberView.setBackground(context.getResources()
						.getDrawable(R.mipmap.dialog_player_number));
			}
			// The assist name appears only when an assist id is present. Otherwise the area is
			// hidden but keeps its space.
			if (assistPlayerID == null || assistPlayerID.equals("")) {
				vh.assistLayout.setVisibility(View.INVISIBLE);
			} else {
				vh.assistLayout.setVisibility(View.VISIBLE);
				vh.assistPlayerNameView.setText(bean.getAssistPlayerName());
			}
		}
		
		return convertView;
	}

	class ViewHolder {
		RelativeLayout mRlView;
		LinearLayout matchScoreLayout;
		LinearLayout assistLayout;
		CircularImage playerIconView;
		TextView playerNameView;
		TextView playerNumberView;
		TextView assistPlayerNameView;
	}
}
