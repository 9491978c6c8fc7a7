/*
 * Envelope of a ReqHeader and an ExchangeMall body. Nothing ties the two together, so any header
 * can be paired with any body.
 */
package com.ixrevik.bean;

/**
 * 兑换商品 (exchangemall): ReqHeader plus an ExchangeMall body.
 */
public class ReqExchangMall {

    private ReqHeader header;
    private ExchangeMall body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public ExchangeMall getBody() {
        return body;
    }

    public void setBody(ExchangeMall body) {
        this.body = body;
    }
}
