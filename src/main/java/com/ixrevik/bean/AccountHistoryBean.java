/*
 * Response wrapper pairing a ReponeCode header with an AccountHistoryBody body; both stay null
 * until set.
 */
package com.ixrevik.bean;

public class AccountHistoryBean {
    private ReponeCode header;
    private AccountHistoryBody body;

    public ReponeCode getHeader() {
        return header;
    }

    public void setHeader(ReponeCode header) {
        this.header = header;
    }

    public AccountHistoryBody getBody() {
        return body;
    }

    public void setBody(AccountHistoryBody body) {
        this.body = body;
    }
}
