/*
 * Read-only reply; getBody() is null when the reply has no body, and isValid is text, so compare
 * it as "1".equals(getIsValid()).
 */
package com.ixrevik.bean;

/**
 * 注册返回: isValid "1" for a new account, with the new member's id.
 */
public class RegisterResponseBean {

    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String isValid;
        private String memberId;

        public String getIsValid() {
            return isValid;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
