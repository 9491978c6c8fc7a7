/*
 * Read-only team home reply. Unlike most beans here, it is not Serializable, so it cannot go where
 * Java serialization is required.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 球队首页 (teamindex231): the team with this year's record, and its players.
 */
public class TeamFragmentBean {

    /**
     * This is the nested TeamInfo below, not the package's top-level TeamInfo used by match
     * records.
     */
    private TeamInfo teamInfo;
    private List<Player> playerList;

    public TeamInfo getTeamInfo() {
        return teamInfo;
    }

    public List<Player> getPlayerList() {
        return playerList;
    }

    /**
     * The team and the member's name and role in it.
     */
    public static class TeamInfo {
        private String teamId;
        private String teamId2;
        private String teamName;
        private String teamLogo;
        private String playerName;
        /**
         * A String, so any check of the member's role compares text.
         */
        private String userRole;
        // 实力值
        private String score;
        /**
         * Null when the reply carries no year data.
         */
        private YearlyDataBean yearlyData;

        public String getTeamId() {
            return teamId;
        }

        public String getTeamId2() {
            return teamId2;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getUserRole() {
            return userRole;
        }

        public String getScore() {
            return score;
        }

        public YearlyDataBean getYearlyData() {
            return yearlyData;
        }
    }
}
