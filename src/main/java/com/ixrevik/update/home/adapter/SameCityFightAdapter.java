/*
 * Fills a ListView with team match invitations: team logo and name, score, time, address, contact
 * and an optional remark. Rows are reused through a Holder stored in each view's tag. The isShow
 * flag, fixed at construction, decides for every row whether the edit/delete bar is visible. Taps
 * on the team area and on the edit and delete buttons all go to the single OnClickListener, which
 * tells them apart by the view passed along with the row position.
 */
package com.ixrevik.update.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.TacticsInfo;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class SameCityFightAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<TacticsInfo> list;
    private OnClickListener listener;
    private boolean isShow;

    public SameCityFightAdapter(Context context, List<TacticsInfo> list, OnClickListener listener, boolean isShow) {
        this.mContext = context;
        this.listener = listener;
        this.list = list;
        this.isShow = isShow;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row looks up its child views once and stores them in the tag. A recycled row reads
        // them back from the tag instead of searching again.
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            view = mInflater.inflate(R.layout.item_samecity_fight, parent, false);
            holder.mIvIcon = (CircularImage) view.findViewById(R.id.iv_team_icon);
            holder.mTvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
            holder.mTvTeamPower = (TextView) view.findViewById(R.id.tv_team_power);
            holder.mTvMatchTime = (TextView) view.findViewById(R.id.tv_time);
            holder.mTvMatchAddress = (TextView) view.findViewById(R.id.tv_address);
            holder.mTvContact = (TextView) view.findViewById(R.id.tv_contact);
            holder.mTvContactType = (TextView) view.findViewById(R.id.tv_contact_type);
            holder.mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
            holder.mRlTeamInfor = (RelativeLayout) view.findViewById(R.id.rl_team_information);
            holder.mRlEdit = (RelativeLayout) view.findViewById(R.id.rl_edit_layout);
            holder.mTvEditFight = (TextView) view.findViewById(R.id.edit_fight);
            holder.mTvDelete = (TextView) view.findViewById(R.id.delete_fight);
            holder.mLlRemark = (LinearLayout) view.findViewById(R.id.ll_remark);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        TacticsInfo bean = list.get(position);
        // Visibility is set in both branches because a recycled row keeps whatever visibility it
        // had before.
        if (isShow) {
            holder.mRlEdit.setVisibility(View.VISIBLE);
        } else {
            holder.mRlEdit.setVisibility(View.GONE);
        }

        ImageUtils.displayUserImage(bean.getTeamLogo(), holder.mIvIcon);
        holder.mTvTeamName.setText(bean.getTeamName());
        // The score may arrive as "0.0", so a trailing ".0" is removed before the comparison.
        // "10.05" keeps its digits.
        if (bean.getScore().replaceFirst("\\.0$", "").equals("0")) {
            holder.mTvTeamPower.setText("暂无");
            holder.mTvTeamPower.setTextColor(mContext.getResources().getColor(R.color.black_overlay));
        } else {
            holder.mTvTeamPower.setText(bean.getScore().replaceFirst("\\.0$", ""));
            holder.mTvTeamPower.setTextColor(mContext.getResources().getColor(R.color.header));
        }
        holder.mTvMatchTime.setText(bean.getMatchTime());
        holder.mTvMatchAddress.setText(bean.getAddress());
        // replace removes every ".0" in the string, so "2.0" becomes "2" before it is matched
        // against the three known contact types.
        String type = bean.getContactType().replace(".0", "");
        if (type.equals("1")) {
            holder.mTvContactType.setText("手机：");
        } else if (type.equals("2")) {
            holder.mTvContactType.setText("微信：");
        } else if (type.equals("3")) {
            holder.mTvContactType.setText("QQ：");
        }
        holder.mTvContact.setText(bean.getContactNo());
        // An empty remark hides the whole remark row. Otherwise the row is made visible again,
        // since it may be a recycled row that was hidden.
        if (bean.getRemark().equals("")) {
            holder.mLlRemark.setVisibility(View.GONE);
        } else {
            holder.mLlRemark.setVisibility(View.VISIBLE);
            holder.mTvRemark.setText(bean.getRemark());
        }
        // The listeners are created anew on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        holder.mRlTeamInfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
        holder.mTvEditFight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });

        return view;
    }

    class Holder {
        CircularImage mIvIcon;
        TextView mTvTeamName;
        TextView mTvTeamPower;
        TextView mTvMatchTime;
        TextView mTvMatchAddress;
        TextView mTvContact;
        TextView mTvContactType;
        TextView mTvRemark;
        LinearLayout mLlRemark;
        RelativeLayout mRlTeamInfor;
        RelativeLayout mRlEdit;
        TextView mTvEditFight;
        TextView mTvDelete;
    }

    /**
     * Callback shared by all three tappable areas. The view argument identifies which one was
     * tapped.
     */
    public interface OnClickListener {
        public void onClick(View view, int position);
    }
}
