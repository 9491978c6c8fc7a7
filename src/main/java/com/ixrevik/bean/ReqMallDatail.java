/*
 * Envelope of a ReqHeader and a MallDatail body serving two calls. Switching between them means
 * changing only the header's service name.
 */
package com.ixrevik.bean;

/**
 * 商品详情与兑换记录 (malldetail, exchangelist): ReqHeader plus a MallDatail body.
 */
public class ReqMallDatail {

    private ReqHeader header;
    private MallDatail body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public MallDatail getBody() {
        return body;
    }

    public void setBody(MallDatail body) {
        this.body = body;
    }
}
