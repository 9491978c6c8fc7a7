/*
 * Generic response envelope. The ReponeCode header is typed, but the body stays an Object, so
 * callers must convert or cast it to the shape their service returns.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Any response: its header, and a body of whatever shape the service returns.
 */
public class BaseClass implements Serializable {

    private ReponeCode header;
    private Object body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
