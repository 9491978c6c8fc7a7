/*
 * Envelope reused by two calls: the Team body is the same class, and only the header's service
 * name tells the two apart.
 */
package com.ixrevik.bean;

/**
 * 创建球队 (addteam130) and 财务首页 (getfinancemaininfo): ReqHeader plus a Team body.
 */
public class ReqCreateTeam {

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
