/*
 * Shows the home page's match list. Each row has a state pill or a score, a result strip with goal
 * count, assist count and MVP badge, the opposing team, time, type and address. Rows are recycled
 * through a holder stored in the tag. The same logic as MatchAdapter applies, but the bean's
 * isConfirm and type fields are ints here, and the time is trimmed by CalculationTime instead of a
 * fixed substring.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.HomeIndexResponseBean;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.MatchType;

import java.util.ArrayList;
import java.util.List;

public class MatchListViewAdapter extends ArrayAdapter {

    private Context context;
    /**
     * The empty list from the initializer is replaced in the constructor by the caller's list.
     */
    private List<HomeIndexResponseBean.MatchList> list = new ArrayList<HomeIndexResponseBean.MatchList>();

    public MatchListViewAdapter(Context context, List<HomeIndexResponseBean.MatchList> list) {
        super(context,0,list);
        this.context = context;
        this.list = list;
    }


    /**
     * These three overrides read from the adapter's own list field in place of ArrayAdapter's
     * storage.
     */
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
        // Uses the position as the item id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * setBackground(Drawable) exists from API 16 on, and the annotation marks getView as relying
     * on it.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.match_list_adapter, parent, false);

            viewHolder.scoreView = (TextView) convertView.findViewById(R.id.tv_match_score);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.teamNameView = (TextView) convertView.findViewById(R.id.tv_vs_teamName);
            viewHolder.matchTimeView = (TextView) convertView.findViewById(R.id.tv_vs_time);
            viewHolder.matchTypeView = (TextView) convertView.findViewById(R.id.tv_vs_type);
            viewHolder.matchAddressView = (TextView) convertView.findViewById(R.id.tv_vs_address);

            viewHolder.matchResultLayout = (LinearLayout) convertView.findViewById(R.id.match_result_layout);

            viewHolder.scoreCountView = (TextView) convertView.findViewById(R.id.tv_score_count);
            viewHolder.scoreCountLayout = (LinearLayout) convertView.findViewById(R.id.ll_score_count_layout);
            viewHolder.assistCountView = (TextView) convertView.findViewById(R.id.tv_assist_count);
            viewHolder.assistCountLayout = (LinearLayout) convertView.findViewById(R.id.ll_assist_count);
            viewHolder.mvpLayout = (LinearLayout) convertView.findViewById(R.id.ll_mvp_layout);
            viewHolder.mLlOwnMatch = (LinearLayout) convertView.findViewById(R.id.ll_own_match_layout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeIndexResponseBean.MatchList matchList = list.get(position);

        // An isConfirm of 0 shows the state pill; any other value shows the score, with a dash
        // placeholder for type 3.
        if (matchList.getIsConfirm()==0){
            viewHolder.scoreView.setVisibility(View.GONE);
            viewHolder.stateView.setVisibility(View.VISIBLE);
            viewHolder.stateView.setText(matchList.getMatchState());
            // Only the state "未开始" (not started) gets the header colour and red shape; every other
            // state gets green.
            if (matchList.getMatchState().equals("未开始")) {
                viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.header));
                viewHolder.stateView.setBackground(context.getResources().getDrawable(R.drawable.red_ellipse_shape));
            }else {
                viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.green));
                viewHolder.stateView.setBackground(context.getResources().getDrawable(R.drawable.green_ellipse_shape));
            }
        }else {
            viewHolder.scoreView.setVisibility(View.VISIBLE);
            viewHolder.stateView.setVisibility(View.GONE);
            if (matchList.getType()==3){
                viewHolder.scoreView.setText("—:—");
            }else {
                viewHolder.scoreView.setText(matchList.getHomeTeamScore() + ":" + list.get(position).getVisitTeamScore());
            }
        }

        // The whole result strip is hidden only when there are no goals, no assists and no MVP
        // flag. For example, 0 goals, 1 assist and isMvp 0 show the strip with only the assist
        // part.
        if (matchList.getScoreCount()<=0&&matchList.getAssistCount()<=0&&matchList.getIsMvp()!=1){
            viewHolder.matchResultLayout.setVisibility(View.GONE);
        }else {
            viewHolder.matchResultLayout.setVisibility(View.VISIBLE);

            /**
             * 进球
             */
            if (matchList.getScoreCount()>0){
                viewHolder.scoreCountLayout.setVisibility(View.VISIBLE);
                // Shows the count with an "x " prefix, so 2 goals read "x 2".
                viewHolder.scoreCountView.setText("x "+matchList.getScoreCount());
            }else {
                viewHolder.scoreCountLayout.setVisibility(View.GONE);
            }
            /**
             * 助攻
             */
            if (matchList.getAssistCount()>0){
                viewHolder.assistCountLayout.setVisibility(View.VISIBLE);
                viewHolder.assistCountView.setText("x "+matchList.getAssistCount());
            }else {
                viewHolder.assistCountLayout.setVisibility(View.GONE);
            }
            /**
             * 最有价值球员
             */
            if (matchList.getIsMvp()==1){
                viewHolder.mvpLayout.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mvpLayout.setVisibility(View.GONE);
            }
        }

        // The own-match layout is hidden for type 3 and shown otherwise, in both branches so
        // recycled rows are reset.
        if (matchList.getType()==3) {
            viewHolder.mLlOwnMatch.setVisibility(View.GONE);
        } else {
            viewHolder.mLlOwnMatch.setVisibility(View.VISIBLE);
        }

        viewHolder.teamNameView.setText(matchList.getVisitTeamName());

        // Swaps the T between date and time for a space before the seconds are trimmed.
        String time = matchList.getMatchTime().replace("T", " ");
        viewHolder.matchTimeView.setText(new CalculationTime().delSecondTime(time));

        // The int type is turned into a string because MatchType looks up the shown text by its
        // string code.
        viewHolder.matchTypeView.setText(new MatchType().getMatchType(String.valueOf(matchList.getType())));

        String address = matchList.getAddress();
        viewHolder.matchAddressView.setText(address);

        return convertView;
    }

    class ViewHolder{
        TextView scoreView;
        TextView stateView;
        TextView teamNameView;
        TextView matchTimeView;
        TextView matchTypeView;
        TextView matchAddressView;

        LinearLayout matchResultLayout;

        TextView scoreCountView;
        LinearLayout scoreCountLayout;
        TextView assistCountView;
        LinearLayout assistCountLayout;
        LinearLayout mvpLayout;
        LinearLayout mLlOwnMatch;

    }
}
