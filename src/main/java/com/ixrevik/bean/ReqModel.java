/*
 * Envelope whose body is typed as Object, so any object can be set and no type check happens.
 * getBody() needs a cast back to the class that was set.
 */
package com.ixrevik.bean;

/**
 * 通用请求 (createtestenvironment, confirmmatchresult130): ReqHeader plus a body of whatever class
 * the caller builds, serialised by its own fields.
 */
public class ReqModel {

    private ReqHeader header;
    private Object body;

    public ReqHeader getHeader() {
        return header;
    }

    public void setHeader(ReqHeader header) {
        this.header = header;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
