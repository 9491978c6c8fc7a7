/*
 * Builds the verification-code request in one call. initData creates a new header and body and
 * sets the service name and the phone number. The outer class has no setters, so initData is the
 * only way to fill it.
 */
package com.ixrevik.bean;

/**
 * 获取验证码请求 (regcode): the phone number the code is sent to.
 */
public class GetCodeRequestBean {

    private Header header;
    private Body body;

    /**
     * Calling it again replaces both parts instead of merging.
     */
    public void initData(String servicename, String phoneNo) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setPhoneNo(phoneNo);
    }

    public static class Header {
        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }
    }

    public static class Body {
        private String phoneNo;

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
