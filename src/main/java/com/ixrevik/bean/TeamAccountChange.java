/*
 * Write-only request body: it has setters and no getters, and each value is a String.
 */
package com.ixrevik.bean;

/**
 * 添加收支 (addfinancechange): the change type, the signed amount and a remark.
 */
public class TeamAccountChange {

    private String teamId;
    private String memberId;
    // 1 赞助, 3 其他收入, 7-9 支出
    private String type;
    // 收入带 "+", 支出带 "-"
    private String changeMoney;
    private String remark;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For example, an income of 100 is sent as "+100" and an expense of 30 as "-30", matching the
     * type chosen.
     */
    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
