/*
 * Holds one upcoming match in the form NextMatchAdapter reads for a page. It covers ids, names and
 * logos of both teams, place, the date, weekday and time strings, sign-up count, type, prediction
 * and the flags that decide which controls appear. All accessors store and return values
 * unchanged.
 */
package com.ixrevik.newmatch.bean;

import java.io.Serializable;

/**
 * Describe:接下来的比赛
 */
public class NextMatch implements Serializable {
    private String MatchId;//活动id
    private String VisitTeamName;//客队名称
    private String VisitTeamLogo;//客队logo
    private String VisitTeamId;//客队id

    private String Address;//比赛地点
    private String HomeTeamName;//主队名称
    private String HomeTeamLogo;//主队logo
    private String HomeTeamId;//主队id

    /**
     * The adapter shows the absolute value with a word chosen by the sign: 3 gives a home win by
     * 3, -2 a loss by 2, and 0 a draw.
     */
    private int Forecast;//预测，0打平，大于0主队几球，小于0客队几球
    private String MatchTime;//比赛时间
    /**
     * The adapter joins date and weekday directly, so any separator must come with the data.
     */
    private String MatchDate;//日期
    private String MatchWeek;//星期
    /**
     * The adapter treats any value besides 1 and 2 as not signed up.
     */
    private int HasSignUp;//是否报名，0未报名，1已报名，2已请假
    /**
     * The adapter appends 人 to this count, so 12 shows as 12人.
     */
    private int SignupCount;//已报名人数
    /**
     * When this is 3, the adapter shows the home team on both sides.
     */
    private int MatchType;//活动类别1,2,3
    /**
     * Only values above 0 make the adapter show the prediction row.
     */
    private int ShowForecast;//是否显示预测
    /**
     * The adapter treats every value other than 0 as operable.
     */
    private int IsOperation;//是否可以操作，0不能（显示报名已经结束），1能

    public int getShowForecast() {
        return ShowForecast;
    }

    public void setShowForecast(int showForecast) {
        ShowForecast = showForecast;
    }
    public int getSignupCount() {
        return SignupCount;
    }

    public void setSignupCount(int signupCount) {
        SignupCount = signupCount;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getVisitTeamName() {
        return VisitTeamName;
    }

    public void setVisitTeamName(String visitTeamName) {
        VisitTeamName = visitTeamName;
    }

    public String getVisitTeamLogo() {
        return VisitTeamLogo;
    }

    public void setVisitTeamLogo(String visitTeamLogo) {
        VisitTeamLogo = visitTeamLogo;
    }

    public String getVisitTeamId() {
        return VisitTeamId;
    }

    public void setVisitTeamId(String visitTeamId) {
        VisitTeamId = visitTeamId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getHomeTeamName() {
        return HomeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        HomeTeamName = homeTeamName;
    }

    public String getHomeTeamLogo() {
        return HomeTeamLogo;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        HomeTeamLogo = homeTeamLogo;
    }

    public String getHomeTeamId() {
        return HomeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        HomeTeamId = homeTeamId;
    }

    public int getForecast() {
        return Forecast;
    }

    public void setForecast(int forecast) {
        Forecast = forecast;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    public void setMatchDate(String matchDate) {
        MatchDate = matchDate;
    }

    public String getMatchWeek() {
        return MatchWeek;
    }

    public void setMatchWeek(String matchWeek) {
        MatchWeek = matchWeek;
    }

    public int getHasSignUp() {
        return HasSignUp;
    }

    public void setHasSignUp(int hasSignUp) {
        HasSignUp = hasSignUp;
    }

    public int getMatchType() {
        return MatchType;
    }

    public void setMatchType(int matchType) {
        MatchType = matchType;
    }

    public int getIsOperation() {
        return IsOperation;
    }

    public void setIsOperation(int isOperation) {
        IsOperation = isOperation;
    }
}
