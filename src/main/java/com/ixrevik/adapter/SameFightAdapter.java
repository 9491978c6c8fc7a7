/*
 * Adapts a list of ZhanShu match invitations to rows of item_same_fight, showing team logo, score,
 * time, address, contact and remark. Clicks on a row's team information, edit or delete views all
 * go to one OnClickListener with the view and the row position. The caller tells these apart by
 * view id. The isShow flag, fixed at construction, decides whether every row shows its edit row.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.ZhanShu;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class SameFightAdapter extends BaseAdapter
{
  private Context mContext;
  /**
   * True shows the edit/delete row in every item; false hides it.
   */
  private boolean isShow;
  private LayoutInflater mInflater;
  private List<ZhanShu> list;
  private OnClickListener listener;

  /**
   * Keeps the caller's list itself, so the caller can change it and call notifyDataSetChanged
   * without building a new adapter.
   */
  public SameFightAdapter(Context mContext, List<ZhanShu> list, OnClickListener listener, boolean isShow)
  {
    this.mContext = mContext;
    this.listener = listener;
    this.list = list;
    this.isShow = isShow;
    this.mInflater = LayoutInflater.from(mContext);
  }

  public int getCount()
  {
    return this.list.size();
  }

  public Object getItem(int position)
  {
    return this.list.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(final int position, View view, ViewGroup parent)
  {
    Holder holder;
    // Inflates the row and caches its child views in a Holder only for a new row; a recycled row
    // reuses its tag.
    if (view == null)
    {
      holder = new Holder();
      view = this.mInflater.inflate(R.layout.item_same_fight, parent, false);
      holder.mIvIcon = ((CircularImage)view.findViewById(R.id.iv_team_icon));
      holder.mTvTeamName = ((TextView)view.findViewById(R.id.tv_team_name));
      holder.mTvTeamPower = ((TextView)view.findViewById(R.id.tv_team_power));
      holder.mTvMatchTime = ((TextView)view.findViewById(R.id.tv_time));
      holder.mTvMatchAddress = ((TextView)view.findViewById(R.id.tv_address));
      holder.mTvContact = ((TextView)view.findViewById(R.id.tv_contact));
      holder.mTvContactType = ((TextView)view.findViewById(R.id.tv_contact_type));
      holder.mTvRemark = ((TextView)view.findViewById(R.id.tv_remark));
      holder.mRlTeamInfor = ((RelativeLayout)view.findViewById(R.id.rl_team_information));
      holder.mRlEdit = ((RelativeLayout)view.findViewById(R.id.rl_edit_layout));
      holder.mTvEditFight = ((TextView)view.findViewById(R.id.edit_fight));
      holder.mTvDelete = ((TextView)view.findViewById(R.id.delete_fight));
      holder.mLlRemark = ((LinearLayout)view.findViewById(R.id.ll_remark));
      view.setTag(holder);
    }
    else
    {
      holder = (Holder)view.getTag();
    }
    ZhanShu bean = this.list.get(position);
    // Both branches set visibility because a recycled row may carry the other state; 0 is
    // View.VISIBLE and 8 is View.GONE.
    if (this.isShow)
    {
      holder.mRlEdit.setVisibility(0);
    }
    else
    {
      holder.mRlEdit.setVisibility(8);
    }
    ImageUtils.displayUserImage(bean.getTeamLogo(), holder.mIvIcon);
    holder.mTvTeamName.setText(bean.getTeamName());
    // Strips a trailing ".0" so that a score like "0.0" counts as zero and "85.0" shows as "85". A
    // value such as "10.05" keeps its digits.
    if (bean.getScore().replaceFirst("\\.0$", "").equals("0"))
    {
      // A zero score shows placeholder text in the overlay color rather than a number.
      holder.mTvTeamPower.setText("暂无");
      holder.mTvTeamPower.setTextColor(this.mContext.getResources().getColor(R.color.black_overlay));
    }
    else
    {
      // A non-zero score shows with the same trailing ".0" removed, in the header color.
      holder.mTvTeamPower.setText(bean.getScore().replaceFirst("\\.0$", ""));
      holder.mTvTeamPower.setTextColor(this.mContext.getResources().getColor(R.color.header_backcolor));
    }
    holder.mTvMatchTime.setText(bean.getMatchTime());
    holder.mTvMatchAddress.setText(bean.getAddress());
    // Every ".0" is removed, so "2.0" becomes "2" and selects the second label. A type other than
    // 1, 2 or 3 leaves the label text as it was.
    String type = bean.getContactType().replace(".0", "");
    if (type.equals("1"))
    {
      holder.mTvContactType.setText("手机：");
    }
    else if (type.equals("2"))
    {
      holder.mTvContactType.setText("微信：");
    }
    else if (type.equals("3"))
    {
      holder.mTvContactType.setText("QQ：");
    }
    holder.mTvContact.setText(bean.getContactNo());
    // An empty remark hides the remark row; any other remark shows it with its text.
    if (bean.getRemark().equals(""))
    {
      holder.mLlRemark.setVisibility(8);
    }
    else
    {
      holder.mLlRemark.setVisibility(0);
      holder.mTvRemark.setText(bean.getRemark());
    }
    // Listeners are set again on every bind, so the captured position matches the row's current
    // item and not the one it showed before recycling.
    holder.mRlTeamInfor.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        SameFightAdapter.this.listener.onClick(v, position);
      }
    });
    holder.mTvEditFight.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        SameFightAdapter.this.listener.onClick(v, position);
      }
    });
    holder.mTvDelete.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        SameFightAdapter.this.listener.onClick(v, position);
      }
    });
    return view;
  }

  /**
   * Callback for row clicks that receives the clicked child view and the item's position in the
   * list.
   */
  public static abstract interface OnClickListener
  {
    public abstract void onClick(View view, int position);
  }

  /**
   * Caches one row's child views and is stored as that row's tag.
   */
  class Holder
  {
    CircularImage mIvIcon;
    LinearLayout mLlRemark;
    RelativeLayout mRlEdit;
    RelativeLayout mRlTeamInfor;
    TextView mTvContact;
    TextView mTvContactType;
    TextView mTvDelete;
    TextView mTvEditFight;
    TextView mTvMatchAddress;
    TextView mTvMatchTime;
    TextView mTvRemark;
    TextView mTvTeamName;
    TextView mTvTeamPower;

    Holder()
    {
    }
  }
}
