/*
 * Holds a response that lists players. It has a header with an integer response code and a body
 * with a validity string and a list of MatchList entries. Each entry describes one player by role,
 * name, user id, phone, position, height, weight, age, player number and picture. Every player
 * attribute, numeric ones included, is kept as a string.
 */
package com.ixrevik.bean;

import java.util.List;

public class PlayerListResponseBean {
    public class Header {
        /**
         * Primitive, so it reads 0 when never set.
         */
        private int rspCode;


        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return this.rspCode;
        }
    }


    /**
     * Each entry is one player despite the class name; fields start with capitals, and the setters
     * store values unchanged.
     */
    public class MatchList {
        private String UserRole;
        private String PlayerName;
        private String UserID;
        private String PhoneNo;
        private String Position;
        /**
         * Height, Weight, Age and PlayerNumber are strings, so callers must parse them before any
         * arithmetic.
         */
        private String Height;
        private String Weight;
        private String Age;
        private String PlayerNumber;
        private String UserPic;

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            // The parameter is lowercase, so the capitalised field needs no this prefix; setters
            // below whose parameter matches the field name must use this.
            Height = height;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String age) {
            Age = age;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getUserID() {
            return this.UserID;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getPhoneNo() {
            return this.PhoneNo;
        }

        public void setPlayerName(String PlayerName) {
            this.PlayerName = PlayerName;
        }

        public String getPlayerName() {
            return this.PlayerName;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public String getPosition() {
            return this.Position;
        }

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return this.PlayerNumber;
        }

        public void setUserRole(String UserRole) {
            this.UserRole = UserRole;
        }

        public String getUserRole() {
            return this.UserRole;
        }

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getUserPic() {
            return this.UserPic;
        }

    }


    public class Body {
        private String isValid;
        /**
         * Null until set, so callers must handle a missing list separately from an empty one.
         */
        private List<MatchList> matchList;

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return this.isValid;
        }

        public void setMatchList(List<MatchList> matchList) {
            this.matchList = matchList;
        }

        public List<MatchList> getMatchList() {
            return this.matchList;
        }
    }

    private Header header;
    private Body body;

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return this.header;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return this.body;
    }

}
