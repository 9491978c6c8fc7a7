/*
 * Envelope of a header and a Uuid body with getters and setters only; both fields remain null
 * until their setters run.
 */
package com.ixrevik.bean;

/**
 * 公开邀请 (createPublicInvitation): ReqHeader plus a Uuid body.
 */
public class ReqUuid {

    private ReqHeader header;
    private Uuid body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Uuid getBody() {
        return body;
    }

    public void setBody(Uuid body) {
        this.body = body;
    }
}
