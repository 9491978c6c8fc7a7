/*
 * Response made of a Header holding an int rspCode and a Body holding team identity, captain,
 * city, logo, finance switches, member count, the caller's role and a YearlyData record of season
 * results. Header, Body and YearlyData are non-static inner classes, so each instance is tied to
 * an enclosing TeamIndexResponseBean and has to be created through one, as in outer.new Body().
 * Serializing a Body or YearlyData also writes the outer object, which works because every class
 * here implements Serializable.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * Description：球队主页
 */
public class TeamIndexResponseBean implements Serializable {
    /**
     * Both parts are null until set; getBody() on a fresh response returns null, so callers must
     * check before reading team fields.
     */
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
     * Season result record whose counters are ints, so an unset counter reads as 0 rather than
     * null, unlike the String counts in TeamData.
     */
    public class YearlyData implements Serializable {
        /**
         * YearPic and YearPicRight are two separate String values with independent setters.
         */
        private String YearPic;
        private String YearPicRight;
        /**
         * An int here, while Body.isValid is a String, so comparing the two needs a conversion.
         */
        private int isValid;
        /**
         * memberId and teamId are ints here but Body.teamId is a String; matching them requires
         * parsing, e.g. Integer.parseInt("42") to compare with teamId 42, which throws on a
         * non-numeric id.
         */
        private int memberId;
        private int teamId;

        public String getYearPicRight() {
            return YearPicRight;
        }

        public void setYearPicRight(String yearPicRight) {
            YearPicRight = yearPicRight;
        }

        public String getYearPic() {
            return YearPic;
        }

        public void setYearPic(String yearPic) {
            YearPic = yearPic;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        /**
         * 赛事届数
         */
        private int Year;
        /**
         * 比赛场数
         */
        private int MatchCount;
        /**
         * 胜
         */
        private int WinCount;
        /**
         * 平
         */
        private int DrawCount;
        /**
         * 负
         */
        private int LoseCount;
        /**
         * 净胜球
         */
        private int GD;

        /**
         * 设置赛事届数
         *
         * @param Year
         */
        public void setYear(int Year) {
            this.Year = Year;
        }

        /**
         * 获取赛事届数
         *
         */
        public int getYear() {
            return Year;
        }

        /**
         * 设置比赛场数
         *
         * @param MatchCount
         */
        public void setMatchCount(int MatchCount) {
            // No check keeps MatchCount equal to WinCount + DrawCount + LoseCount; each setter
            // stores its value on its own, so a record of 10 matches with 6, 2 and 1 is kept
            // unchanged.
            this.MatchCount = MatchCount;
        }

        /**
         * 获取比赛场数
         *
         */
        public int getMatchCount() {
            return MatchCount;
        }

        /**
         * 设置胜
         *
         * @param WinCount
         */
        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        /**
         * 获取胜
         *
         */
        public int getWinCount() {
            return WinCount;
        }

        /**
         * 设置平
         *
         * @param DrawCount
         */
        public void setDrawCount(int DrawCount) {
            this.DrawCount = DrawCount;
        }

        /**
         * 获取平
         *
         */
        public int getDrawCount() {
            return DrawCount;
        }

        /**
         * 设置负
         *
         * @param LoseCount
         */
        public void setLoseCount(int LoseCount) {
            this.LoseCount = LoseCount;
        }

        /**
         * 获取负
         *
         */
        public int getLoseCount() {
            return LoseCount;
        }

        /**
         * 设置净胜球
         *
         * @param GD
         */
        public void setGD(int GD) {
            // Any int is stored, including negatives; no range check applies.
            this.GD = GD;
        }

        /**
         * 获取净胜球
         *
         */
        public int getGD() {
            return GD;
        }


    }

    /**
     * A plain int that defaults to 0 when never set; no meaning is attached to particular codes
     * here.
     */
    public class Header implements Serializable {
        private int rspCode;

        public void setRspCode(int rspCode) {
            this.rspCode = rspCode;
        }

        public int getRspCode() {
            return rspCode;
        }
    }

    /**
     * Body mixing String and int fields, each declared next to its accessors; every String starts
     * null and every int starts 0.
     */
    public class Body implements Serializable {
        private String playerName;
        /**
         * cityCode and teamCity are stored separately; neither is derived from the other.
         */
        private String cityCode;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        /**
         * captainId and captainName are independent fields, so nothing keeps the name in step with
         * the id.
         */
        private String captainId;

        public String getCaptainId() {
            return captainId;
        }

        public void setCaptainId(String captainId) {
            this.captainId = captainId;
        }

        private String isValid;

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getCaptainName() {
            return captainName;
        }

        public void setCaptainName(String captainName) {
            this.captainName = captainName;
        }

        private String captainName;
        /**
         * A String kept as received, with no date parsing.
         */
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * 球队名称
         */
        private String teamName;

        /**
         * 设置球队名称
         *
         * @param teamName
         */
        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * 获取球队名称
         *
         */
        public String getTeamName() {
            return teamName;
        }

        /**
         * 球队ID
         */
        private String teamId;

        /**
         * 设置球队ID
         *
         * @param teamId
         */
        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        /**
         * 获取球队ID
         *
         */
        public String getTeamId() {
            return teamId;
        }

        /**
         * 球队所在城市
         */
        private String teamCity;

        /**
         * 设置球队所在城市
         *
         * @param teamCity
         */
        public void setTeamCity(String teamCity) {
            this.teamCity = teamCity;
        }

        /**
         * 获取球队所在城市
         *
         */
        public String getTeamCity() {
            return teamCity;
        }

        /**
         * 球队LOGO
         */
        private String teamLogo;

        /**
         * 设置球队LOGO
         *
         * @param teamLogo
         */
        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        /**
         * 获取球队LOGO
         *
         */
        public String getTeamLogo() {
            return teamLogo;
        }

        /**
         * 是否开启球队财务 1是 0否
         */
        private int teamIsOpenFinance;

        /**
         * 设置是否开启球队财务 1是 0否
         *
         * @param teamIsOpenFinance
         */
        public void setTeamIsOpenFinance(int teamIsOpenFinance) {
            // This switch and the two below accept any int, because the setters do not limit them
            // to 1 and 0. A switch that is never set reads as 0, the same as an explicit 0.
            this.teamIsOpenFinance = teamIsOpenFinance;
        }

        /**
         * 获取是否开启球队财务 1是 0否
         *
         */
        public int getTeamIsOpenFinance() {
            return teamIsOpenFinance;
        }

        /**
         * 是否开启个人财务 1是 0否
         */
        private int teamFinType;

        /**
         * 设置是否开启个人财务 1是 0否
         *
         * @param teamFinType
         */
        public void setTeamFinType(int teamFinType) {
            this.teamFinType = teamFinType;
        }

        /**
         * 获取是否开启个人财务 1是 0否
         *
         */
        public int getTeamFinType() {
            return teamFinType;
        }

        /**
         * 是否开启球队球员 1是 0否
         */
        private int teamFnIsOpenPlayer;

        /**
         * 设置是否开启球队球员 1是 0否
         *
         * @param teamFnIsOpenPlayer
         */
        public void setTeamFnIsOpenPlayer(int teamFnIsOpenPlayer) {
            this.teamFnIsOpenPlayer = teamFnIsOpenPlayer;
        }

        /**
         * 获取是否开启球队球员 1是 0否
         *
         */
        public int getTeamFnIsOpenPlayer() {
            return teamFnIsOpenPlayer;
        }

        /**
         * 球队球员RID
         */
        private String fnTeamId;

        /**
         * 设置球队球员RID
         *
         * @param fnTeamId
         */
        public void setFnTeamId(String fnTeamId) {
            // A String separate from teamId; the two are set independently.
            this.fnTeamId = fnTeamId;
        }

        /**
         * 获取球队球员RID
         *
         */
        public String getFnTeamId() {
            return fnTeamId;
        }

        /**
         * 球队人数
         */
        private int teamPlayerNum;

        /**
         * 设置球队人数
         *
         * @param teamPlayerNum
         */
        public void setTeamPlayerNum(int teamPlayerNum) {
            // Stored as given and not derived from other data here; an unset count reads as 0.
            this.teamPlayerNum = teamPlayerNum;
        }

        /**
         * 获取球队人数
         *
         */
        public int getTeamPlayerNum() {
            return teamPlayerNum;
        }

        /**
         * 球队球员角色 NotUsers 非球队球员 ，TeamPlayer 普通球员，TeamAdmin 球队管理员，TeamCaptain 队长
         */
        private String userRole;

        /**
         * 设置球队球员角色 NotUsers 非球队球员 ，TeamPlayer 普通球员，TeamAdmin 球队管理员，TeamCaptain 队长
         *
         * @param userRole
         */
        public void setUserRole(String userRole) {
            // A plain String with no enum or check, so any text is stored; code reading it must
            // compare against the exact role names listed above, case included.
            this.userRole = userRole;
        }

        /**
         * 获取球队球员角色 NotUsers 非球队球员 ，TeamPlayer 普通球员，TeamAdmin 球队管理员，TeamCaptain 队长
         *
         */
        public String getUserRole() {
            return userRole;
        }

        /**
         * 当前年份联赛数据
         */
        private YearlyData yearlyData;

        /**
         * 设置当前年份联赛数据
         *
         * @param yearlyData
         */
        public void setYearlyData(YearlyData yearlyData) {
            // Holds a single YearlyData, which must be created through an enclosing
            // TeamIndexResponseBean; it stays null when not set, so callers of getYearlyData()
            // need a null check.
            this.yearlyData = yearlyData;
        }

        /**
         * 获取当前年份联赛数据
         *
         */
        public YearlyData getYearlyData() {
            return yearlyData;
        }


    }
}
