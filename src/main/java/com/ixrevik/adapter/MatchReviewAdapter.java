/*
 * Shows the reviews of a match as rows with the author's name, the time and the content. Rows are
 * recycled through a holder in the tag. addReview puts a new review at the top and refreshes the
 * list at once.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.ReViewListBean;
import com.ixrevik.utils.CalculationTime;

import java.util.List;

public class MatchReviewAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Holds the list passed to the constructor, so addReview changes that same list.
     */
    private List<ReViewListBean> mList;

    public MatchReviewAdapter(Context context, List<ReViewListBean> list){
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Inserting at index 0 puts the newest review first; the notify call makes the list redraw
     * with the new item.
     */
    public void addReview(ReViewListBean bean){
        mList.add(0, bean);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids move when addReview inserts at the front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_review_layout, parent, false);
            viewHolder.reviewNameView = (TextView) convertView.findViewById(R.id.tv_review_name);
            viewHolder.reviewTimeView = (TextView) convertView.findViewById(R.id.tv_review_time);
            viewHolder.reviewContentView = (TextView) convertView.findViewById(R.id.tv_review_content);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A colon is added after the author's name to separate it from the content.
        viewHolder.reviewNameView.setText(mList.get(position).getPlayerName()+":");

        // Swaps the T between date and time for a space before CalculationTime trims the seconds;
        // a null createOn throws here.
        String time = mList.get(position).getCreateOn().replace("T", " ");

        viewHolder.reviewTimeView.setText(new CalculationTime().delSecondTime(time));
        viewHolder.reviewContentView.setText(mList.get(position).getContent());

        return convertView;
    }

    class ViewHolder{
        TextView reviewNameView;
        TextView reviewTimeView;
        TextView reviewContentView;
    }
}
