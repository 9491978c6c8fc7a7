/*
 * Models an invitation-information response as a header (response code and message) and a body.
 * The body carries a ReturnInfo and three int flags that are read in sequence to decide which
 * invitation state to show. It also holds the recommended Invitation, a match id, a team id,
 * status text and a list of ArrangedInvitations. Header, Body, Invitation and ArrangedInvitations
 * are non-static inner classes, so each instance is tied to an enclosing
 * GetInviteInforResponseBean and must be created through one, as in outer.new Body().
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * Neither this class nor any of its inner classes implements Serializable.
 */
public class GetInviteInforResponseBean {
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
     * Has no explicit defaults: the int flags start at 0, which the comment below reads as no
     * invitation, and every reference starts as null.
     */
    public class Body {
        private ReturnInfo returnInfo;
        /*有没有约赛信息（如果有未发起的、没有处理掉的前主队的约赛信息）
            HasInvitation = 1，说明有
                IsInvitationFinished = 1，还没有处理掉（行为=未处理）
                    IsHaveNewInvitation = 0，有前主队的推荐的约赛信息（未发起的）
                    IsHaveNewInvitation = 1，有其他人（球队）发起的邀约过来
            HasInvitation = 0，说明没有
             既不用显示约赛数量提示框（黄色条），也不需要显示条幅（黄色条）
        */
        private int hasInvitation;
        //如果hasInvitation为1，则进一步判断isInvitationFinished
        private int isInvitationFinished;
        //如果isInvitationFinished为1，则进一步判断isHaveNewInvitation
        private int isHaveNewInvitation;
        //如果isInvitationFinished为1，且isHaveNewInvitation为0，则需要获取推荐约赛ID
        private Invitation invitation;
        /**
         * matchId, TeamId and statusDesc are plain Strings with no documented link to the flags
         * above; they are only stored and returned.
         */
        private String matchId;

        private String TeamId;

        private String statusDesc;

        /**
         * Starts null and stays null unless set, so iterating it needs a null check.
         */
        private List<ArrangedInvitations> arrangedInvitations;

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setTeamId(String teamId) {
            TeamId = teamId;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }

        public ReturnInfo getReturnInfo() {
            return returnInfo;
        }

        public void setReturnInfo(ReturnInfo returnInfo) {
            this.returnInfo = returnInfo;
        }

        public int getHasInvitation() {
            return hasInvitation;
        }

        public void setHasInvitation(int hasInvitation) {
            this.hasInvitation = hasInvitation;
        }

        public int getIsInvitationFinished() {
            return isInvitationFinished;
        }

        public void setIsInvitationFinished(int isInvitationFinished) {
            this.isInvitationFinished = isInvitationFinished;
        }

        /**
         * Example trace: hasInvitation=1, isInvitationFinished=1 and isHaveNewInvitation=0 mean an
         * unhandled recommendation from the former home team, so invitation should be read for its
         * id. Under the same first two flags, isHaveNewInvitation=1 means an invitation sent over
         * by another team instead.
         */
        public int getIsHaveNewInvitation() {
            return isHaveNewInvitation;
        }

        public void setIsHaveNewInvitation(int isHaveNewInvitation) {
            this.isHaveNewInvitation = isHaveNewInvitation;
        }

        public Invitation getInvitation() {
            return invitation;
        }

        public void setInvitation(Invitation invitation) {
            this.invitation = invitation;
        }

        public List<ArrangedInvitations> getArrangedInvitations() {
            return arrangedInvitations;
        }

        public void setArrangedInvitations(List<ArrangedInvitations> arrangedInvitations) {
            this.arrangedInvitations = arrangedInvitations;
        }
    }

    /**
     * rspCode is an int and rspMsg is text. This class attaches no meaning to particular codes.
     */
    public class Header {
        private String rspMsg;
        private int rspCode;

        public String getRspMsg() {
            return rspMsg;
        }

        public void setRspMsg(String rspMsg) {
            this.rspMsg = rspMsg;
        }

        public int getRspCode() {
            return rspCode;
        }

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }
    }

    /**
     * Holds one invitation's details. Apart from PlayerType, every field, including Fee and the
     * time fields, is a String that is not parsed here.
     */
    public class Invitation {
        private String InvitationId;
        /**
         * 约赛单的类型。0 常规赛
         * 1 球探赛
         * 2 诚意金赛
         */
        private int PlayerType;
        private String Location;
        private String MatchTime;
        private String ExpirDate;
        private String Fee;
        private String Message;
        private String DeadlineTime;
        private String MatchExp;
        private String Remark;
        /**
         * Status and StatusDesc are set independently, so nothing keeps the code and its text in
         * agreement.
         */
        private String Status;
        private String StatusDesc;

        public String getInvitationId() {
            return InvitationId;
        }

        public void setInvitationId(String invitationId) {
            InvitationId = invitationId;
        }

        /**
         * Returns a value the field comment documents as 0, 1 or 2, but nothing restricts it. An
         * unset type reads as 0, the regular-match value.
         */
        public int getPlayerType() {
            return PlayerType;
        }

        public void setPlayerType(int playerType) {
            PlayerType = playerType;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchTime(String matchTime) {
            MatchTime = matchTime;
        }

        public String getExpirDate() {
            return ExpirDate;
        }

        public void setExpirDate(String expirDate) {
            ExpirDate = expirDate;
        }

        public String getFee() {
            return Fee;
        }

        public void setFee(String fee) {
            Fee = fee;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getDeadlineTime() {
            return DeadlineTime;
        }

        public void setDeadlineTime(String deadlineTime) {
            DeadlineTime = deadlineTime;
        }

        public String getMatchExp() {
            return MatchExp;
        }

        public void setMatchExp(String matchExp) {
            MatchExp = matchExp;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getStatusDesc() {
            return StatusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            StatusDesc = statusDesc;
        }
    }

    /**
     * A lighter invitation summary used as the element type of the body's list: id, type,
     * location, time, team name, and a supply-info flag with its expiry time.
     */
    public class ArrangedInvitations {
        private String InvitationId;
        /**
         * The same kind of int type code as Invitation.PlayerType, but without the 0/1/2 note. An
         * unset value reads as 0.
         */
        private int PlayerType;
        private String Location;
        private String MatchTime;
        private String TeamName;
        /**
         * An int flag paired with SupplyExpireTime, which is kept as an unparsed String.
         */
        private int IsSupplyInfo;
        private String SupplyExpireTime;

        public String getInvitationId() {
            return InvitationId;
        }

        public void setInvitationId(String invitationId) {
            InvitationId = invitationId;
        }

        public int getIsSupplyInfo() {
            return IsSupplyInfo;
        }

        public void setIsSupplyInfo(int isSupplyInfo) {
            IsSupplyInfo = isSupplyInfo;
        }

        public String getSupplyExpireTime() {
            return SupplyExpireTime;
        }

        public void setSupplyExpireTime(String supplyExpireTime) {
            SupplyExpireTime = supplyExpireTime;
        }

        public void setPlayerType(int PlayerType) {
            this.PlayerType = PlayerType;
        }

        public int getPlayerType() {
            return PlayerType;
        }

        public void setLocation(String Location) {
            this.Location = Location;
        }

        public String getLocation() {
            return Location;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getMatchTime() {
            return MatchTime;
        }
    }
}
