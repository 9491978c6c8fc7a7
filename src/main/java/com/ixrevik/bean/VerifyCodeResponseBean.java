/*
 * Read-only reply made of the status header and a body whose isValid is text, so success is tested
 * by comparing it with "1", not by parsing.
 */
package com.ixrevik.bean;

/**
 * 修改密码返回 (modifypassword): isValid "1" when the code was accepted and the password changed.
 */
public class VerifyCodeResponseBean {

    private ReponeCode header;
    private Body body;

    public ReponeCode getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String isValid;

        public String getIsValid() {
            return isValid;
        }
    }
}
