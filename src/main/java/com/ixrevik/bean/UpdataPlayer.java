/*
 * Header plus a Players body for a profile edit; both are held by reference and returned exactly
 * as stored.
 */
package com.ixrevik.bean;

/**
 * 修改个人资料 (updatepersonalinfo150): ReqHeader plus a Players body.
 */
public class UpdataPlayer {

    private ReqHeader header;
    private Players body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Players getBody() {
        return body;
    }

    public void setBody(Players body) {
        this.body = body;
    }
}
