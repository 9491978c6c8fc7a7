/*
 * Wraps an RspPlay body, itself a flag plus a player list, under a ReponeCode header; accessors
 * only, and both fields are null until set.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspPlyerList implements Serializable {



    private ReponeCode header;
    private RspPlay body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public RspPlay getBody() {
        return body;
    }

    public void setBody(RspPlay body) {
        this.body = body;
    }
}
