/*
 * Read-only reply nested three deep, body, then userHabit, then the habitMatch list. Each level is
 * null if the reply omits it, so callers check every level.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 建赛习惯 (getuserhabit): for each match type the member last created, its players, place, fee
 * and shirt colour, used to prefill the create-match form.
 */
public class UserHabitBean {

    private ReponeCode header;
    private Body body;

    public ReponeCode getHeader() {
        return header;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private UserHabit userHabit;

        public UserHabit getUserHabit() {
            return userHabit;
        }
    }

    public static class UserHabit {
        private List<HabitMatch> habitMatch;

        public List<HabitMatch> getHabitMatch() {
            return habitMatch;
        }
    }

    /**
     * One match type's habit.
     */
    public static class HabitMatch {
        // 1 友谊赛, 2 正式赛, 3 队内赛
        private int type;
        // 人制
        private int playerType;
        /**
         * type and playerType are ints, so an unset value reads as 0, which is none of the listed
         * match types.
         */
        private String address;
        private String fieldId;
        private String matchExp;
        /**
         * matchColor and matchExp are kept as given in the reply, with no parsing here.
         */
        private String matchColor;

        public int getType() {
            return type;
        }

        public int getPlayerType() {
            return playerType;
        }

        public String getAddress() {
            return address;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getMatchExp() {
            return matchExp;
        }

        public String getMatchColor() {
            return matchColor;
        }
    }
}
