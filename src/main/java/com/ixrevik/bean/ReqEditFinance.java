/*
 * Envelope pairing a ReqHeader with an AccountChange body. The getters return the same objects
 * that were set, so edits through them change the request.
 */
package com.ixrevik.bean;

/**
 * 修改球队账目 (updateteamaccount): ReqHeader plus an AccountChange body.
 */
public class ReqEditFinance {

    private ReqHeader header;
    private AccountChange body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public AccountChange getBody() {
        return body;
    }

    public void setBody(AccountChange body) {
        this.body = body;
    }
}
