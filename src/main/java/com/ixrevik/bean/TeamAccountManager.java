/*
 * Shared by request and reply. The caller sets fnTeamChangeId, type, memberId and teamId to name a
 * record, and the decoded reply fills the getter-only fields. Fields a reply leaves out stay null,
 * so check duishouInfo and the lists before use. Because this class is Serializable, DuishouInfo
 * is too, and the TeamInfo and PlayerAccount elements must be for the lists to be written.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收支详情: the record asked for (or deleted), and the reply: amount, recorder, the match and its
 * items for a match record, the paid and unpaid players for a fee record.
 */
public class TeamAccountManager implements Serializable {

    private String fnTeamChangeId;
    /**
     * The only field with both a setter and a getter, so the type sent in a request can also be
     * read back from the reply.
     */
    private String type;
    private String memberId;
    private String teamId;

    private String orderId;
    /**
     * Amounts are Strings and must be parsed before any arithmetic.
     */
    private String changeTotalMoney;
    // 1 收入, -1 支出
    private int inOrExpend;
    private String remark;
    private String teamLogo;
    private String teamName;
    private String recordUserName;
    private String recordTime;
    private DuishouInfo duishouInfo;
    /**
     * Items of a match record; these use the top-level TeamInfo class, not TeamFragmentBean's
     * nested class of the same name.
     */
    private List<TeamInfo> matchFnInfo;
    private String payedTotalMoney;
    private String notPayedTotalMoney;
    private List<PlayerAccount> payedPlayers;
    private List<PlayerAccount> notPayedPlayers;

    public void setFnTeamChangeId(String fnTeamChangeId) {
        this.fnTeamChangeId = fnTeamChangeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getChangeTotalMoney() {
        return changeTotalMoney;
    }

    public int getInOrExpend() {
        return inOrExpend;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getRecordUserName() {
        return recordUserName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public DuishouInfo getDuishouInfo() {
        return duishouInfo;
    }

    public List<TeamInfo> getMatchFnInfo() {
        return matchFnInfo;
    }

    public String getPayedTotalMoney() {
        return payedTotalMoney;
    }

    public String getNotPayedTotalMoney() {
        return notPayedTotalMoney;
    }

    public List<PlayerAccount> getPayedPlayers() {
        return payedPlayers;
    }

    public List<PlayerAccount> getNotPayedPlayers() {
        return notPayedPlayers;
    }

    /**
     * 比赛信息 of a match record: opponent, score, time, place and match type.
     */
    public static class DuishouInfo implements Serializable {
        private String matchId;
        private String matchType;
        private String matchTime;
        private String address;
        private String visitTeamName;
        /**
         * Scores are Strings too, so compare them only after parsing, since "10" sorts before "9"
         * as text.
         */
        private String homeTeamScore;
        private String visitTeamScore;

        public String getMatchId() {
            return matchId;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getAddress() {
            return address;
        }

        public String getVisitTeamName() {
            return visitTeamName;
        }

        public String getHomeTeamScore() {
            return homeTeamScore;
        }

        public String getVisitTeamScore() {
            return visitTeamScore;
        }
    }
}
