/*
 * Write-only request for the version check, pairing a ReqHeader with the CheckUpdateInfo that
 * carries the installed version.
 */
package com.ixrevik.bean;

/**
 * versioninfo request: ReqHeader plus a CheckUpdateInfo body.
 */
public class CheckUpdateReqBean {

    private ReqHeader header;
    private CheckUpdateInfo body;

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public void setBody(CheckUpdateInfo body) {
        this.body = body;
    }
}
