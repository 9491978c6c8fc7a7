/*
 * Lists match invitations the team has received. Each row shows the inviting team, player format,
 * place and time, with a supplement prompt shown only while the entry lacks extra info. Both the
 * supplement prompt and the decline button call the one OnClickListener passed in, with the row
 * position, so the listener must tell them apart by the clicked view. Several fields are rewritten
 * on every bind and end up holding the values of the row bound most recently.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.GetInviteInforResponseBean;
import com.ixrevik.utils.CalculationTime;
import com.ixrevik.utils.MatchType;

import java.util.List;

/**
 *
 * @function: 收到的比赛约战邀请
 */
public class ReceivedInvitationAdapter extends BaseAdapter{

    private Context mContext;
    private List<GetInviteInforResponseBean.ArrangedInvitations> mList;
    /**
     * Overwritten on each getView, so it holds the last bound row's invitation id, not a selected
     * one.
     */
    private String invitationId ;
    /**
     * Copied from the row's text views on each bind, so they hold whatever row was bound last.
     */
    private String matchOpponent,matchAddress,matchTime;
    /**
     * Receives clicks from both row buttons; a null listener throws once a button is tapped.
     */
    private OnClickListener listener;
    /**
     * Starts at -1 and is overwritten with each bound row's player type.
     */
    private int type = -1;
    private String teamId;

    /**
     * One callback for both row buttons, so implementations tell them apart by the view passed in.
     */
    public interface OnClickListener {
        public abstract void onClick(View view, int position);
    }

    public ReceivedInvitationAdapter(Context context,List<GetInviteInforResponseBean.ArrangedInvitations> list,OnClickListener listener){
       this.mContext = context;
       this.mList = list;
       this.listener = listener;
    }
    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw.
        return this.mList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id follows the slot rather than the invitation.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // New views are inflated with attachToRoot false because the adapter view attaches
            // them itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recived_invitation, parent, false);
            //邀请球队的名称
            holder.mTvPlayerName = (TextView) convertView.findViewById(R.id.tv_invited_player);
            //5V5
            holder.mTvPlayerType = (TextView) convertView.findViewById(R.id.tv_invited_player_number);
            //比赛地点
            holder.mTvMatchAddress = (TextView) convertView.findViewById(R.id.tv_invited_match_address);
            //比赛时间
            holder.mTvMatchTime = (TextView) convertView.findViewById(R.id.tv_invited_time);
            //未补充
            holder.mTvAddMessage = (TextView) convertView.findViewById(R.id.tv_add_message);
            //无法应战
            holder.mTvNotAppointment = (TextView) convertView.findViewById(R.id.tv_not_appointment);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetInviteInforResponseBean.ArrangedInvitations bean = this.mList.get(position);
        invitationId =bean.getInvitationId();//邀请的编号
        //球队名称
        holder.mTvPlayerName.setText(bean.getTeamName());
        //5v5
        type = bean.getPlayerType();
        // The integer player type is turned into display text through MatchType.
        holder.mTvPlayerType.setText(new MatchType().getPlayerType(type));
        //比赛地点
        holder.mTvMatchAddress.setText(bean.getLocation());
        //比赛时间
        holder.mTvMatchTime.setText(new CalculationTime().delSecondTime(bean.getMatchTime().replace("T"," ")));
        matchAddress = holder.mTvMatchAddress.getText().toString();
        matchTime = holder.mTvMatchTime.getText().toString();
        matchOpponent = holder.mTvPlayerName.getText().toString();
        // A value of 1 means extra info was already given, so the prompt is hidden; any other
        // value shows it.
        if(bean.getIsSupplyInfo() ==1){//是否补充
            //隐藏（已补充）
            holder.mTvAddMessage.setVisibility(View.GONE);
        }else {
            //显示（未补充）
            holder.mTvAddMessage.setVisibility(View.VISIBLE);
        }
        //补充信息
        holder.mTvAddMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v,position);
            }
        });
        //无法应战
      holder.mTvNotAppointment.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Reports the same position as the supplement prompt; only the view argument
              // differs.
              listener.onClick(view,position);
          }
      });
        return convertView;
    }
    /**
     * Caches the six child views looked up when the row is first inflated.
     */
    class ViewHolder {
        TextView mTvPlayerName;
        TextView mTvPlayerType;
        TextView mTvMatchAddress;
        TextView mTvMatchTime;
        TextView mTvAddMessage;
        TextView mTvNotAppointment;
    }
}
