/*
 * Read-only reply shared by several actions. Every value is a String, so callers compare text such
 * as "1" rather than numbers, and a missing field reads as null.
 */
package com.ixrevik.bean;

/**
 * 签到、报名、评论与投票的返回: isValid, the sign-in days and the points reward.
 */
public class SignResponseBean {

    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        /**
         * Compared as text; no parsing happens here.
         */
        private String isValid;
        // 连续签到天数
        private String day;
        // "1" 今天已签到
        private String hasSign;
        private ReturnInfo returnInfo;

        public String getIsValid() {
            return isValid;
        }

        public String getDay() {
            return day;
        }

        public String getHasSign() {
            return hasSign;
        }

        public ReturnInfo getReturnInfo() {
            return returnInfo;
        }
    }
}
