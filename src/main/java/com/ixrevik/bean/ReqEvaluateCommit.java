/*
 * Envelope of a ReqHeader and an EvaluateCommit body. It adds no checks, so an unset header or
 * body is simply null when the request is built.
 */
package com.ixrevik.bean;

/**
 * 提交赛后评价 (votematchmvp200): ReqHeader plus an EvaluateCommit body.
 */
public class ReqEvaluateCommit {

    private ReqHeader header;
    private EvaluateCommit body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public EvaluateCommit getBody() {
        return body;
    }

    public void setBody(EvaluateCommit body) {
        this.body = body;
    }
}
