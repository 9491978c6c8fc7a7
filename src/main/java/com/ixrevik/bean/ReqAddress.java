/*
 * Envelope of a ReqHeader and an Address body, both null until set. The body's fields decide what
 * the server receives besides the service name.
 */
package com.ixrevik.bean;

/**
 * 收货地址 (getUserAddress): ReqHeader plus an Address body carrying memberId.
 */
public class ReqAddress {

    private ReqHeader header;
    private Address body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Address getBody() {
        return body;
    }

    public void setBody(Address body) {
        this.body = body;
    }
}
