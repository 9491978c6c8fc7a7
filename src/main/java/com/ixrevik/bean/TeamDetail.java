/*
 * Read-only reply: every field has a getter and none a setter, so values come only from the
 * decoded reply and unset ones stay null.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 球队详情 (getteamdetailinfo): captain, city, size and strength, its comment tags and recent
 * matches.
 */
public class TeamDetail implements Serializable {

    private String teamId;
    private String teamName;
    private String teamLogo;
    private String captainId;
    private String captainName;
    private String cityName;
    /**
     * A String, so the count must be parsed before it is used as a number.
     */
    private String playerCount;
    // 实力值
    private String score;
    /**
     * Both lists are returned as stored, so a caller that edits them changes this object; either
     * one is null when the reply omits it.
     */
    private List<TagList> commentTag;
    private List<MatchDetail> recentMatch;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getCaptainId() {
        return captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPlayerCount() {
        return playerCount;
    }

    public String getScore() {
        return score;
    }

    public List<TagList> getCommentTag() {
        return commentTag;
    }

    public List<MatchDetail> getRecentMatch() {
        return recentMatch;
    }
}
