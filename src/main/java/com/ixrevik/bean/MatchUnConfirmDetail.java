/*
 * Holds the data for a match that is waiting for confirmation: match, member and team ids, both
 * team scores, who attended, a score list and a nested FnParments block of account and detail
 * changes. Nothing here computes or checks values. It is a tree of getter and setter holders, and
 * its lists stay null and its ints stay 0 until set. AttendanceList is used both for the single
 * attendance entry and as the element type of attendanceList. FnParments likewise keeps its
 * Accountchangelist and Fndetailchangelist types both as lists and as single entries.
 */
package com.ixrevik.bean;

import java.util.List;

public class MatchUnConfirmDetail {

    /**
     * A single AttendanceList, kept apart from the attendanceList list below. Setting one does not
     * touch the other.
     */
    private AttendanceList attendance ;

    public AttendanceList getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceList attendance) {
        this.attendance = attendance;
    }

    private String matchId;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    private String teamId;

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamId() {
        return teamId;
    }

    /**
     * Scores are plain ints, so an unset score reads as 0 and cannot be told apart from a real
     * score of 0.
     */
    private int homeTeamScore;

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    private int visitTeamScore;

    public void setVisitTeamScore(int visitTeamScore) {
        this.visitTeamScore = visitTeamScore;
    }

    public int getVisitTeamScore() {
        return visitTeamScore;
    }
    /**
     * 参与人员
     */
    private List<AttendanceList> attendanceList;

    public void setAttendanceList(List<AttendanceList> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public List<AttendanceList> getAttendanceList() {
        return attendanceList;
    }

    /**
     * Elements are SocrePlayer objects. The getter hands back the stored list itself, so changes
     * made through it show up here.
     */
    private List<SocrePlayer> scoreList;

    public void setScoreList(List<SocrePlayer> scoreList) {
        this.scoreList = scoreList;
    }

    public List<SocrePlayer> getScoreList() {
        return scoreList;
    }
    /**
     * Stays null until set, so callers of getFnParments must handle null before they reach its
     * nested lists.
     */
    private FnParments fnParments;

    public void setFnParments(FnParments fnParments) {
        this.fnParments = fnParments;
    }

    public FnParments getFnParments() {
        return fnParments;
    }

    /**
     * FnParments
     */
    public static class FnParments {

        /**
         * fnteamchangeid
         */
        private String fnteamchangeid;

        public void setFnteamchangeid(String fnteamchangeid) {
            this.fnteamchangeid = fnteamchangeid;
        }

        public String getFnteamchangeid() {
            return fnteamchangeid;
        }
        /**
         * MatchFinType is stored as a String, unlike the int ChangeType and TotalChangefn further
         * down, so it has to be compared as text.
         */
        private String MatchFinType;

        public void setMatchFinType(String MatchFinType) {
            this.MatchFinType = MatchFinType;
        }

        public String getMatchFinType() {
            return MatchFinType;
        }
        /**
         * This list and the single accountchange field below share the Accountchangelist type but
         * are separate. Filling one leaves the other null.
         */
        private List<Accountchangelist> accountchangelist;

        public void setAccountchangelist(List<Accountchangelist> accountchangelist) {
            this.accountchangelist = accountchangelist;
        }

        public List<Accountchangelist> getAccountchangelist() {
            return accountchangelist;
        }

        /**
         * accountchangelist
         */
        public static class Accountchangelist {

            private String FnAccountId;

            public void setFnAccountId(String FnAccountId) {
                this.FnAccountId = FnAccountId;
            }

            public String getFnAccountId() {
                return FnAccountId;
            }

            /**
             * FnAccountType and ChangeMoney are ints in this entry, so amounts here carry no
             * fractional part and read 0 until set.
             */
            private int FnAccountType;

            public void setFnAccountType(int FnAccountType) {
                this.FnAccountType = FnAccountType;
            }

            public int getFnAccountType() {
                return FnAccountType;
            }

            private int ChangeMoney;

            public void setChangeMoney(int ChangeMoney) {
                this.ChangeMoney = ChangeMoney;
            }

            public int getChangeMoney() {
                return ChangeMoney;
            }

        }
        /**
         * Like accountchangelist, this list is separate from the single fndetailchange entry
         * declared below.
         */
        private List<Fndetailchangelist> fndetailchangelist;

        public void setFndetailchangelist(List<Fndetailchangelist> fndetailchangelist) {
            this.fndetailchangelist = fndetailchangelist;
        }

        public List<Fndetailchangelist> getFndetailchangelist() {
            return fndetailchangelist;
        }

        /**
         * fndetailchangelist
         */
        public static class Fndetailchangelist {

            private String ID;

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getID() {
                return ID;
            }

            private String FnAccountId;

            public void setFnAccountId(String FnAccountId) {
                this.FnAccountId = FnAccountId;
            }

            public String getFnAccountId() {
                return FnAccountId;
            }

            private int FnDetailType;

            public void setFnDetailType(int FnDetailType) {
                this.FnDetailType = FnDetailType;
            }

            public int getFnDetailType() {
                return FnDetailType;
            }

            /**
             * ChangeMoney is a String in Fndetailchangelist, while Accountchangelist and
             * FnParments keep it as an int. Any arithmetic across them needs a parse first.
             */
            private String ChangeMoney;

            public void setChangeMoney(String ChangeMoney) {
                this.ChangeMoney = ChangeMoney;
            }

            public String getChangeMoney() {
                return ChangeMoney;
            }

            /**
             * TypeInOrExpend is an int code with no range check. Nothing here derives TypeName
             * from it, because TypeName is set on its own.
             */
            private int TypeInOrExpend;

            public void setTypeInOrExpend(int TypeInOrExpend) {
                this.TypeInOrExpend = TypeInOrExpend;
            }

            public int getTypeInOrExpend() {
                return TypeInOrExpend;
            }

            private String TypeName;

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getTypeName() {
                return TypeName;
            }

        }

        /**
         * teamid and fnteamid are different fields with their own setters. teamid is declared
         * here, but its accessors come after those of fnteamid.
         */
        private String teamid;

        /**
         * A single Accountchangelist entry, independent of the accountchangelist list above.
         */
        private Accountchangelist accountchange;

        public Accountchangelist getAccountchange() {
            return accountchange;
        }

        public void setAccountchange(Accountchangelist accountchange) {
            this.accountchange = accountchange;
        }



        /**
         * A single Fndetailchangelist entry, independent of the fndetailchangelist list above.
         */
        private Fndetailchangelist fndetailchange;

        public Fndetailchangelist getFndetailchange() {
            return fndetailchange;
        }

        public void setFndetailchange(Fndetailchangelist fndetailchange) {
            this.fndetailchange = fndetailchange;
        }

        private String fnteamid;

        public void setFnteamid(String fnteamid) {
            this.fnteamid = fnteamid;
        }

        public String getFnteamid() {
            return fnteamid;
        }
        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public String getTeamid() {
            return teamid;
        }

        /**
         * This MatchId is a separate field from the outer class's matchId. Setting one never
         * updates the other.
         */
        private String MatchId;

        public void setMatchId(String MatchId) {
            this.MatchId = MatchId;
        }

        public String getMatchId() {
            return MatchId;
        }

        private String Remark;

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        /**
         * memberid here is likewise separate from the outer memberId.
         */
        private String memberid;

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public String getMemberid() {
            return memberid;
        }

        /**
         * TotalChangefn, ChangeType, ChangeMoney and Redundancy are ints with no bounds or
         * consistency checks. Nothing here ties TotalChangefn to the amounts in accountchangelist
         * or fndetailchangelist.
         */
        private int TotalChangefn;

        public void setTotalChangefn(int TotalChangefn) {
            this.TotalChangefn = TotalChangefn;
        }

        public int getTotalChangefn() {
            return TotalChangefn;
        }

        private int ChangeType;

        public void setChangeType(int ChangeType) {
            this.ChangeType = ChangeType;
        }

        public int getChangeType() {
            return ChangeType;
        }

        private int ChangeMoney;

        public void setChangeMoney(int ChangeMoney) {
            this.ChangeMoney = ChangeMoney;
        }

        public int getChangeMoney() {
            return ChangeMoney;
        }

        private int Redundancy;

        public void setRedundancy(int Redundancy) {
            this.Redundancy = Redundancy;
        }

        public int getRedundancy() {
            return Redundancy;
        }

    }

    /**
     * attendanceList
     */
    public static class AttendanceList {

        private String memberId;

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberId() {
            return memberId;
        }

        /**
         * isAttendance is an int rather than a boolean. Any value is accepted, and it reads 0
         * until set.
         */
        private int isAttendance;

        public void setIsAttendance(int isAttendance) {
            this.isAttendance = isAttendance;
        }

        public int getIsAttendance() {
            return isAttendance;
        }

        private String playerName;

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPlayerName() {
            return playerName;
        }

        /**
         * PlayerNumber is a String, so a number such as "07" keeps its leading zero and compares
         * as text.
         */
        private String PlayerNumber;

        public void setPlayerNumber(String PlayerNumber) {
            this.PlayerNumber = PlayerNumber;
        }

        public String getPlayerNumber() {
            return PlayerNumber;
        }

        /**
         * UserPic is held only as text. Nothing in this class loads or checks it.
         */
        private String UserPic;

        public void setUserPic(String UserPic) {
            this.UserPic = UserPic;
        }

        public String getUserPic() {
            return UserPic;
        }

    }

}
