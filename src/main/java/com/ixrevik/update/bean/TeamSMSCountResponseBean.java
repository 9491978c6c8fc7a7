/*
 * Header plus a Body with two counters read through getters. Both counters are ints, so a count
 * missing from the answer reads as 0 and cannot be told apart from a real zero.
 */
package com.ixrevik.update.bean;

/**
 * Response to getteamsmscount: remaining and used SMS of the team.
 */
public class TeamSMSCountResponseBean {

    private ResponseHeaderInfo header;
    private Body body;

    public ResponseHeaderInfo getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    /**
     * 剩余短信条数 and 已使用短信条数.
     */
    public static class Body {

        private int smsCount;
        private int useCount;

        public int getSmsCount() {
            return smsCount;
        }

        public int getUseCount() {
            return useCount;
        }
    }
}
