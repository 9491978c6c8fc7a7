/*
 * Write-only request wrapper pairing a RequestHeader with a ZhanShu body; nothing here fills
 * either part.
 */
package com.ixrevik.bean;

/**
 * 发布或修改约战: RequestHeader plus a ZhanShu body.
 */
public class CreateFightRequestBean {

    private RequestHeader header;
    private ZhanShu body;

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public void setBody(ZhanShu body) {
        this.body = body;
    }
}
