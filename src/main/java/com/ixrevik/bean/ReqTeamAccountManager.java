/*
 * Holds a header and a TeamAccountManager body. Nothing here checks either one, so a null header
 * or body is stored and returned as it is.
 */
package com.ixrevik.bean;

/**
 * 收支详情与删除 (getfinancehistorydetail, deletefnchange): ReqHeader plus a TeamAccountManager body.
 */
public class ReqTeamAccountManager {

    private ReqHeader header;
    private TeamAccountManager body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public TeamAccountManager getBody() {
        return body;
    }

    public void setBody(TeamAccountManager body) {
        this.body = body;
    }
}
