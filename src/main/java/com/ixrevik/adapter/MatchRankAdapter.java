/*
 * Shows a player ranking. Ranks "1" to "3" get a medal image in place of the rank number, and each
 * row has the player's picture, number, name and match count. Rows are recycled through a holder
 * in the tag, so each branch sets the visibility of both the rank image and the rank text.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixrevik.R;
import com.ixrevik.bean.Player;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class MatchRankAdapter extends ArrayAdapter{
    private Context mContext;
    private List<Player> list;

    public MatchRankAdapter(Context context, List<Player> list) {
        // Resource id 0 is passed because getView inflates item_player_info_data itself.
        super(context, 0, list);
        mContext = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_player_info_data, parent, false);
            viewHolder.mCirPic = (CircularImage) convertView.findViewById(R.id.pic);
            viewHolder.mIvRank = (ImageView) convertView.findViewById(R.id.imageRank);
            viewHolder.mTvRank = (TextView) convertView.findViewById(R.id.tvRank);
            viewHolder.mTvNum = (TextView) convertView.findViewById(R.id.tv_player_number);
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tvPlayerName);
            viewHolder.mTvSocre = (TextView) convertView.findViewById(R.id.tvSocre);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The rank is compared as a string, so only the exact values "1", "2" and "3" pick a
        // medal; any other value, for example "01", falls to the text branch.
        if (list.get(position).getRankIndex().equals("1")){
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mIvRank.setImageResource(R.mipmap.phb_08);
        }else if (list.get(position).getRankIndex().equals("2")){
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mIvRank.setImageResource(R.mipmap.phb_14);
        }else if (list.get(position).getRankIndex().equals("3")){
            viewHolder.mTvRank.setVisibility(View.GONE);
            viewHolder.mIvRank.setVisibility(View.VISIBLE);
            viewHolder.mIvRank.setImageResource(R.mipmap.phb_16);
        }else {
            // Hides the image and shows the rank text, undoing a medal left on a recycled row.
            viewHolder.mIvRank.setVisibility(View.GONE);
            viewHolder.mTvRank.setVisibility(View.VISIBLE);
            viewHolder.mTvRank.setText(list.get(position).getRankIndex());
        }
        // The text "!wh200" is appended to the user picture URL before Universal Image Loader
        // loads it into the circular view.
        ImageLoader.getInstance().displayImage(list.get(position).getUserPic() + "!wh200", viewHolder.mCirPic);
        viewHolder.mTvNum.setText(list.get(position).getPlayerNumber());
        viewHolder.mTvName.setText(list.get(position).getPlayerName());
        // Adds the unit "场" after the match count, so 12 reads "12场".
        viewHolder.mTvSocre.setText(list.get(position).getMatchCount() + "场");
        return convertView;
    }
    class ViewHolder {
        CircularImage mCirPic;
        TextView mTvRank;
        TextView mTvNum;
        TextView mTvName;
        TextView mTvSocre;
        ImageView mIvRank;
    }
}
