/*
 * Adapts a list of PlayerListResponseBean.MatchList entries to rows of item_player_list. getView
 * inflates a row once and keeps its child views in a ViewHolder stored as the view's tag. It then
 * refills the holder on every call, so each optional field sets its visibility in both branches
 * for recycled rows.
 */
package com.ixrevik.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.PlayerListResponseBean;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class PlayerListAdapter extends BaseAdapter
{
  private Context context;
  private List<PlayerListResponseBean.MatchList> list = new ArrayList<PlayerListResponseBean.MatchList>();

  /**
   * Keeps the caller's list itself in place of the empty one from the field initializer, so the
   * caller's later changes show after notifyDataSetChanged.
   */
  public PlayerListAdapter(Context context, List<PlayerListResponseBean.MatchList> list)
  {
    this.context = context;
    this.list = list;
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

  @TargetApi(16)
  public View getView(int position, View view, ViewGroup parent)
  {
    ViewHolder holder;
    // A null view means there is no row to recycle; otherwise the holder comes from the tag set
    // here earlier.
    if (view == null)
    {
      holder = new ViewHolder();
      view = LayoutInflater.from(this.context).inflate(R.layout.item_player_list, parent, false);
      holder.playerIconView = ((CircularImage)view.findViewById(R.id.iv_player_icon));
      holder.playerNameView = ((TextView)view.findViewById(R.id.tv_player_name));
      holder.playerRoleView = ((TextView)view.findViewById(R.id.tv_player_role));
      holder.playerNumberView = ((TextView)view.findViewById(R.id.tv_player_number));
      holder.playerAgeView = ((TextView)view.findViewById(R.id.tv_age));
      holder.playerHeightView = ((TextView)view.findViewById(R.id.tv_height));
      holder.playerWeightView = ((TextView)view.findViewById(R.id.tv_weight));
      holder.mLlPlayerHight = ((LinearLayout)view.findViewById(R.id.ll_hight));
      holder.mLlPlayerWeiht = ((LinearLayout)view.findViewById(R.id.ll_weiht));
      holder.mLlPlayerAge = ((LinearLayout)view.findViewById(R.id.ll_age));
      view.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)view.getTag();
    }
    PlayerListResponseBean.MatchList bean = this.list.get(position);
    // Names under 6 characters show whole and longer ones are cut to their first 4. "Alexander"
    // shows as "Alex", while a 5-character name shows in full.
    if (bean.getPlayerName().length() < 6)
    {
      holder.playerNameView.setText(bean.getPlayerName());
    }
    else
    {
      holder.playerNameView.setText(bean.getPlayerName().substring(0, 4));
    }
    holder.playerNumberView.setText(bean.getPlayerNumber());
    // A value of "0" hides the height row (8 is View.GONE); any other value shows it (0 is
    // View.VISIBLE) with a unit appended. Weight and age below follow the same rule.
    if (bean.getHeight().equals("0"))
    {
      holder.mLlPlayerHight.setVisibility(8);
    }
    else
    {
      holder.mLlPlayerHight.setVisibility(0);
      holder.playerHeightView.setText(bean.getHeight() + "cm");
    }
    if (bean.getWeight().equals("0"))
    {
      holder.mLlPlayerWeiht.setVisibility(8);
    }
    else
    {
      holder.mLlPlayerWeiht.setVisibility(0);
      holder.playerWeightView.setText(bean.getWeight() + "kg");
    }
    if (bean.getAge().equals("0"))
    {
      holder.mLlPlayerAge.setVisibility(8);
    }
    else
    {
      holder.mLlPlayerAge.setVisibility(0);
      holder.playerAgeView.setText(bean.getAge() + "岁");
    }
    // Role "1" shows the role label. Any other value makes it View.INVISIBLE (4), which keeps its
    // space in the row.
    if (bean.getUserRole().equals("1"))
    {
      holder.playerRoleView.setVisibility(0);
    }
    else
    {
      holder.playerRoleView.setVisibility(4);
    }
    // The image address is the user picture with "!wh200" appended before it goes to ImageUtils.
    ImageUtils.displayUserImage(bean.getUserPic() + "!wh200", holder.playerIconView);
    return view;
  }

  /**
   * Holds one row's child views so that a recycled row needs no findViewById calls.
   */
  class ViewHolder
  {
    LinearLayout mLlPlayerAge;
    LinearLayout mLlPlayerHight;
    LinearLayout mLlPlayerWeiht;
    TextView playerAgeView;
    TextView playerHeightView;
    CircularImage playerIconView;
    TextView playerNameView;
    TextView playerNumberView;
    TextView playerRoleView;
    TextView playerWeightView;

    ViewHolder()
    {
    }
  }
}
