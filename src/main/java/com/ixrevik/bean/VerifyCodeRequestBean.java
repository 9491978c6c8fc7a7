/*
 * Assembles a request with a header holding a service name and a body holding a phone number, a
 * code and, optionally, a new password. Either initData or changePwd must be called first, since
 * both create the Header and Body inner instances; until then getHeader and getBody return null.
 */
package com.ixrevik.bean;

/**
 * 获取验证码请求参数
 */
public class VerifyCodeRequestBean {
    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }
    /**
     * The rspCode argument is stored as the body's regCode; newPassword is left null on this path.
     */
    public void initData(String serviceName,String userPhone,String rspCode){
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setPhoneNo(userPhone);
        body.setRegCode(rspCode);
    }

    /**
     * Same steps as initData plus the new password; each call replaces the header and body, so
     * fields set on earlier objects do not carry over.
     */
    public void changePwd(String serviceName,String userPhone,String rspCode,String newPassword){
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setPhoneNo(userPhone);
        body.setRegCode(rspCode);
        body.setNewPassword(newPassword);

    }

    public class Header {

        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }

    }

    public class Body {

        private String phoneNo;
        private String regCode;
        private String newPassword;
        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }


        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setRegCode(String regCode) {
            this.regCode = regCode;
        }

        public String getRegCode() {
            return regCode;
        }

    }
}
