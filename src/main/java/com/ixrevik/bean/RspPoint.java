/*
 * Holds a ReponeCode header and a Points body, each null until its setter runs; no other logic
 * lives here.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspPoint implements Serializable {


    private ReponeCode header;
    private Points body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Points getBody() {
        return body;
    }

    public void setBody(Points body) {
        this.body = body;
    }
}
