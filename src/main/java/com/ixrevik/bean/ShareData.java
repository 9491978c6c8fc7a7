/*
 * Request body for a ranking report, filled through setters. Only the id has a getter, as it is
 * the one value read back from the reply.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 排行榜分享: which ranking to report on; the reply gives the report id used in the share link.
 */
public class ShareData implements Serializable {

    // playerscorerank140 / playerassistrank140 / playermatchrank140
    private String category;
    private String memberId;
    private String teamId;
    private String typeId;
    private String yearId;
    /**
     * No setter assigns this, so it stays null in an outgoing request and is filled only in the
     * decoded reply.
     */
    private String id;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getId() {
        return id;
    }
}
