/*
 * Fills one list row per chat message. getView reuses the row view the ListView offers and
 * inflates item_chat_msg only when there is none, then writes the message's player name, time
 * string and content into the row's three text views.
 */
package com.ixrevik.newsamecity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrevik.R;
import com.ixrevik.update.bean.ChatMessageInfo;

import java.util.List;

/**
 * Binds the messages of a chat to item_chat_msg: who wrote it, when, and the text.
 */
public class ChatMsgAdapter extends ArrayAdapter<ChatMessageInfo> {

    public ChatMsgAdapter(Context context, List<ChatMessageInfo> mList) {
        // Layout id 0 is passed because getView inflates the row itself.
        super(context, 0, mList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the layout. attachToRoot is false because the ListView adds
        // the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_msg, parent, false);
        }
        ChatMessageInfo bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_player_name)).setText(bean.getPlayerName());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getModifyOnStr());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        return convertView;
    }
}
