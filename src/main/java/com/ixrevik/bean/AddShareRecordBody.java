/*
 * Request body that records one share, filled through setters and sent inside
 * AddShareRecordReqBean. It has no getters, so its fields are read only by whatever serializes it.
 * The type value is an int while every other field is text.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Body of addsharerecord: who shared what, and where it points.
 */
public class AddShareRecordBody implements Serializable {

    private String memberId;
    private String teamId;
    private String content;
    // 分享类型, e.g. 3 邀请队友, 9 邀请球队
    private int type;
    private String url;
    private String title;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
