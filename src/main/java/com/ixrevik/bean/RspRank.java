/*
 * Ranking reply that is only read: every field has a getter and none a setter, so nothing in this
 * code assigns them.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 排行榜返回: the member's own rank, the ranked players, the share id and the team name.
 */
public class RspRank implements Serializable {

    /**
     * Kept as a String, so a caller must parse it before comparing ranks numerically.
     */
    private String myRank;
    private List<Rank> playerRankList;
    private String shareId;
    private String teamName;

    public String getMyRank() {
        return myRank;
    }

    public List<Rank> getPlayerRankList() {
        return playerRankList;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTeamName() {
        return teamName;
    }
}
