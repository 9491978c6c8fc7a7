/*
 * Serializable bundle of a tacticPic string, a list of players under leaveUser, a hasDuishou flag
 * kept as a String alongside a DuiShouInfo object, a list of PlayerTypeConfig entries, and a list
 * of team players. All fields start null, and the accessors store and return references without
 * copying.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

public class TacticsMatchTypeBean implements Serializable {

    public String getTacticPic() {
        return tacticPic;
    }

    public void setTacticPic(String tacticPic) {
        this.tacticPic = tacticPic;
    }

    private String tacticPic;

    public List<Players> getLeaveUser() {
        return leaveUser;
    }

    public void setLeaveUser(List<Players> leaveUser) {
        this.leaveUser = leaveUser;
    }

    private List<Players> leaveUser;
    /**
     * A String flag set independently of duishouinfo; neither setter updates the other.
     */
    private String hasDuishou;
    private DuiShouInfo duishouinfo;

    public String getHasDuishou() {
        return hasDuishou;
    }

    public void setHasDuishou(String hasDuishou) {
        this.hasDuishou = hasDuishou;
    }

    public DuiShouInfo getDuishouinfo() {
        return duishouinfo;
    }

    public void setDuishouinfo(DuiShouInfo duishouinfo) {
        this.duishouinfo = duishouinfo;
    }

    public void setPlayerTypeConfig(List<PlayerTypeConfig> playerTypeConfig) {
        this.playerTypeConfig = playerTypeConfig;
    }

    public List<PlayerTypeConfig> getPlayerTypeConfig() {
        return playerTypeConfig;
    }

    private List<PlayerTypeConfig> playerTypeConfig;


    public List<Players> getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(List<Players> teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    private List<Players> teamPlayers;
}
