/*
 * Holds the fields for editing one recorded change; there are setters and no getters, so nothing
 * in this code reads the values back once set.
 */
package com.ixrevik.bean;

/**
 * 修改收支 (updatefndetail) body: the record, its new amount and remark.
 */
public class RequsetAccountBody {

    private String memberId;
    private String fnTeamChangeId;
    private String remark;
    private String teamId;
    // 支出以负数提交
    private String changeMoney;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setFnTeamChangeId(String fnTeamChangeId) {
        this.fnTeamChangeId = fnTeamChangeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Takes the amount as text with its sign, for example an expense of 30 is passed as "-30".
     */
    public void setChangeMoney(String changeMoney) {
        this.changeMoney = changeMoney;
    }
}
