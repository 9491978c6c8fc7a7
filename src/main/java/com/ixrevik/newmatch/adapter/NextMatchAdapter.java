/*
 * Shows each upcoming match in a list as one ViewPager page inflated from item_next_match. Each
 * page is filled from a NextMatch with the prediction, date, place, sign-up count, type, both
 * teams and the sign-up state. instantiateItem builds a fresh page, binds it through a Holder and
 * returns the root view as the page key, and isViewFromObject and destroyItem rely on that key.
 * Taps on the leave button, the sign-up button and the page body all go to the single
 * OnClickListener along with the page position. After notifyDataSetChanged, getItemPosition
 * reports pages as gone for a counted number of calls, so the pager rebuilds them with the new
 * data.
 */
package com.ixrevik.newmatch.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.newmatch.bean.NextMatch;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.utils.MatchType;
import com.ixrevik.view.CircularImage;

import java.util.List;

/**
 * Describe:最近的比赛
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class NextMatchAdapter extends PagerAdapter {
    /**
     * Held by reference, so after changing it call notifyDataSetChanged so that getCount and the
     * pages follow.
     */
    private List<NextMatch> list;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Every click handler calls this directly with no null check, so it must be non-null.
     */
    private OnClickListener listener;

    public NextMatchAdapter(Context context, List<NextMatch> list, OnClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 返回vp的页数
     */
    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated root view itself as the key, so identity is the
        // whole test.
        return view == o;
    }

    /**
     * 刷新数据后仍需强制重建的页数
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // The count is loaded before calling super so that the getItemPosition calls made during
        // the refresh see the new number.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call made while the counter is zero or more decrements it and answers
        // POSITION_NONE. For example, after a refresh with 3 items, calls at 3, 2, 1 and 0 give
        // four rebuilds, and later calls at -1 fall through to the default. Since the counter
        // starts at 0, the first call made before any refresh also gives POSITION_NONE.
        if (mChildCount >= 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the page is added by hand at the end of this method.
        final View rootView = mInflater.inflate(R.layout.item_next_match, container, false);
        Holder holder = new Holder(rootView);
        NextMatch bean = list.get(position);
        // The sign picks the word and Math.abs supplies the number: 2 gives 胜2球, 0 gives 打平 and -1
        // gives 输1球.
        if (bean.getShowForecast() > 0) {
            holder.mLlPredict.setVisibility(View.VISIBLE);
            if (bean.getForecast() > 0) {
                holder.mTvPredict.setText("胜" + Math.abs(bean.getForecast()) + "球");
            } else if (bean.getForecast() == 0) {
                holder.mTvPredict.setText("打平");
            } else {
                holder.mTvPredict.setText("输" + Math.abs(bean.getForecast()) + "球");
            }
        } else {
            holder.mLlPredict.setVisibility(View.GONE);
        }
        // Date and weekday are joined with no separator.
        holder.mTvDate.setText(bean.getMatchDate() + list.get(position).getMatchWeek());
        holder.mTvTime.setText(bean.getMatchTime());
        holder.mTvAddress.setText(bean.getAddress());
        holder.mTvSignCount.setText(bean.getSignupCount() + "人");
        // The int type is passed to MatchType.getMatchType as a string, and its result is shown as
        // the type label.
        holder.mTvType.setText(new MatchType().getMatchType("" + bean.getMatchType()));
        // For type 3 both sides take the home team's logo and name; every other type shows the
        // home team against the visiting team.
        if (bean.getMatchType() == 3) {
            ImageUtils.displayTeamLogoImage(bean.getHomeTeamLogo(), holder.mIvMainIcon);
            ImageUtils.displayTeamLogoImage(bean.getHomeTeamLogo(), holder.mIvVisitIcon);
            holder.mTvMainName.setText(bean.getHomeTeamName());
            holder.mTvVistName.setText(bean.getHomeTeamName());
        } else {
            ImageUtils.displayTeamLogoImage(bean.getHomeTeamLogo(), holder.mIvMainIcon);
            ImageUtils.displayTeamLogoImage(bean.getVisitTeamLogo(), holder.mIvVisitIcon);
            holder.mTvMainName.setText(bean.getHomeTeamName());
            holder.mTvVistName.setText(bean.getVisitTeamName());
        }
        // Only 0 hides the action bar and shows the sign-up-ended label instead; any other value
        // shows the action bar.
        if (bean.getIsOperation() == 0) {
            holder.mTvSignEnd.setVisibility(View.VISIBLE);
            holder.mLlDo.setVisibility(View.GONE);
        } else {
            holder.mTvSignEnd.setVisibility(View.GONE);
            holder.mLlDo.setVisibility(View.VISIBLE);
        }
        // Values other than 1 and 2 fall to the last branch, which shows both the sign-up and
        // leave buttons.
        if (bean.getHasSignUp() == 1) {//已报名
            holder.mTvSignUp.setVisibility(View.GONE);
            holder.mTvHasSignUped.setVisibility(View.VISIBLE);

            holder.mTvVacate.setVisibility(View.VISIBLE);
            holder.mTvHasVacated.setVisibility(View.GONE);
        } else if (bean.getHasSignUp() == 2) {//已请假
            holder.mTvSignUp.setVisibility(View.VISIBLE);
            holder.mTvHasSignUped.setVisibility(View.GONE);

            holder.mTvVacate.setVisibility(View.GONE);
            holder.mTvHasVacated.setVisibility(View.VISIBLE);
        } else {//未报名
            holder.mTvSignUp.setVisibility(View.VISIBLE);
            holder.mTvHasSignUped.setVisibility(View.GONE);

            holder.mTvVacate.setVisibility(View.VISIBLE);
            holder.mTvHasVacated.setVisibility(View.GONE);
        }

        // All three handlers pass the clicked view and the page position, so the listener tells
        // the actions apart by the view, for example by its id.
        holder.mTvVacate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
        holder.mTvSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });

        holder.mLlNextMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
        // The pager does not add pages itself, so the view is added here before it is returned as
        // the key.
        container.addView(rootView);
        return rootView;
    }

    /**
     * Looks each child up once per inflated page; the casts assume the view types in the layout.
     */
    class Holder {
        TextView mTvPredict;//预测
        TextView mTvType;//比赛类型
        TextView mTvDate;//比赛日期
        TextView mTvTime;//比赛时间
        TextView mTvAddress;//比赛地点
        TextView mTvMainName;//主队名称
        TextView mTvVistName;//客队名称
        TextView mTvSignCount;//报名人数
        TextView mTvSignUp;//报名


        TextView mTvVacate;//请假
        TextView mTvHasSignUped;//已报名
        TextView mTvHasVacated;//已请假

        TextView mTvSignEnd;//报名已经结束

        CircularImage mIvMainIcon;//主队队标
        CircularImage mIvVisitIcon;//客队队标
        LinearLayout mLlPredict;//预测
        LinearLayout mLlNextMatch;//最新比赛的点击跳转详情
        LinearLayout mLlTeam;//球队隐藏和显示
        LinearLayout mLlVs;//对隐藏显示
        LinearLayout mLlVisitTeam;//对方球队隐藏显示

        LinearLayout mLlDo;//操作栏

        public Holder(View v) {
            mTvPredict = (TextView) v.findViewById(R.id.tv_predict);
            mTvType = (TextView) v.findViewById(R.id.tv_match_type);
            mTvDate = (TextView) v.findViewById(R.id.tv_match_date);
            mTvTime = (TextView) v.findViewById(R.id.tv_match_time);
            mTvAddress = (TextView) v.findViewById(R.id.tv_match_address);
            mTvMainName = (TextView) v.findViewById(R.id.tv_main_team_name);
            mTvVistName = (TextView) v.findViewById(R.id.tv_visit_team_name);
            mTvSignCount = (TextView) v.findViewById(R.id.tv_sign_count);
            mTvSignUp = (TextView) v.findViewById(R.id.tv_sign_up);

            mTvVacate = (TextView) v.findViewById(R.id.tv_vacate);

            mIvMainIcon = (CircularImage) v.findViewById(R.id.iv_main_team_icon);
            mIvVisitIcon = (CircularImage) v.findViewById(R.id.iv_visit_team_icon);

            mLlNextMatch = (LinearLayout) v.findViewById(R.id.ll_next_match_layout);

            mLlDo = (LinearLayout) v.findViewById(R.id.ll_do_layout);

            mTvSignEnd = (TextView) v.findViewById(R.id.tv_sign_up_end);

            mTvHasVacated = (TextView) v.findViewById(R.id.tv_has_vacated);

            mTvHasSignUped = (TextView) v.findViewById(R.id.tv_has_sign_up);

            mLlPredict = (LinearLayout) v.findViewById(R.id.ll_predict_layout);

            mLlTeam = (LinearLayout) v.findViewById(R.id.ll_team);

            mLlVs = (LinearLayout) v.findViewById(R.id.ll_vs);
            mLlVisitTeam = (LinearLayout) v.findViewById(R.id.ll_visit_team);
        }

    }

    /**
     * Receives the tapped view and the index of its page in the adapter's list.
     */
    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
