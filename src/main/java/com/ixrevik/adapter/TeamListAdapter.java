/*
 * Binds a list of NewTeamList items to rows of the item_team_list layout, showing each team's
 * logo, name, a manager label and a message indicator. The ArrayAdapter superclass supplies the
 * count and the items from the same list the adapter keeps, while getView reuses recycled rows
 * through a ViewHolder stored as the row's tag.
 */
package com.ixrevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.bean.NewTeamList;
import com.ixrevik.utils.ImageUtils;
import com.ixrevik.view.CircularImage;

import java.util.List;

public class TeamListAdapter extends ArrayAdapter{
    private Context context;
    /**
     * Same list reference handed to the superclass, so changes made through either one are seen by
     * both.
     */
    private List<NewTeamList> list;
    public TeamListAdapter(Context context, List<NewTeamList> datas) {
        super(context, 0, datas);
        this.context = context;
        this.list = datas;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_team_list, parent, false);
            holder.teamNameView = (TextView) convertView.findViewById(R.id.team_name);
            holder.teamManger = (TextView) convertView.findViewById(R.id.team_manager);
            holder.mCiView = (CircularImage) convertView.findViewById(R.id.pic);
            holder.mIvMsg = (ImageView) convertView.findViewById(R.id.iv_message);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The "!wh200" suffix is appended to the logo URL before it is handed to ImageUtils.
        ImageUtils.displayUserImage(list.get(position).getTeamLogo() + "!wh200", holder.mCiView);
        // The manager label shows only when the role is exactly "1"; a null, empty or any other
        // role hides it, and every branch sets visibility so a recycled row never keeps the
        // previous team's state.
        if(list.get(position).getUserRole() == null || list.get(position).getUserRole().equals("")){
            holder.teamManger.setVisibility(View.GONE);
        }else{
            if (list.get(position).getUserRole().equals("1")) {
                holder.teamManger.setVisibility(View.VISIBLE);
            }else{
                holder.teamManger.setVisibility(View.GONE);
            }
        }
        holder.teamNameView.setText(list.get(position).getTeamName());
        // A message count of zero or less hides the indicator.
        if(list.get(position).getMsgCount() > 0){
            holder.mIvMsg.setVisibility(View.VISIBLE);
        }else{
            holder.mIvMsg.setVisibility(View.GONE);
        }

        return convertView;
    }
    class ViewHolder {
        TextView teamNameView;
        TextView teamManger;
        CircularImage mCiView;
        ImageView mIvMsg;
    }
}
