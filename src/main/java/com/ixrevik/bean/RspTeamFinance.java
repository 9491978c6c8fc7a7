/*
 * Wraps an RspTeamFinanceBody, which in turn holds a single TeamFinance, under a ReponeCode
 * header; reaching the finance data takes getBody().getFinanceTeam().
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamFinance implements Serializable {

    private ReponeCode header;
    private RspTeamFinanceBody body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public RspTeamFinanceBody getBody() {
        return body;
    }

    public void setBody(RspTeamFinanceBody body) {
        this.body = body;
    }
}
