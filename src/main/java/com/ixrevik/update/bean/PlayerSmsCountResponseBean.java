/*
 * Response holder for the free SMS count: a header with the response code and a Body whose int
 * count reads 0 when absent.
 */
package com.ixrevik.update.bean;

/**
 * Response to getplayerremindersmscount: the member's free SMS.
 */
public class PlayerSmsCountResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 剩余免费短信条数.
     */
    public static class Body {

        private int smsCount;

        public int getSmsCount() {
            return smsCount;
        }
    }
}
