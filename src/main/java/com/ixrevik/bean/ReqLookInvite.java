/*
 * Envelope of a ReqHeader and a Team body, the same body class that ReqCreateTeam and
 * RankConditionReqBean send. The service name tells them apart.
 */
package com.ixrevik.bean;

/**
 * 收到的约赛邀请 (getreceivedmatchinvitation): ReqHeader plus a Team body carrying teamId.
 */
public class ReqLookInvite {

    private ReqHeader header;
    private Team body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Team getBody() {
        return body;
    }

    public void setBody(Team body) {
        this.body = body;
    }
}
