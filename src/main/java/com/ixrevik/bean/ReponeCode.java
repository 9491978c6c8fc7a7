/*
 * Mutable reply header; rspCode is a primitive int, so a reply that omits it reads as 0, the
 * success value, and rspMsg reads as null.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 返回头: rspCode 0 is success; 400, 401, 402 and 500 are the server's errors, told in rspMsg.
 */
public class ReponeCode implements Serializable {

    private int rspCode;
    private String rspMsg;

    public int getRspCode() {
        return rspCode;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }
}
