/*
 * Envelope holding a header and a TeamAccountChange body side by side; the getters return the same
 * instances the setters stored, with no copying.
 */
package com.ixrevik.bean;

/**
 * 添加收支 (addfinancechange): ReqHeader plus a TeamAccountChange body.
 */
public class ReqTeamAccountChange {

    private ReqHeader header;
    private TeamAccountChange body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public TeamAccountChange getBody() {
        return body;
    }

    public void setBody(TeamAccountChange body) {
        this.body = body;
    }
}
