/*
 * Carries one player's details looked up by player number: an int flag that the comment marks 0 or
 * 1, plus avatar, nickname and number as Strings.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 根据球员编号查询球员信息返回的实体类
 */
public class GetScore implements Serializable {
    //0不是外援 1是外援
    private int IsWaiYuan;
    //球员头像
    private String UserPic;
    //球员昵称
    private String PlayerName;
    //球员编号
    private String PlayerNumber;

    /**
     * An unset flag reads as 0, which the field comment treats as not an outside (外援) player.
     */
    public int getIsWaiYuan() {
        return IsWaiYuan;
    }

    public void setIsWaiYuan(int isWaiYuan) {
        IsWaiYuan = isWaiYuan;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public String getPlayerName() {
        return PlayerName;
    }

    public void setPlayerName(String playerName) {
        PlayerName = playerName;
    }

    public String getPlayerNumber() {
        return PlayerNumber;
    }

    public void setPlayerNumber(String playerNumber) {
        PlayerNumber = playerNumber;
    }
}
