/*
 * Pairs a header with a Tactics body. Both references start null and change only through their
 * setters, so each stays null until its setter is called.
 */
package com.ixrevik.bean;

/**
 * 战术 (create, detail, delete): ReqHeader plus a Tactics body.
 */
public class ReqTactics {

    private ReqHeader header;
    private Tactics body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Tactics getBody() {
        return body;
    }

    public void setBody(Tactics body) {
        this.body = body;
    }
}
