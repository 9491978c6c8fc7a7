/*
 * Read-only entry linking a player, by id, shirt number, name and picture, to one fee change
 * through fnTeamChangeId and changePlayerMapId. Every value is null until filled from outside.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 球员的一笔队费.
 */
public class PlayerAccount implements Serializable {

    private String fnTeamChangeId;
    private String changePlayerMapId;
    private String playerId;
    private String playerNumber;
    private String userName;
    private String userPic;
    /**
     * Text, so parse before summing: "20" + "30" gives "2030" as strings but 50 as numbers.
     */
    private String changeMoney;

    public String getFnTeamChangeId() {
        return fnTeamChangeId;
    }

    public String getChangePlayerMapId() {
        return changePlayerMapId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerNumber() {
        return playerNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getChangeMoney() {
        return changeMoney;
    }
}
