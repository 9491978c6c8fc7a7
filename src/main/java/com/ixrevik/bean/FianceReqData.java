/*
 * Write-only request wrapper pairing a ReqHeader with a TeamData body; nothing here fills either
 * part.
 */
package com.ixrevik.bean;

/**
 * getteamfinancedetail request: ReqHeader plus a TeamData body carrying fnteamid.
 */
public class FianceReqData {

    private ReqHeader header;
    private TeamData body;

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public void setBody(TeamData body) {
        this.body = body;
    }
}
