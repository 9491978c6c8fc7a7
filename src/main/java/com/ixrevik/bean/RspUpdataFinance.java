/*
 * The body here is an Account, held beside a ReponeCode header; setters overwrite the stored
 * reference and getters hand it back unchanged.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspUpdataFinance implements Serializable {

    private ReponeCode header;
    private Account body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public Account getBody() {
        return body;
    }

    public void setBody(Account body) {
        this.body = body;
    }
}
