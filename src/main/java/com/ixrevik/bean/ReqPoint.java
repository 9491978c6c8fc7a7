/*
 * Envelope of a ReqHeader and a Point body. The caller fills Point's member, team and text paging
 * fields before setting it here.
 */
package com.ixrevik.bean;

/**
 * 积分明细 (getAccountChangeListByPage): ReqHeader plus a Point body.
 */
public class ReqPoint {

    private ReqHeader header;
    private Point body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Point getBody() {
        return body;
    }

    public void setBody(Point body) {
        this.body = body;
    }
}
