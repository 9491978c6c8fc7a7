/*
 * Wraps one request as a header and a body that callers fill through the setters and read back
 * through the getters, with no other logic.
 */
package com.ixrevik.bean;

/**
 * 生成排行榜分享 (generatereport140): ReqHeader plus a ShareData body.
 */
public class ReqShareData {

    private ReqHeader header;
    private ShareData body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public ShareData getBody() {
        return body;
    }

    public void setBody(ShareData body) {
        this.body = body;
    }
}
