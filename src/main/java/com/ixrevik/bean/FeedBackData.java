/*
 * Write-only request wrapper pairing a ReqHeader with a FeedBack body; the caller sets both.
 */
package com.ixrevik.bean;

/**
 * addfeedback150 request: ReqHeader plus a FeedBack body.
 */
public class FeedBackData {

    private ReqHeader header;
    private FeedBack body;

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public void setBody(FeedBack body) {
        this.body = body;
    }
}
