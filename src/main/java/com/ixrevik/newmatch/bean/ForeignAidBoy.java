/*
 * Write-only body of the foreign-aid request: callers set each field and nothing in this class
 * reads them back.
 */
package com.ixrevik.newmatch.bean;

/**
 * 外援邀请: match, inviter, number of places, closing time and remark.
 */
public class ForeignAidBoy {

    private String matchId;
    private String userId;
    /**
     * An int, so a limit that is never set stays 0, while unset String fields stay null.
     */
    private int limitedNum;
    private String expireDate;
    private String remark;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
