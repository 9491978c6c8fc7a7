/*
 * One object serves three calls: setters fill an outgoing fee record, and remark and
 * changeMoneyList also have getters so a loaded record can be read back and edited.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 队费收入: the fee record sent to add or update (amounts with their players), or the id of the
 * record to load for editing; the reply gives back its remark and amounts.
 */
public class TeamIncome implements Serializable {

    private String teamId;
    private String memberId;
    // "2" 队费
    private String type;
    private String remark;
    private String fnTeamChangeId;
    /**
     * Stored and returned by reference, so changing the returned list changes what a later request
     * sends.
     */
    private List<FeeList> changeMoneyList;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFnTeamChangeId(String fnTeamChangeId) {
        this.fnTeamChangeId = fnTeamChangeId;
    }

    public List<FeeList> getChangeMoneyList() {
        return changeMoneyList;
    }

    public void setChangeMoneyList(List<FeeList> changeMoneyList) {
        this.changeMoneyList = changeMoneyList;
    }
}
