/*
 * One envelope for four calls: a ReqHeader naming the call and a LiveBean body whose set fields
 * are what the chosen call receives.
 */
package com.ixrevik.bean;

/**
 * 直播与视频列表 (getliveinfo, getcurrentcityvideo, getallvideo, getvideoinfo): ReqHeader plus a LiveBean body.
 */
public class ReqLiveBean {

    private ReqHeader header;
    private LiveBean body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public LiveBean getBody() {
        return body;
    }

    public void setBody(LiveBean body) {
        this.body = body;
    }
}
