/*
 * Envelope of a ReqHeader and a Msg body. Only Msg's memberId and teamId have setters, so those
 * are what a caller can put in.
 */
package com.ixrevik.bean;

/**
 * 消息列表 (getmsglist210): ReqHeader plus a Msg body.
 */
public class ReqMsg {

    private ReqHeader header;
    private Msg body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Msg getBody() {
        return body;
    }

    public void setBody(Msg body) {
        this.body = body;
    }
}
