/*
 * Envelope of a ReqHeader and an Image body. Image is also the body of ReqDeletePhoto, so the
 * service name decides which of its fields matter.
 */
package com.ixrevik.bean;

/**
 * 上传图片 (uploadpic): ReqHeader plus an Image body with the file data and type.
 */
public class ReqImageData {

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
