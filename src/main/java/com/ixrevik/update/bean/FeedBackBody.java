/*
 * Write-only body of a feedback request: member, team, text, picture string and contact, each set
 * by its own setter and null until set. FeedBackRequestBean carries it.
 */
package com.ixrevik.update.bean;

/**
 * 意见反馈: text, picture path and contact of the member.
 */
public class FeedBackBody {

    private String memberId;
    private String teamId;
    private String content;
    private String picurls;
    private String contract;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicurls(String picurls) {
        this.picurls = picurls;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }
}
