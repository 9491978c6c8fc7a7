/*
 * Envelope reusing MallDatail as its body, the same class ReqMallDatail sends. Only the header's
 * service name separates this call from those.
 */
package com.ixrevik.bean;

/**
 * 邀请球队信息 (getInviteInfo): ReqHeader plus a MallDatail body carrying teamid.
 */
public class ReqInviteTeam {

    private ReqHeader header;
    private MallDatail body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public MallDatail getBody() {
        return body;
    }

    public void setBody(MallDatail body) {
        this.body = body;
    }
}
