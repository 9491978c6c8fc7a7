/*
 * Shows one row per PlayerAccount in item_team_account_fee, with a circular avatar, player number,
 * name and changed amount. getView reuses a recycled row when it is given one, reading the cached
 * views from its tag, and otherwise inflates a new row and caches them there. It then fills every
 * field from mList at that position. The isGreen flag, fixed at construction, picks the amount
 * colour for all rows of this adapter.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerAccount;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class TeamAccountFeeAdapter extends ArrayAdapter{
    private Context mContext;
    private List<PlayerAccount> mList;
    private boolean isGreen;

    public TeamAccountFeeAdapter(Context context, List<PlayerAccount> list, boolean isGreen){
        // Resource id 0 is passed because getView is overridden and inflates its own layout, so
        // the base class never builds its default row.
        super(context,0, list);
        this.mContext = context;
        this.mList = list;
        this.isGreen = isGreen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team_account_fee, parent, false);
            holder.mCiPic = (CircularImage) convertView.findViewById(R.id.iv_player_icon);
            holder.mTvPlayerNum = (TextView) convertView.findViewById(R.id.tv_player_number);
            holder.mTvPlayerName = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.mTvPlayerMoney = (TextView) convertView.findViewById(R.id.tv_player_money);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageUtils.displayUserImage(mList.get(position).getUserPic() + "!wh200", holder.mCiPic);
        holder.mTvPlayerNum.setText(mList.get(position).getPlayerNumber());
        holder.mTvPlayerName.setText(mList.get(position).getUserName());
        // Both branches set the colour explicitly, so a recycled row's colour always comes from
        // this adapter's flag.
        if(isGreen){
            holder.mTvPlayerMoney.setTextColor(mContext.getResources().getColor(R.color.green));
        }else {
            holder.mTvPlayerMoney.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        holder.mTvPlayerMoney.setText(mList.get(position).getChangeMoney());
        return convertView;
    }

    class ViewHolder{
        CircularImage mCiPic;
        TextView mTvPlayerNum;
        TextView mTvPlayerName;
        TextView mTvPlayerMoney;
    }
}
