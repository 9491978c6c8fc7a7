/*
 * Write-only pairing of a team id and a user id for one invited opponent, set through setters and
 * read only by serialization.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 被邀请的对手: one team and the user invited for it.
 */
public class Competitors implements Serializable {

    private String teamId;
    private String userId;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
