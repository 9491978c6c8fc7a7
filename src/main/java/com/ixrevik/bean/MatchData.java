/*
 * Read-only record of the match a finance record points to. With no setters, every value,
 * including the type code, is null until filled from outside.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 财务记录关联的比赛.
 */
public class MatchData implements Serializable {

    // "0" 无比赛
    private String type;
    private String result;
    private String visitTeamName;
    private String address;
    private String matchTime;

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public String getVisitTeamName() {
        return visitTeamName;
    }

    public String getAddress() {
        return address;
    }

    public String getMatchTime() {
        return matchTime;
    }
}
