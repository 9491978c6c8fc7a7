/*
 * Envelope pairing a ReqHeader with an InvitePhone body. Both fields start null, and each setter
 * call replaces its object rather than merging into it.
 */
package com.ixrevik.bean;

/**
 * 短信邀请球队 (createInvitation): ReqHeader plus an InvitePhone body.
 */
public class ReqInvitePhone {

    private ReqHeader header;
    private InvitePhone body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public InvitePhone getBody() {
        return body;
    }

    public void setBody(InvitePhone body) {
        this.body = body;
    }
}
