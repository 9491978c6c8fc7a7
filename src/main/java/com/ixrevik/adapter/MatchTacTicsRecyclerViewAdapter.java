/*
 * Pages through tactic entries in a ViewPager, building each page in instantiateItem. A page has a
 * full-width image sized to a 75:71 box, a like indicator chosen by status, text fields, a 1-based
 * "n/total" counter, and a delete button. The delete button is shown only when the entry's user id
 * matches memberId. Taps on the like area and on delete are forwarded, with the page position, to
 * the two callbacks given at construction. notifyDataSetChanged arms a counter that makes
 * getItemPosition answer POSITION_NONE, so the pager destroys and rebuilds existing pages rather
 * than keeping them.
 */
package com.ixrevik.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.Tactics;
import com.ixrevik.utils.ImageUtils;

import java.util.List;

public class MatchTacTicsRecyclerViewAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Tactics> list;
    /**
     * Compared with each entry's user id to decide whether that page shows the delete button.
     */
    private String memberId;
    private OnClickListener listener;
    private OnImageItemClickListener itemClickListener = null;// 点赞
    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE. It starts at 0 and
     * is reset to the item count by notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public MatchTacTicsRecyclerViewAdapter(List<Tactics> list, Context mContext, String memberId, OnImageItemClickListener itemClickListener, OnClickListener listener) {
        super();
        this.list = list;
        this.mContext = mContext;
        this.memberId = memberId;
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public interface OnImageItemClickListener {
        void itemClick(View view, ImageView image, int index);
    }

    public interface OnClickListener {
        void onClick(View view, int index);
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter must be set before calling super, because the ViewPager queries
        // getItemPosition for its current pages during that notification.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Answers POSITION_NONE while the counter is >= 0 and decrements it each time. With 3
        // items the counter goes 3, 2, 1, 0, so up to four calls return NONE; at -1 the call falls
        // back to the default answer. Because the counter starts at 0, one call made before any
        // notify also returns NONE.
        if (mChildCount >= 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the inflated views themselves, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, because the page key object is that view.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View convertView = mInflater.inflate(R.layout.item_match_sign_tactics, container, false);

        TacticHolder vh = new TacticHolder(convertView);

        // 获得屏幕宽度
        int width;
        // mContext must be an Activity, or this cast throws ClassCastException. Screen metrics are
        // read again for every page built.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        width = dm.widthPixels;

        // 按 75:71 的宽高比设置图片尺寸
        ViewGroup.LayoutParams params = vh.mIvTactic.getLayoutParams();
        params.width = width;
        // Integer arithmetic truncates the height. For example, a width of 1080 gives 1080*71/75 =
        // 76680/75 = 1022, the .4 being dropped.
        params.height = width * 71 / 75;

        Tactics bean = list.get(position);

        // Status 0 selects the gray icon, the "not liked" text and the black_overlay color. Any
        // other value selects the red icon and the header color.
        if (bean.getStatus() == 0) {
            vh.mIvSupport.setImageResource(R.mipmap.zan_gray);
            vh.mTvSupport.setText("未点赞");
            vh.mTvSupport.setTextColor(mContext.getResources().getColor(R.color.black_overlay));
        } else {
            vh.mIvSupport.setImageResource(R.mipmap.zan_red);
            vh.mTvSupport.setText("已点赞");
            vh.mTvSupport.setTextColor(mContext.getResources().getColor(R.color.header));
        }

        // Final copy so the anonymous listener can pass the like icon to the callback together
        // with the tapped view and the page position.
        final ImageView image = vh.mIvSupport;
        vh.mLlSupport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // The callback is invoked directly, so a non-null itemClickListener is required
               // once the like area can be tapped.
               itemClickListener.itemClick(v,image, position);
            }
        });

        // equals is called on getUserId(), which therefore must be non-null. A null memberId never
        // matches, which hides the delete button.
        if (bean.getUserId().equals(memberId)) {
            vh.mTvDelete.setVisibility(View.VISIBLE);
        } else {
            vh.mTvDelete.setVisibility(View.GONE);
        }

        // The listener is set even when the button is GONE. A gone view receives no taps, so only
        // the owner's page can trigger it.
        vh.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view, position);
            }
        });
        vh.mTvTacticName.setText(bean.getTacticName());
        vh.mTvTacticAuthor.setText(bean.getCreateBy());
        vh.mTvRemark.setText(bean.getRemark());
        vh.mTvSupportCount.setText("X " + bean.getSupportCount());

        // 1-based counter. For example, position 0 of 5 entries shows "1/5".
        vh.mTvTacticsCount.setText((position + 1) + "/" + list.size());
        ImageUtils.displayAdvImage(bean.getTacticThumb(), vh.mIvTactic);
        // The page must be attached to the container here. destroyItem later removes this same
        // view.
        container.addView(convertView);
        return convertView;
    }

    /**
     * Looks up every child view of one page once, right after inflation.
     */
    class TacticHolder {
        TextView mTvSupportCount;
        TextView mTvSupport;
        TextView mTvRemark;
        TextView mTvTacticsCount;
        ImageView mIvTactic;
        ImageView mIvSupport;
        TextView mTvTacticAuthor;
        TextView mTvTacticName;
        TextView mTvDelete;
        LinearLayout mLlSupport;

        public TacticHolder(View view) {
            mTvSupportCount = (TextView) view.findViewById(R.id.tv_support_count);
            mTvSupport = (TextView) view.findViewById(R.id.tv_zan);
            mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
            mTvTacticsCount = (TextView) view.findViewById(R.id.tv_tactic_count);
            mIvTactic = (ImageView) view.findViewById(R.id.iv_tactics);
            mIvSupport = (ImageView) view.findViewById(R.id.iv_zan);
            mTvTacticAuthor = (TextView) view.findViewById(R.id.tv_tactics_create_by);
            mTvTacticName = (TextView) view.findViewById(R.id.tv_tactics_name);
            mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
            mLlSupport = (LinearLayout) view.findViewById(R.id.ll_support);
        }


    }
}
