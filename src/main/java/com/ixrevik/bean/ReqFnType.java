/*
 * Envelope of a ReqHeader and an Account body. This class adds no behaviour, so the header's
 * service name alone selects the call.
 */
package com.ixrevik.bean;

/**
 * 财务类型列表 (getfntypelist): ReqHeader plus an empty Account body.
 */
public class ReqFnType {

    private ReqHeader header;
    private Account body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Account getBody() {
        return body;
    }

    public void setBody(Account body) {
        this.body = body;
    }
}
