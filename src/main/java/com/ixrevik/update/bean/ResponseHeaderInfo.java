/*
 * Header of the newer responses: an int code and a message. An absent rspCode reads as 0, the same
 * value as success.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;

/**
 * 返回头 of the new responses: rspCode 0 is success.
 */
public class ResponseHeaderInfo implements Serializable {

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
