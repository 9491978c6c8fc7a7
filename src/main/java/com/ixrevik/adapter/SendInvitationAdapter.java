/*
 * Lists candidate opposing teams for an invitation, one recycled row per Competitors entry. Each
 * row shows the team name with player count, captain name, recent location, logo, a checkbox image
 * mirroring the entry's click flag, the forecast result, and at most four comment tags in a nested
 * grid. The adapter only reads the selection flag; nothing here changes it.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.InvitationResponseBean;
import com.ixrevik.bean.TagList;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;
import com.ixrevik.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class SendInvitationAdapter extends BaseAdapter {
    private Context mContext;
    private List<InvitationResponseBean.Competitors> mList;
    private LayoutInflater mInflater;
    private TagAdapter tagAdapter;
    /**
     * Scratch list reused for every row. On each getView call it is cleared and refilled with that
     * row's tags, then handed to a new TagAdapter.
     */
    private List<TagList> mTeamCommentList = new ArrayList<TagList>();
    public SendInvitationAdapter(Context context,List<InvitationResponseBean.Competitors> list) {
        mContext = context;
        mList=list;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MyHolder holder = null;

        if (convertView == null)
        {
            holder = new MyHolder();
            convertView = mInflater.inflate(R.layout.item_send_invitation_layout, parent, false);
            holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_team_title);
            holder.mTvCaptain = (TextView) convertView.findViewById(R.id.tv_team_captain);
            holder.mTvPredict = (TextView) convertView.findViewById(R.id.tv_app_predict);
            holder.mTvAddress = (TextView) convertView.findViewById(R.id.tv_near_address);
            holder.mIvTeamIcon = (CircularImage) convertView.findViewById(R.id.iv_team_icon);
            holder.mIvCheck= (ImageView) convertView.findViewById(R.id.iv_check);
            holder.mTagGridView = (MyGridView)convertView.findViewById(R.id.tag_grid_view);

            convertView.setTag(holder);
        }
        else
        {
            holder = (MyHolder) convertView.getTag();
        }

        InvitationResponseBean.Competitors bean = mList.get(position);

        // The title combines name and count, so a team of 11 players named Lions shows Lions(11人).
        holder.mTvTitle.setText(bean.getTeamName()+"("+bean.getPlayerCount()+"人)");
        holder.mTvCaptain.setText(bean.getPlayerName());
        holder.mTvAddress.setText(bean.getRecentLocation());
        ImageUtils.displayUserImage(bean.getTeamLogo(), holder.mIvTeamIcon);

        // The checkbox image is set in both cases so that a recycled row never keeps another
        // entry's selection.
        if(bean.isClick())
            holder.mIvCheck.setImageResource(R.drawable.bg_checkbox_selected);
        else
            holder.mIvCheck.setImageResource(R.drawable.bg_checkbox_normal);

        // The forecast is an int here: -2 gives 负2球, 0 gives 打平, and 3 gives 胜3球.
        int result = bean.getForecastResult();
        if(result<0)
            holder.mTvPredict.setText("负"+result*-1+"球");
        else if(result==0)
            holder.mTvPredict.setText("打平");
        else if(result>0)
            holder.mTvPredict.setText("胜"+result+"球");

        // Caps the tags at four. An entry with six comments shows its first four in list order,
        // and one with three shows all three.
        if(mList.get(position).getTeamComment().size()>4)
        {
            mTeamCommentList.clear();
            for(int i=0;i<4;i++){
                mTeamCommentList.add(bean.getTeamComment().get(i));
            }
        }
        else
        {
            mTeamCommentList.clear();
            mTeamCommentList.addAll(bean.getTeamComment());
        }

        tagAdapter = new TagAdapter(mContext, mTeamCommentList);

        holder.mTagGridView.setAdapter(tagAdapter);
        holder.mTagGridView.setClickable(false);

        return convertView;
    }

    class MyHolder
    {
        TextView mTvTitle;
        TextView mTvCaptain;
        TextView mTvPredict;
        TextView mTvAddress;
        ImageView mIvCheck;
        CircularImage mIvTeamIcon;
        MyGridView mTagGridView;
    }
}
