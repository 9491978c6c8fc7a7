/*
 * Holds a ReponeCode header and a Uuid body, both null until set, through plain getters and
 * setters only.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspUuid implements Serializable {
    private ReponeCode header;
    private Uuid body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Uuid getBody() {
        return body;
    }

    public void setBody(Uuid body) {
        this.body = body;
    }
}
