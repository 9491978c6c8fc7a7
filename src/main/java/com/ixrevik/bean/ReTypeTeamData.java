/*
 * Envelope of a ReqHeader and a Year body, each set separately and null until then. Changing only
 * the service name reuses the same body for any of the listed calls.
 */
package com.ixrevik.bean;

/**
 * 按赛事年限与类型查询 (getteamdata, getplayer*rank140): ReqHeader plus a Year body.
 */
public class ReTypeTeamData {

    private ReqHeader header;
    private Year body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Year getBody() {
        return body;
    }

    public void setBody(Year body) {
        this.body = body;
    }
}
