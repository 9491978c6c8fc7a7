/*
 * Renders MsgList messages as rows of item_message_layout with a title, an indented description, a
 * trimmed creation time and an icon picked by the message's style string. Count and items come
 * from the ArrayAdapter superclass over the same list, and rows are recycled through a ViewHolder
 * kept in the view tag.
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
import com.ixrevik.bean.MsgList;

import java.util.List;

public class TeamMessageAdapter extends ArrayAdapter {
    private Context mContext;
    private List<MsgList> list;
    public TeamMessageAdapter(Context mContext, List<MsgList> mDatas) {
        super(mContext, 0, mDatas);
        this.mContext = mContext;
        this.list = mDatas;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_layout, parent, false);
            holder.messageIconView = (ImageView) convertView.findViewById(R.id.iv_message_icon);
            holder.messageContentView = (TextView) convertView.findViewById(R.id.tv_message_content);
            holder.messageTitleView = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.mTvtime = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MsgList information = list.get(position);
        holder.messageTitleView.setText(information.getTitle());
        // Six leading spaces indent the first line of the description.
        holder.messageContentView.setText("      " + information.getDescription());
        // Replacing "T" with a space and keeping the first 16 characters turns
        // "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm"; a null createOn, or one shorter than 16
        // characters, throws here.
        holder.mTvtime.setText(information.getCreateOn().replace("T"," ").substring(0,16));
        // Each of the five known styles maps to its own icon. Any other style sets no icon, so the
        // view keeps whatever image it already shows, and a null style throws.
        if (information.getStyle().equals("app-msg-item1")){
            holder.messageIconView.setImageResource(R.mipmap.message_one);
        }else if(information.getStyle().equals("app-msg-item2")){
            holder.messageIconView.setImageResource(R.mipmap.message_two);
        }else if(information.getStyle().equals("app-msg-item3")){
            holder.messageIconView.setImageResource(R.mipmap.message_three);
        }else if(information.getStyle().equals("app-msg-item4")){
            holder.messageIconView.setImageResource(R.mipmap.message_four);
        }else if(information.getStyle().equals("app-msg-item5")){
            holder.messageIconView.setImageResource(R.mipmap.message_five);
        }

        return convertView;
    }
    class ViewHolder {
        ImageView messageIconView;
        TextView messageTitleView;
        TextView messageContentView;
        TextView mTvtime;
    }
}
