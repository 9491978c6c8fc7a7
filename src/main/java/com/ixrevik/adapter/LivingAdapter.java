/*
 * Lists videos that are playing live: each row shows the home and visiting team logos and names, a
 * video picture and an address. Rows are recycled through a ViewHolder kept in the row's tag, and
 * ButterKnife fills the holder's fields from their resource ids.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrevik.R;
import com.ixrevik.bean.MyVideoBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class LivingAdapter extends ArrayAdapter {
    private Context mContext;
    private List<MyVideoBean> mList;

    public LivingAdapter(Context context, List<MyVideoBean> list) {
        // Resource id 0 is passed because getView inflates the row itself and never uses the base
        // class's layout.
        super(context, 0, list);
        mContext = context;
        mList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and gets a holder only when the ListView has none to recycle; a
        // recycled row already carries its holder in the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_living_playing, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each call, so a recycled row shows nothing left over from its
        // previous item.
        ImageUtils.displayUserImage(mList.get(position).getHomeTeamLogo(),holder.mCiMainLogo);
        holder.mTvTeamName.setText(mList.get(position).getHomeTeamName());
        ImageUtils.displayUserImage(mList.get(position).getVisitTeamLogo(),holder.mCiVisitLogo);
        holder.mTvVisitTeamName.setText(mList.get(position).getVisitTeamName());
        ImageUtils.displayLiveBg(mList.get(position).getVideoPic(),holder.mIvVideo);
        holder.mTvAddress.setText(mList.get(position).getAddress());
        return convertView;
    }

    /**
     * The fields are public so the injector class in the same package can assign them.
     */
    class ViewHolder {
        @InjectView(R.id.ci_main_logo)
        public CircularImage mCiMainLogo;
        @InjectView(R.id.tv_main_teamName)
        public TextView mTvTeamName;
        @InjectView(R.id.ci_visit_logo)
        public CircularImage mCiVisitLogo;
        @InjectView(R.id.tv_visit_teamName)
        public TextView mTvVisitTeamName;

        @InjectView(R.id.iv_video)
        public ImageView mIvVideo;
        @InjectView(R.id.tv_address)
        public TextView mTvAddress;

        ViewHolder(View view) {
            // Fills each @InjectView field from the row view; a missing id fails here, not later
            // at bind time.
            ButterKnife.inject(this, view);
        }
    }
}
