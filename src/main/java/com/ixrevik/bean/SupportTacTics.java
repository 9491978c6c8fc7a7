/*
 * Like the other request envelopes, but its header is a RequestHeader rather than a ReqHeader, so
 * the two header types are not interchangeable here.
 */
package com.ixrevik.bean;

/**
 * 战术点赞 (supporttactic): RequestHeader plus a ReqTacticSupport body.
 */
public class SupportTacTics {

    private RequestHeader header;
    private ReqTacticSupport body;

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public ReqTacticSupport getBody() {
        return body;
    }

    public void setBody(ReqTacticSupport body) {
        this.body = body;
    }
}
