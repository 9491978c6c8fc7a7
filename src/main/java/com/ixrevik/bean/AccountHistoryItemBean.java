/*
 * One row of account history: an integer type code with its display name, an in-or-expend marker,
 * the amount and time as strings, and the team change id. Plain fields and accessors with no
 * checks.
 */
package com.ixrevik.bean;

public class AccountHistoryItemBean {
    /**
     * As an int, the type reads 0 when never set, while the String fields read null.
     */
    private int type;
    private String typeName;
    private String inOrExpend;
    private String changeMoney;
    private String changeTime;
    private String teamChangeId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setInOrExpend(String inOrExpend) {
        this.inOrExpend = inOrExpend;
    }

    public String getInOrExpend() {
        return inOrExpend;
    }

    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setTeamChangeId(String teamChangeId) {
        this.teamChangeId = teamChangeId;
    }

    public String getTeamChangeId() {
        return teamChangeId;
    }
}
