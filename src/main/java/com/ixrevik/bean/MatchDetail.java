/*
 * Read-only recent-match record holding both scores, the visiting team, time, type and venue. All
 * are text and null until filled, so parse the scores before comparing them, since "10" sorts
 * before "9" as text.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 球队详情里的近期比赛.
 */
public class MatchDetail implements Serializable {

    private String homeTeamScore;
    private String visitTeamScore;
    private String visitTeamName;
    private String matchTime;
    private String type;
    private String address;

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getVisitTeamScore() {
        return visitTeamScore;
    }

    public String getVisitTeamName() {
        return visitTeamName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }
}
