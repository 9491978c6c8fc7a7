/*
 * One chat message as shown by ChatMsgAdapter: the writer's name, the text and a ready-made time
 * string, each null if absent.
 */
package com.ixrevik.update.bean;

/**
 * A chat message, with the player who wrote it and when.
 */
public class ChatMessageInfo {

    private String playerName;
    private String content;
    private String modifyOnStr;

    public String getPlayerName() {
        return playerName;
    }

    public String getContent() {
        return content;
    }

    public String getModifyOnStr() {
        return modifyOnStr;
    }
}
