/*
 * Write-only request wrapper pairing a RequestHeader with an AddShareRecordBody; nothing here
 * fills either part.
 */
package com.ixrevik.bean;

/**
 * 分享记录请求: servicename header plus an AddShareRecordBody.
 */
public class AddShareRecordReqBean {

    private RequestHeader header;
    private AddShareRecordBody body;

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setBody(AddShareRecordBody body) {
        this.body = body;
    }
}
