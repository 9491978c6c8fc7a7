/*
 * Models a response made of a header carrying an integer response code and a body carrying a
 * validity string and a list of match records. Header, Body and MatchList are non-static inner
 * classes, so each instance must be created through an instance of this class (for example
 * outer.new Body()). Nothing here fills or checks the fields; callers read header.getRspCode() and
 * body.getMatchList() after something else has populated them, and either may be null if never
 * set.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 未确认的比赛
 */
public class UnConfirmMatchResponseBean {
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
     * Body pairs the match list with isValid, which is kept as a String rather than a boolean, so
     * callers must compare its text.
     */
    public class Body {

        /**
         * Stored by reference; null when unset, which is distinct from an empty list.
         */
        private List<MatchList> matchList;

        private String isValid;

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setMatchList(List<MatchList> matchList) {
            this.matchList = matchList;
        }

        public List<MatchList> getMatchList() {
            return matchList;
        }

    }

    /**
     * rspCode is a primitive int, so an absent code reads as 0 rather than null.
     */
    public class Header {

        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }

    }

    /**
     * MatchList holds one match record: team ids, visiting-team name and logo, both scores, time
     * strings, an address, and audit fields for who created and modified it.
     */
    public class MatchList {

        private String TeamId;

        /**
         * Scores, Type, IsConfirm and IsDel are primitive ints, so missing values read as 0; a 0-0
         * score cannot be told apart from one that was never set.
         */
        private int VisitTeamScore;

        private int Type;

        private String VisitTeamLogo;

        private String VisitTeamId;

        /**
         * MatchTime, DeadlineTime, CreateOn and ModifyOn are plain Strings; no parsing or format
         * check happens here.
         */
        private String MatchTime;

        private int HomeTeamScore;

        private String Remark;

        /**
         * IsConfirm has no range check; any int can be stored.
         */
        private int IsConfirm;

        private String Address;

        /**
         * MatchExp is a double here, while TeamInvite keeps a field of the same name as a String.
         */
        private double MatchExp;

        private String ModifyOn;

        private String CreateOn;

        private String VisitTeamName;

        private String FieldId;

        private String DeadlineTime;

        private String ID;

        private String ModifyBy;

        private String CreateBy;

        private int IsDel;

        /**
         * Setter parameters share the field names exactly, so each assignment needs this to reach
         * the field rather than the parameter.
         */
        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setVisitTeamScore(int VisitTeamScore) {
            this.VisitTeamScore = VisitTeamScore;
        }

        public int getVisitTeamScore() {
            return VisitTeamScore;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setVisitTeamLogo(String VisitTeamLogo) {
            this.VisitTeamLogo = VisitTeamLogo;
        }

        public String getVisitTeamLogo() {
            return VisitTeamLogo;
        }

        public void setVisitTeamId(String VisitTeamId) {
            this.VisitTeamId = VisitTeamId;
        }

        public String getVisitTeamId() {
            return VisitTeamId;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setHomeTeamScore(int HomeTeamScore) {
            this.HomeTeamScore = HomeTeamScore;
        }

        public int getHomeTeamScore() {
            return HomeTeamScore;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setIsConfirm(int IsConfirm) {
            this.IsConfirm = IsConfirm;
        }

        public int getIsConfirm() {
            return IsConfirm;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAddress() {
            return Address;
        }

        public void setMatchExp(double MatchExp) {
            this.MatchExp = MatchExp;
        }

        public double getMatchExp() {
            return MatchExp;
        }

        public void setModifyOn(String ModifyOn) {
            this.ModifyOn = ModifyOn;
        }

        public String getModifyOn() {
            return ModifyOn;
        }

        public void setCreateOn(String CreateOn) {
            this.CreateOn = CreateOn;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setVisitTeamName(String VisitTeamName) {
            this.VisitTeamName = VisitTeamName;
        }

        public String getVisitTeamName() {
            return VisitTeamName;
        }

        public void setFieldId(String FieldId) {
            this.FieldId = FieldId;
        }

        public String getFieldId() {
            return FieldId;
        }

        public void setDeadlineTime(String DeadlineTime) {
            this.DeadlineTime = DeadlineTime;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getID() {
            return ID;
        }

        public void setModifyBy(String ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyBy() {
            return ModifyBy;
        }

        public void setCreateBy(String CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setIsDel(int IsDel) {
            this.IsDel = IsDel;
        }

        public int getIsDel() {
            return IsDel;
        }

    }
}
