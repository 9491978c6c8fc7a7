/*
 * Pairs the older ReqHeader with a FeedBackBody. The other requests here use RequestHeaderInfo
 * instead.
 */
package com.ixrevik.update.bean;

import com.ixrevik.bean.ReqHeader;

/**
 * Request sending a feedback (addfeedback150) on the old header.
 */
public class FeedBackRequestBean {

    private ReqHeader header;
    private FeedBackBody body;

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public void setBody(FeedBackBody body) {
        this.body = body;
    }
}
