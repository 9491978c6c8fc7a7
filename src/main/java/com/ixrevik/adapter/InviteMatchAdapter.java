/*
 * Builds one card page per Match for a ViewPager, filling the type, address, time, money and
 * remark text views. Each page is inflated when requested, added to the container and returned as
 * its own key. isViewFromObject and destroyItem depend on that choice of key.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Match;

import java.util.List;

public class InviteMatchAdapter extends PagerAdapter {
    private Context mContext;
    private List<Match> mList;

    public InviteMatchAdapter(Context context, List<Match> list){
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem for the page that ViewPager drops.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root of the item layout must be a CardView or this cast throws; inflating without
        // attaching lets the page be added by hand below.
        CardView view = (CardView) LayoutInflater.from(mContext).inflate(R.layout.item_invitation_match_layout, container, false);
        TextView matchPersonView = (TextView) view.findViewById(R.id.tv_match_person_number);
        TextView matchAddressView = (TextView) view.findViewById(R.id.tv_match_address);
        TextView matchTimeView = (TextView) view.findViewById(R.id.tv_match_time);
        TextView matchExpendView = (TextView) view.findViewById(R.id.tv_match_expend);
        TextView matchRemarkView = (TextView) view.findViewById(R.id.tv_match_remark);
        //ToDo　比赛类型
        matchPersonView.setText(mList.get(position).getType());
        matchAddressView.setText(mList.get(position).getAddress());
        matchTimeView.setText(mList.get(position).getMatchTime());
        matchExpendView.setText(mList.get(position).getInOrExpend());
        matchRemarkView.setText(mList.get(position).getRemark());

        // PagerAdapter requires the page to be added to the container here; returning it alone
        // would leave it off screen.
        container.addView(view);
        return view;
    }
}
