/*
 * Turns a list of same-city team entries into rows showing the logo, a shortened name, the member
 * count, a score or its empty-state view, the city and an optional distance. getView reuses the
 * ViewHolder kept in a recycled row's tag or inflates a new row. Every view is then set on each
 * call, including its visibility, because a reused row still carries the previous item's state.
 */
package com.ixrevik.newsamecity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.update.bean.SameCityAllTeamInfo;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.XCRoundRectImageView;

import java.util.List;

public class SameCityTeamAdapter extends ArrayAdapter {

    private Context mContext;
    private List<SameCityAllTeamInfo> list;

    public SameCityTeamAdapter(Context context, List<SameCityAllTeamInfo> list) {
        // Id 0 works here only because getView always inflates item_same_city itself.
        super(context, 0, list);
        mContext = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_same_city, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SameCityAllTeamInfo info = list.get(position);
        ImageUtils.displayUserImage(info.getTeamLogo(), holder.mIvTeamLogo);
        // Names longer than six chars are cut to six plus "...", so "ABCDEFGH" shows as
        // "ABCDEF..." and a six-char name shows whole.
        if (info.getTeamName().length() > 6) {
            holder.mTvTeamName.setText(info.getTeamName().substring(0, 6) + "...");
        } else {
            holder.mTvTeamName.setText(info.getTeamName());
        }
        // A count of 12 is shown as "12人".
        holder.mTvTeamNum.setText(info.getPlayerCount() + "人");
        // Only a positive score is shown as a number. A zero or negative score swaps in the
        // alternate view, and both visibilities are set in each branch.
        if (info.getScore() > 0) {
            holder.mTvShiLi.setText(info.getScore() + "");
            holder.mTvShiLi.setVisibility(View.VISIBLE);
            holder.mTvNoShiLi.setVisibility(View.GONE);
        } else {
            holder.mTvShiLi.setVisibility(View.GONE);
            holder.mTvNoShiLi.setVisibility(View.VISIBLE);
        }
        // The distance shows only when the flag is exactly 1, so a distance of 3.5 reads
        // "距离3.5km". Any other flag value hides the view.
        if(info.getIsShwoDistance() == 1){
            holder.mTvDistance.setVisibility(View.VISIBLE);
            holder.mTvDistance.setText("距离"+info.getDistance()+"km");
        }else{
            holder.mTvDistance.setVisibility(View.GONE);
        }
        holder.mTvLocation.setText(info.getCityName());

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.iv_team_logo)
        XCRoundRectImageView mIvTeamLogo;
        @InjectView(R.id.tv_team_name)
        TextView mTvTeamName;
        @InjectView(R.id.tv_team_num)
        TextView mTvTeamNum;
        @InjectView(R.id.tv_shi_li)
        TextView mTvShiLi;
        @InjectView(R.id.tv_no_shi_li)
        TextView mTvNoShiLi;
        @InjectView(R.id.tv_location)
        TextView mTvLocation;
        @InjectView(R.id.tv_distance)
        TextView mTvDistance;

        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
