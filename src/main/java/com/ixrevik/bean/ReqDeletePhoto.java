/*
 * Envelope of a ReqHeader and an Image body. The same Image class also carries uploads in
 * ReqImageData, so which fields matter depends on the header's service name.
 */
package com.ixrevik.bean;

/**
 * 删除比赛照片 (delmatchphotos): ReqHeader plus an Image body naming the photo ids.
 */
public class ReqDeletePhoto {

    private ReqHeader header;
    private Image body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Image getBody() {
        return body;
    }

    public void setBody(Image body) {
        this.body = body;
    }
}
