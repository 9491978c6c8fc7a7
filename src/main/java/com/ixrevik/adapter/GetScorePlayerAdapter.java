/*
 * Builds one grid cell per goal of a match, showing who scored and who assisted. It inflates a
 * fresh view on every getView call and never reuses convertView, so each cell starts from the
 * layout's defaults and the ViewHolder only groups the lookups. The entry's rank, member id,
 * scorer and assist player choose among four states: an unassigned goal, a goal with no scorer
 * picked, an own goal, and a goal by a known player.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.SocrePlayer;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * 进球球员适配器
 */
public class GetScorePlayerAdapter extends ArrayAdapter {
    private Context mContext;
    private List<SocrePlayer> list;

    public GetScorePlayerAdapter(Context context, List<SocrePlayer> socrePlayers) {
        super(context, 0, socrePlayers);
        mContext = context;
        list = socrePlayers;
    }

    /**
     * setBackground on the number badge needs API level 16; the ring uses setBackgroundDrawable
     * instead.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_score_gridview, parent, false);
        holder.mRlBg = (RelativeLayout) view.findViewById(R.id.icon_layout);
        holder.mCiPhoto = (CircularImage) view.findViewById(R.id.iv_player_icon);
        holder.mTvPlayerNum = (TextView) view.findViewById(R.id.tv_player_number);
        holder.mLlPlayer = (LinearLayout) view.findViewById(R.id.ll_match_score);
        holder.mTvPlayerName = (TextView) view.findViewById(R.id.tv_player_name);
        holder.mLlAssist = (LinearLayout) view.findViewById(R.id.ll_assist);
        holder.mTvAssistName = (TextView) view.findViewById(R.id.tv_assist_player_name);
        holder.mIvFootball = (ImageView) view.findViewById(R.id.iv_football);
        holder.mIvShoes = (ImageView) view.findViewById(R.id.iv_shooes);
        // The tag is set but never read back, since convertView is not reused.
        view.setTag(holder);
        // 初始化设置
        holder.mRlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_question));
        holder.mCiPhoto.setVisibility(View.INVISIBLE);
        holder.mTvPlayerNum.setVisibility(View.INVISIBLE);
        holder.mLlAssist.setVisibility(View.INVISIBLE);
        holder.mTvAssistName.setText("");
        // With no rank the goal is unassigned, and the cell shows the football and a label built
        // from the position, so position 2 reads 第3球.
        if (list.get(position).getRank() == null || list.get(position).getRank().equals("")) {
            holder.mLlPlayer.setVisibility(View.VISIBLE);
            holder.mIvFootball.setVisibility(View.VISIBLE);
            holder.mTvPlayerName.setText("第" + (position + 1) + "球");
        } else {
            // An empty member id means no scorer was picked. With no assist player, the cell shows
            // the goal label and football, and the assist area is visible with the boot icon
            // hidden. With an assist player, the scorer block is hidden and only the assist's name
            // and boot icon are shown.
            if (list.get(position).getMemberId().equals("")) {
                holder.mRlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_question));
                holder.mLlPlayer.setVisibility(View.GONE);
                if (list.get(position).getAssistPlayer() == null || list.get(position).getAssistPlayer().equals("")) {
                    holder.mIvShoes.setVisibility(View.GONE);
                    holder.mLlAssist.setVisibility(View.VISIBLE);
                    holder.mLlPlayer.setVisibility(View.VISIBLE);
                    holder.mIvFootball.setVisibility(View.VISIBLE);
                    holder.mTvPlayerName.setText("第" + (position + 1) + "球");
                } else {
                    holder.mLlAssist.setVisibility(View.VISIBLE);
                    holder.mIvShoes.setVisibility(View.VISIBLE);
                    holder.mLlPlayer.setVisibility(View.GONE);
                    holder.mTvAssistName.setText(list.get(position).getAssistPlayer().getPlayerName());
                }
                return view;
            } else if (list.get(position).getMemberId().equals("-1")) {
                holder.mRlBg.setVisibility(View.VISIBLE);
                holder.mRlBg.setBackgroundResource(R.drawable.green_ring_shape);
                holder.mCiPhoto.setVisibility(View.VISIBLE);
                holder.mCiPhoto.setImageResource(R.mipmap.person_anonymous);
                holder.mLlPlayer.setVisibility(View.VISIBLE);
                holder.mIvFootball.setVisibility(View.VISIBLE);
                holder.mTvPlayerName.setText("乌龙球");
                holder.mLlAssist.setVisibility(View.INVISIBLE);
                return view;
            }
            // Any other member id is a known scorer, whose name, photo and number come from
            // getGoalPlayer. A foreign-aid flag of 1 shows 外 on the foreign-aid badge instead of
            // the shirt number.
            holder.mRlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_ring_shape));
            holder.mCiPhoto.setVisibility(View.VISIBLE);
            holder.mLlPlayer.setVisibility(View.VISIBLE);
            holder.mIvFootball.setVisibility(View.VISIBLE);
            holder.mTvPlayerNum.setVisibility(View.VISIBLE);
            holder.mTvPlayerName.setText(list.get(position).getGoalPlayer().getPlayerName());
            ImageUtils.displayUserImage(list.get(position).getGoalPlayer().getUserPic() + "!wh200", holder.mCiPhoto);
            if (list.get(position).getGoalPlayer().getIsWaiYuan() == 1) {
                holder.mTvPlayerNum.setText("外");
                holder.mTvPlayerNum.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_foreign_aid));
            } else {
                holder.mTvPlayerNum.setText(list.get(position).getGoalPlayer().getPlayerNumber());
                holder.mTvPlayerNum.setBackground(mContext.getResources().getDrawable(R.mipmap.dialog_player_number));
            }
            // With no assist player the assist area stays hidden. Otherwise it shows the assist's
            // name with the boot icon.
            if (list.get(position).getAssistPlayer() == null) {
                holder.mLlAssist.setVisibility(View.INVISIBLE);
                return view;
            }
            holder.mLlAssist.setVisibility(View.VISIBLE);
            holder.mIvShoes.setVisibility(View.VISIBLE);
            holder.mTvAssistName.setText(list.get(position).getAssistPlayer().getPlayerName());
        }
        return view;
    }

    class ViewHolder {
        TextView mTvPlayerName, mTvPlayerNum, mTvAssistName;
        RelativeLayout mRlBg;
        CircularImage mCiPhoto;
        LinearLayout mLlPlayer, mLlAssist;
        ImageView mIvFootball, mIvShoes;
    }
}
