/*
 * Write-only request body for feedback: the acting member and team, the text, and picurls, which
 * holds every uploaded picture path in one string.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 意见反馈: the text and the uploaded pictures, joined with "$".
 */
public class FeedBack implements Serializable {

    private String memberId;
    private String teamId;
    private String content;
    private String picurls;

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
}
