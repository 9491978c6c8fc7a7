/*
 * Holds a ReponeCode header and a ZhanShuList body through plain getters and setters; no field is
 * initialised or validated.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamZhanShu implements Serializable {

    private ReponeCode header;
    private ZhanShuList body;


    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public ZhanShuList getBody() {
        return body;
    }

    public void setBody(ZhanShuList body) {
        this.body = body;
    }
}
