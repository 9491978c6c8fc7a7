/*
 * Read-only reply holding the streamable match and the applicant. Its nested Player is a separate
 * class with only a name and phone number, not any other Player type.
 */
package com.ixrevik.bean;

/**
 * 可申请直播的比赛 (getcanvideomatch): the match that can be streamed and the applicant's contact.
 */
public class VideoLiveBean {

    /**
     * Null when the reply has no match, so check it before reading the match fields.
     */
    private CanVideoMatch canVideoMatch;
    private Player player;

    public CanVideoMatch getCanVideoMatch() {
        return canVideoMatch;
    }

    public Player getPlayer() {
        return player;
    }

    public static class CanVideoMatch {
        private String matchId;
        /**
         * A String here, unlike the int match type in UserHabitBean.
         */
        private String type;
        private String matchTime;
        private String address;
        private String visitTeamName;

        public String getMatchId() {
            return matchId;
        }

        public String getType() {
            return type;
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
    }

    public static class Player {
        private String userName;
        private String phoneNo;

        public String getUserName() {
            return userName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }
    }
}
