/*
 * Lists position areas with the number of players in each, highlighting entries flagged red. Rows
 * are recycled through a ViewHolder, and the ArrayAdapter base supplies count and item lookup from
 * the same list.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Players;

import java.util.List;

public class TacticsLocationAdapter extends ArrayAdapter {

    private Context mComtext;
    private List<Players> mList;

    public TacticsLocationAdapter(Context context, List<Players> mList) {
        super(context, 0, mList);
        this.mComtext = context;
        this.mList = mList;
    }

	@Override
    public View getView(final int position, View convertView, ViewGroup parent)
	{
        ViewHolder holder = null;

        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mComtext).inflate(R.layout.item_tactics_location, parent, false);
            holder.mTvLoc = (TextView)convertView.findViewById(R.id.tv_location);
            holder.mViewLine = (TextView) convertView.findViewById(R.id.tv_line);
            holder.mTvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

		// Red entries get the high_red colour on both texts and a visible line view. Other entries
		// use black_overlay with the line INVISIBLE, which keeps its space so the row layout does
		// not shift between the two states.
		if(mList.get(position).isRed()){
			holder.mTvLoc.setTextColor(mComtext.getResources().getColor(R.color.high_red));
			holder.mTvNum.setTextColor(mComtext.getResources().getColor(R.color.high_red));
			holder.mViewLine.setBackgroundColor(mComtext.getResources().getColor(R.color.high_red));
			holder.mViewLine.setVisibility(View.VISIBLE);
		}else{
			holder.mTvLoc.setTextColor(mComtext.getResources().getColor(R.color.black_overlay));
			holder.mTvNum.setTextColor(mComtext.getResources().getColor(R.color.black_overlay));
			holder.mViewLine.setVisibility(View.INVISIBLE);
			holder.mViewLine.setBackgroundColor(mComtext.getResources().getColor(R.color.black_overlay));
		}
        holder.mTvLoc.setText(mList.get(position).getPositionArea());
        // The count is concatenated with an empty string so that setText receives text. Passing
        // the int alone would select the setText overload that treats it as a string resource id.
        holder.mTvNum.setText(mList.get(position).getPlayerCount()+"");
        return convertView;
    }

    class ViewHolder
    {
        TextView mTvLoc;
        TextView mTvNum;
		TextView mViewLine;
    }
}
