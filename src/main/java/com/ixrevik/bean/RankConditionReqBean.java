/*
 * Envelope pairing a ReqHeader with a Team body. Both start null, and the header's service name
 * decides which of the two calls it makes.
 */
package com.ixrevik.bean;

/**
 * 排行榜筛选配置/删除评论 (getplayermatchrankcfg, deletematchcomment): ReqHeader plus a Team body.
 */
public class RankConditionReqBean {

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
