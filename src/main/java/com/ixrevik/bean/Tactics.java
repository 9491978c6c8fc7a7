/*
 * Serializable description of one tactic: ids for the tactic, team, match, member, user and
 * creator, a name, thumbnail and picture, a support count and id, a status, three player-type
 * fields, a remark, and two player lists. Only tacticPlayers starts as an empty ArrayList;
 * teamPlayers and every other object field start null, and supportCount and status start at 0.
 * Accessors are scattered among the field declarations, but each touches only its own field.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Tactics implements Serializable {


    public String getTacticPic() {
        return tacticPic;
    }

    public void setTacticPic(String tacticPic) {
        this.tacticPic = tacticPic;
    }

    /**
     * tacticPic is separate from tacticThumb further down; each has its own accessor pair.
     */
    private String tacticPic;

    private String userId;
    private String matchId;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public String getSupportId() {
        return supportId;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlayerTypeId() {
        return playerTypeId;
    }

    public void setPlayerTypeId(String playerTypeId) {
        this.playerTypeId = playerTypeId;
    }

    private String createBy;
    /**
     * supportCount and status are ints that read 0 until set; the other fields in this group are
     * Strings.
     */
    private int supportCount;
    private String supportId;
    private int status;
    private String playerTypeId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPlayerTypeDesc() {
        return playerTypeDesc;
    }

    public void setPlayerTypeDesc(String playerTypeDesc) {
        this.playerTypeDesc = playerTypeDesc;
    }

    private String memberId;
    private String playerTypeDesc;

    /**
     * Public and pre-filled with an empty list, so callers can add to it at once without a null
     * check; setTacticPlayers replaces the list, and passing null brings the null case back.
     */
    public List<Players> tacticPlayers = new ArrayList<>();

    public List<Players> getTacticPlayers() {
        return tacticPlayers;
    }

    public void setTacticPlayers(List<Players> tacticPlayers) {
        this.tacticPlayers = tacticPlayers;
    }

    public List<Players> getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(List<Players> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    /**
     * Unlike tacticPlayers, this has no default list, so getTeamPlayers returns null until set.
     */
    private List<Players> teamPlayers;

    /**
     * Stored separately from playerTypeId and playerTypeDesc; no setter keeps the three in step.
     */
    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    private String playerType;


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    private String teamId;

    private String tacticId;
    private String tacticName;
    private String tacticThumb;

    public String getTacticId() {
        return tacticId;
    }

    public void setTacticId(String tacticId) {
        this.tacticId = tacticId;
    }

    public String getTacticName() {
        return tacticName;
    }

    public void setTacticName(String tacticName) {
        this.tacticName = tacticName;
    }

    public String getTacticThumb() {
        return tacticThumb;
    }

    public void setTacticThumb(String tacticThumb) {
        this.tacticThumb = tacticThumb;
    }
}
