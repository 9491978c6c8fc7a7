/*
 * Envelope of a ReqHeader and an EvaluateInfo body, set independently. The header's service name,
 * not this class, tells the server what is being asked.
 */
package com.ixrevik.bean;

/**
 * 赛后评价信息 (getmatchcommentinfo231): ReqHeader plus an EvaluateInfo body.
 */
public class ReqEvaluateInfo {

    private ReqHeader header;
    private EvaluateInfo body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public EvaluateInfo getBody() {
        return body;
    }

    public void setBody(EvaluateInfo body) {
        this.body = body;
    }
}
