/*
 * Request built in one call: initData creates fresh Header and Body objects and fills them. Fields
 * stay null until it runs, and a second call replaces both objects rather than merging into them.
 */
package com.ixrevik.bean;

/**
 * 登录请求 (login): phone number and password.
 */
public class LoginRequestBean {

    private Header header;
    private Body body;

    /**
     * Nothing is checked, so a null or empty phone number or password passes through unchanged.
     */
    public void initData(String servicename, String phoneNo, String password) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setPhoneNo(phoneNo);
        body.setPassword(password);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String phoneNo;
        private String password;

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
