/*
 * Used both ways: setters fill a year and type query, while yearId and yearName are read back from
 * the listed years. yearId is the only field with both.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 赛事年限: a year of the team's data (id and name), and the year/type query sent for it.
 */
public class Year implements Serializable {

    private String memberId;
    private String teamId;
    private String typeId;
    private String yearId;
    /**
     * Filled only from a reply; an outgoing query leaves it null.
     */
    private String yearName;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYearName() {
        return yearName;
    }
}
