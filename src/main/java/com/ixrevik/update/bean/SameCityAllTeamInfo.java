/*
 * One team entry of the teamList in SameCityAllTeamListInfo, read only through getters; the counts
 * and the flag are ints, so a value that is absent reads as 0.
 */
package com.ixrevik.update.bean;

/**
 * A same-city team; the distance is shown only when isShwoDistance is 1.
 */
public class SameCityAllTeamInfo {

    private String teamId;
    private String teamName;
    private String teamLogo;
    private int playerCount;
    private int score;
    private String cityName;
    /**
     * Kept as text, so any unit or rounding comes with the value itself and nothing is computed
     * here.
     */
    private String distance;
    /**
     * Any value other than 1, including the default 0, means the distance is not to be shown.
     */
    private int isShwoDistance;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getScore() {
        return score;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsShwoDistance() {
        return isShwoDistance;
    }
}
