/*
 * Used in both directions: callers set memberId and teamId for the request. isValid and msgList
 * are only read back and stay null until a reply fills them.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表: asked for by member and team; the reply holds isValid and the messages.
 */
public class Msg implements Serializable {

    private String memberId;
    private String teamId;
    private String isValid;
    private List<MsgList> msgList;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getIsValid() {
        return isValid;
    }

    public List<MsgList> getMsgList() {
        return msgList;
    }
}
