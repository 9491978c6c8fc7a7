/*
 * Models a team player-list response: a header holding only an int response code, and a body
 * holding a list of PlayerList entries. Each entry keeps a player's ids and display data as
 * Strings plus three int flags, two of which, isChoose and apply, start at 1. The nested classes
 * are non-static inner classes that do not implement Serializable, so each must be created through
 * an enclosing instance.
 */
package com.ixrevik.bean;

import java.util.List;

public class GetTeamPlayerListResponseBean {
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

    public class Header {
        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }
    }

    public class Body {
        private List<PlayerList> playerList;

        public void setPlayerList(List<PlayerList> playerList) {
            this.playerList = playerList;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<PlayerList> getPlayerList() {
            return playerList;
        }
    }

    public class PlayerList {
        private String UserID;
        private String PhoneNo;
        private String PlayerName;
        private String Position;
        private String PlayerNumber;
        private String UserPic;
        //0表示未选中，1表示选中
        private int isChoose = 1;
        /**
         * Starts at 1 like isChoose, while IsSignUp starts at 0, which its comment reads as not
         * signed up. A freshly built entry is therefore chosen yet not signed up.
         */
        private int apply = 1;
        //1 是报名 0 是不报名
        private int IsSignUp;

        public int getIsSignUp() {
            return IsSignUp;
        }

        public void setIsSignUp(int isSignUp) {
            IsSignUp = isSignUp;
        }

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        /**
         * Per the field comment, 1 means selected and 0 not, but the setter accepts any int.
         */
        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPlayerName(String PlayerName) {
            this.PlayerName = PlayerName;
        }

        public String getPlayerName() {
            return PlayerName;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getPosition() {
            return Position;
        }

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getUserPic() {
            return UserPic;
        }
    }
}
