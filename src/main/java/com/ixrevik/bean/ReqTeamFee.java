/*
 * Holds a header and a TeamFee body with plain accessors; one wrapper type serves several request
 * kinds, so nothing here ties it to a single service.
 */
package com.ixrevik.bean;

/**
 * 队费、约战、同城与直播申请等请求: ReqHeader plus a TeamFee body.
 */
public class ReqTeamFee {

    private ReqHeader header;
    private TeamFee body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public TeamFee getBody() {
        return body;
    }

    public void setBody(TeamFee body) {
        this.body = body;
    }
}
