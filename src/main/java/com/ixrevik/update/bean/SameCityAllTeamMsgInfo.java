/*
 * One entry of the msgList in SameCityAllTeamListInfo, read only through getters.
 */
package com.ixrevik.update.bean;

/**
 * A chat partner in the message list, with the last message and the unread count.
 */
public class SameCityAllTeamMsgInfo {

    private String userId;
    private String playerName;
    private String teamId2;
    private String teamLogo;
    private String lastContent;
    /**
     * Time of the last message as text that is already formatted; nothing here parses it.
     */
    private String modifyOnStr;
    /**
     * Count of unread messages; the default 0 means none are waiting.
     */
    private int needRead;

    public String getUserId() {
        return userId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamId2() {
        return teamId2;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getLastContent() {
        return lastContent;
    }

    public String getModifyOnStr() {
        return modifyOnStr;
    }

    public int getNeedRead() {
        return needRead;
    }
}
