/*
 * Envelope of a ReqHeader and a ConvertGoods body, each set on its own. Leaving either unset
 * leaves it null in the request.
 */
package com.ixrevik.bean;

/**
 * 积分商城首页 (mallindex220): ReqHeader plus a ConvertGoods body.
 */
public class ReqConvertGoods {

    private ReqHeader header;
    private ConvertGoods body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public ConvertGoods getBody() {
        return body;
    }

    public void setBody(ConvertGoods body) {
        this.body = body;
    }
}
