/*
 * Wraps a header and a TeamIncome body; one envelope type serves adding, updating and loading a
 * fee record, and the body's filled fields differ per call.
 */
package com.ixrevik.bean;

/**
 * 队费收入 (addfnteamfee, updatefnteamfee, getfnteamfeeforupdate): ReqHeader plus a TeamIncome body.
 */
public class ReqTeamIncome {

    private ReqHeader header;
    private TeamIncome body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public TeamIncome getBody() {
        return body;
    }

    public void setBody(TeamIncome body) {
        this.body = body;
    }
}
