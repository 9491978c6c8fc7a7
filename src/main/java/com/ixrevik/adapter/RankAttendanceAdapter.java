/*
 * Fills rows of the attendance leaderboard from Rank entries. getView reuses a recycled row
 * through its tagged ViewHolder, picks a medal image for sort numbers "1" to "3" or a text rank
 * otherwise, then writes avatar, number, name, attendance count, attendance percent, absence count
 * and a ratio. Count strings are stripped of ".0" and given a unit; the ratio is written only when
 * present.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Rank;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 *
 * @function: 出勤榜
 */
public class RankAttendanceAdapter extends ArrayAdapter {
    /**
     * The same list object is passed to the superclass, keeping getCount and this list in step.
     */
    private List<Rank> mList;
    private Context mContext;

    public RankAttendanceAdapter(Context context, List<Rank> list){
        // Resource id 0 is never inflated because getView builds every row itself.
        super(context, 0, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rank_attendance, parent, false);
            holder.mTvRank = (TextView) convertView.findViewById(R.id.tvRank);
            holder.mIvRank = (ImageView) convertView.findViewById(R.id.imageRank);
            holder.mCiPic = (CircularImage) convertView.findViewById(R.id.pic);
            holder.mTvPlayerNum = (TextView) convertView.findViewById(R.id.tv_player_number);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tvPlayerName);
            holder.mTvAttendCount = (TextView) convertView.findViewById(R.id.tv_attendCount);
            holder.mTvAttendPre = (TextView) convertView.findViewById(R.id.tv_attendPar);
            holder.mTvAb = (TextView) convertView.findViewById(R.id.tv_absenceCount);
            holder.mTvBiLi = (TextView) convertView.findViewById(R.id.tv_bili);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置序号
        if (mList.get(position).getSortNo().equals("1")){
            // Only exact strings "1", "2" and "3" get a medal; "3.0" is not matched and shows as
            // text "3".
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.mipmap.first);
        }else if(mList.get(position).getSortNo().equals("2")){
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.mipmap.second);
        }else if(mList.get(position).getSortNo().equals("3")){
            holder.mTvRank.setVisibility(View.GONE);
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setImageResource(R.mipmap.third);
        }else {
            holder.mTvRank.setVisibility(View.VISIBLE);
            holder.mIvRank.setVisibility(View.GONE);
            // Every ".0" in the rank string is removed, e.g. "15.0" becomes "15".
            holder.mTvRank.setText(mList.get(position).getSortNo().replace(".0",""));
        }
        // The size suffix is appended to the stored avatar address before loading.
        ImageUtils.displayUserImage(mList.get(position).getUserPic()+ "!wh200", holder.mCiPic);
        // A null number or name here throws on replace.
        holder.mTvPlayerNum.setText(mList.get(position).getPlayerNumber().replace(".0", ""));
        holder.mTvName.setText(mList.get(position).getPlayerName().replace(".0", ""));//名字
        //*赋值
        holder.mTvAttendCount.setText(mList.get(position).getAttendCount().replace(".0","")+"次");
        // The percent value is shown as received, followed by a percent sign.
        holder.mTvAttendPre.setText(mList.get(position).getAttendPercent()+"%");
        // The absence count is stripped of ".0" and given the same unit as attendance.
        holder.mTvAb.setText(mList.get(position).getAbsenceCount().replace(".0","")+"次");
        if(mList.get(position).getAttendPerMatchCount()!=null){
            // The ratio text is set only when getAttendPerMatchCount returns a value.
            holder.mTvBiLi.setText(mList.get(position).getAttendPerMatchCount());
        }
        return convertView;
    }

    /**
     * Caches the nine child views looked up when the row is first inflated.
     */
    class ViewHolder {
        TextView mTvRank;
        ImageView mIvRank;
        CircularImage mCiPic;
        TextView mTvPlayerNum;
        TextView mTvName;
        TextView mTvAttendCount;
        TextView mTvAttendPre;
        TextView mTvAb;
        TextView mTvBiLi;
    }

}
