/*
 * Registration request assembled by initData, which builds a new Header and Body and copies each
 * argument across. With only setters and no getters, its contents are read solely through the
 * field names when serialised.
 */
package com.ixrevik.bean;

/**
 * 注册请求 (registeraccount): phone, password, name, shirt number and whether the player is captain.
 */
public class RegisterRequsetBean {

    private Header header;
    private Body body;

    /**
     * Calling this again discards the earlier Header and Body rather than updating them. No
     * argument is checked, so a null playerNumber or an empty password is sent as is.
     */
    public void initData(String servicename, String phoneNo, String password, String playerName,
                         String playerNumber, String userRole) {
        header = new Header();
        body = new Body();
        header.setServicename(servicename);
        body.setPhoneNo(phoneNo);
        body.setPassword(password);
        body.setPlayerName(playerName);
        body.setPlayerNumber(playerNumber);
        // Passed straight through as text, so a caller sends "1" or "0", not a boolean.
        body.setUserRole(userRole);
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
        private String playerName;
        private String playerNumber;
        // "1" 队长, "0" 球员
        private String userRole;

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public void setPlayerNumber(String playerNumber) {
            this.playerNumber = playerNumber;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }
}
