/*
 * Read-only reply: check getHeader().getRspCode() before using the body, whose team fields, role,
 * player name and team list are all null until filled from outside. teamId and teamId2 are
 * separate values, and nothing here relates them.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 我的球队列表 (getteamlist): the current team, the member's role and name in it, and all his teams.
 */
public class NewTeamListResponseBean {

    private ReponeCode header;
    private Body body;

    public ReponeCode getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String teamId;
        private String teamId2;
        private String teamName;
        private String teamLogo;
        // "1" 管理员
        private String userRole;
        private String playerName;
        private List<NewTeamList> teamList;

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

        /**
         * Compare as text, e.g. "1".equals(getUserRole()), since the role is a string and may be
         * null.
         */
        public String getUserRole() {
            return userRole;
        }

        public String getPlayerName() {
            return playerName;
        }

        public List<NewTeamList> getTeamList() {
            return teamList;
        }
    }
}
