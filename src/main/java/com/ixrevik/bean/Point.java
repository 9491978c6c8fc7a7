/*
 * Serves as both the request body, where callers set member, team and paging values, and a list
 * entry, where only the change, remark and time are read. Each use leaves the other's fields null.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 积分明细: the page of a member's points history to fetch (the paging values go as text), and
 * also one entry of the returned list.
 */
public class Point implements Serializable {

    private String memberId;
    private String teamId;
    private String pageindex;
    private String pagesize;
    // 列表项: the change, its reason and time
    private String changePoints;
    private String remark;
    private String createOn;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Paging values are text, so callers convert numbers first; for example, String.valueOf(2)
     * gives "2".
     */
    public void setPageindex(String pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getChangePoints() {
        return changePoints;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateOn() {
        return createOn;
    }
}
