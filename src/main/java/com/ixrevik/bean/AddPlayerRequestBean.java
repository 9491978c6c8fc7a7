/*
 * Request payload for adding players. A header holds the service name, and a body holds the member
 * id, the team id and a list of PlayerData entries, each with a name, number, role and phone.
 * initData creates a fresh header and body and stores the given list by reference.
 */
package com.ixrevik.bean;

import java.util.List;

public class AddPlayerRequestBean {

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
     * Non-static, so it can only be created with an enclosing request instance.
     */
    public class Header {

        private String servicename;

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicename() {
            return servicename;
        }
    }

    /**
     * Replaces the header and body on every call. The player list is not copied, so later changes
     * the caller makes to it appear in this request.
     */
    public void initData(String serviceName, final String memberId, final String teamId, final List<PlayerData> playerData){
        header = new Header();
        body = new Body();
        header.setServicename(serviceName);
        body.setMemberId(memberId);
        body.setTeamId(teamId);
        body.setPlayerData(playerData);
    }

    public class Body {

        private String memberId;
        private String teamId;
        private List<PlayerData> playerData;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setPlayerData(List<PlayerData> playerData) {
            this.playerData = playerData;
        }

        public List<PlayerData> getPlayerData() {
            return playerData;
        }
    }

    /**
     * Static, unlike Header and Body, so entries can be built without a request: new
     * AddPlayerRequestBean.PlayerData().
     */
    public static class PlayerData{

        private String playerName;
        private String playerNumber;
        private String userRole;
        private String phoneNo;

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerNumber(String playerNumber) {
            this.playerNumber = playerNumber;
        }

        public String getPlayerNumber() {
            return playerNumber;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }

}
