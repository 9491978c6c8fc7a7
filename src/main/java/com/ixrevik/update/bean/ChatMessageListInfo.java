/*
 * Wraps the message list. getChatList returns null, not an empty list, when no list was set.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * The messages of a chat, the oldest first.
 */
public class ChatMessageListInfo {

    private List<ChatMessageInfo> chatList;

    public List<ChatMessageInfo> getChatList() {
        return chatList;
    }
}
