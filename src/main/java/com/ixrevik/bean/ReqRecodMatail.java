/*
 * Envelope of a ReqHeader and a RecodMatail body. The getters hand back the set objects
 * themselves, and both are null until their setters run.
 */
package com.ixrevik.bean;

/**
 * 财务记录详情 (getfnteamchangedetail): ReqHeader plus a RecodMatail body.
 */
public class ReqRecodMatail {

    private ReqHeader header;
    private RecodMatail body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public RecodMatail getBody() {
        return body;
    }

    public void setBody(RecodMatail body) {
        this.body = body;
    }
}
