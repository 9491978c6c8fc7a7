/*
 * Sets memberId and teamId for an outgoing query and reads back only the competitors list, which
 * stays null when the reply carries none.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 球队查询: member and team; the received-invitations reply lists the inviting teams.
 */
public class Teams implements Serializable {

    private String memberId;
    private String teamId;
    private List<TeamInvite> competitors;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public List<TeamInvite> getCompetitors() {
        return competitors;
    }
}
