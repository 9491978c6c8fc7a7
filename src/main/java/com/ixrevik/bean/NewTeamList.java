/*
 * Holds one team entry: ids, names, city, two dates as text, a logo reference and several int
 * flags and counts. Each is exposed through a getter and setter with no checks.
 */
package com.ixrevik.bean;

/**
 * 描述：首页球队列表的实体类
 */
public class NewTeamList {
    private String Id;
    /**
     * UserRole is a String here, so comparing roles is a text comparison.
     */
    private String UserRole;
    /**
     * MsgCount is an int and reads 0 until set.
     */
    private int MsgCount;
    private String TeamName;
    private String CityName;
    private String CityCode;
    /**
     * EstablishTime and CreateOn are Strings, so no date parsing or validation happens in this
     * class.
     */
    private String EstablishTime;
    private String TeamLogo;
    private String CreateOn;
    /**
     * IsOpenFinance, FinType and IsOpenPlayer are int codes rather than booleans. Any value is
     * accepted, and 0 is the default.
     */
    private int IsOpenFinance;
    private int FinType;
    private int IsOpenPlayer;
    private String CaptainId;

    public String getId() {
        return Id;
    }

    /**
     * The parameters are lower camel case and the fields are capitalised, so these assignments
     * need no this prefix.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getUserRole() {
        return UserRole;
    }

    public void setUserRole(String userRole) {
        UserRole = userRole;
    }

    public int getMsgCount() {
        return MsgCount;
    }

    public void setMsgCount(int msgCount) {
        MsgCount = msgCount;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getEstablishTime() {
        return EstablishTime;
    }

    public void setEstablishTime(String establishTime) {
        EstablishTime = establishTime;
    }

    public String getTeamLogo() {
        return TeamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        TeamLogo = teamLogo;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public int getIsOpenFinance() {
        return IsOpenFinance;
    }

    public void setIsOpenFinance(int isOpenFinance) {
        IsOpenFinance = isOpenFinance;
    }

    public int getFinType() {
        return FinType;
    }

    public void setFinType(int finType) {
        FinType = finType;
    }

    public int getIsOpenPlayer() {
        return IsOpenPlayer;
    }

    public void setIsOpenPlayer(int isOpenPlayer) {
        IsOpenPlayer = isOpenPlayer;
    }

    public String getCaptainId() {
        return CaptainId;
    }

    public void setCaptainId(String captainId) {
        CaptainId = captainId;
    }
}
