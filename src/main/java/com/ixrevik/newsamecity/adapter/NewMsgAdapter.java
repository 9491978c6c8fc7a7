/*
 * Supplies the rows of a team-message list, where each row shows a team logo, a player name, the
 * last content, a modify time and an unread badge. getView either reads back the ViewHolder stored
 * in a recycled row's tag or inflates a new row and tags it with a new holder. It then fills every
 * view from the entry at that position. The same list is given to ArrayAdapter, which uses it for
 * the item count, and is kept here for lookups.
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
import com.ixrevik.update.bean.SameCityAllTeamMsgInfo;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class NewMsgAdapter extends ArrayAdapter {

    private Context mContext;
    private List<SameCityAllTeamMsgInfo> mList;

    public NewMsgAdapter(Context context, List<SameCityAllTeamMsgInfo> mList) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row view.
        super(context, 0, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder stored as its tag, and this is what lets the else branch cast
        // the tag back without a lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_msg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SameCityAllTeamMsgInfo bean = mList.get(position);
        ImageUtils.displayTeamLogoImage(bean.getTeamLogo(), holder.mCiPhoto);
        holder.mTvTeamCaptain.setText(bean.getPlayerName());
        holder.mTvContext.setText(bean.getLastContent());
        holder.mTvTime.setText(bean.getModifyOnStr());
        // The badge shows only for a positive count and caps at 99, so 150 shows "99", 7 shows
        // "7", and 0 or a negative count hides it. The GONE branch matters because a recycled row
        // may still show an earlier item's badge.
        if(bean.getNeedRead() > 0){
            holder.mMsgNum.setVisibility(View.VISIBLE);
            if(bean.getNeedRead() >= 99){
                holder.mMsgNum.setText("99");
            }else if(bean.getNeedRead() > 0 && bean.getNeedRead() < 99){
                holder.mMsgNum.setText(String.valueOf(bean.getNeedRead()));
            }
        }else{
            holder.mMsgNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.ci_photo)
        CircularImage mCiPhoto;
        @InjectView(R.id.tv_team_captain)
        TextView mTvTeamCaptain;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_team_context)
        TextView mTvContext;
        @InjectView(R.id.tv_msg_num)
        TextView mMsgNum;

        /**
         * Fills the annotated fields from the row through the matching injector.
         */
        public ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }
}
