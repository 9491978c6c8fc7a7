/*
 * Mutable filter with getters and setters on every field, all text. Start and end times bound the
 * range, matchType lists type codes, and matchTypeDesc is the label shown for them.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 排行榜筛选条件: a time range and match types, passed back to the ranking screens as an extra.
 */
public class RankConditionList implements Serializable {

    private String startTime;
    private String endTime;
    // 比赛类型, e.g. "1,2"
    private String matchType;
    private String matchTypeDesc;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMatchType() {
        return matchType;
    }

    /**
     * Nothing checks that matchType and matchTypeDesc agree; setting one leaves the other as it
     * was.
     */
    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchTypeDesc() {
        return matchTypeDesc;
    }

    public void setMatchTypeDesc(String matchTypeDesc) {
        this.matchTypeDesc = matchTypeDesc;
    }
}
