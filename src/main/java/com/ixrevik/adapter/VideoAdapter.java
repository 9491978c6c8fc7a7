/*
 * Displays live video matches from MyVideoBean as item_video_playing rows with both teams' logos
 * and names and the venue. The ArrayAdapter superclass serves count and items from the same list,
 * and a ViewHolder filled by Butter Knife is cached in the row tag so recycled rows skip the view
 * lookups.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.bean.MyVideoBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * 直播视频数据适配器
 */
public class VideoAdapter extends ArrayAdapter {
    private Context mContext;
    private List<MyVideoBean> mList;

    public VideoAdapter(Context context, List<MyVideoBean> mDatas) {
        super(context, 0, mDatas);
        this.mContext = context;
        this.mList = mDatas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video_playing, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Logo URLs go to ImageUtils as stored, without a size suffix.
        ImageUtils.displayUserImage(mList.get(position).getHomeTeamLogo(),holder.mCiMainLogo);
        holder.mTvTeamName.setText(mList.get(position).getHomeTeamName());
        ImageUtils.displayUserImage(mList.get(position).getVisitTeamLogo(),holder.mCiVisitLogo);
        holder.mTvVisitTeamName.setText(mList.get(position).getVisitTeamName());
        holder.mTvAddress.setText(mList.get(position).getAddress());
        return convertView;
    }
    class ViewHolder {
        @InjectView(R.id.ci_main_logo)
        public CircularImage mCiMainLogo;
        @InjectView(R.id.tv_main_teamName)
        public TextView mTvTeamName;
        @InjectView(R.id.ci_visit_logo)
        public CircularImage mCiVisitLogo;
        @InjectView(R.id.tv_visit_teamName)
        public TextView mTvVisitTeamName;
        @InjectView(R.id.tv_playing_location)
        public TextView mTvAddress;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
