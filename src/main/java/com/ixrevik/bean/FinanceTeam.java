/*
 * Holds a team's finance account record: balance, account type, whether the account and player
 * income/expense are open, a deletion flag, audit fields, and team display data (name, city,
 * establishment time, logo). All values, including the balance and the 1/0 flags, are Strings that
 * start as null. The class only stores these values and implements Serializable.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 球队账户信息
 */
public class FinanceTeam implements Serializable {
    //id
    private String ID;
    //球队id
    private String TeamId;
    //余额
    private String TotalMoney;
    //冗余字段
    private String Redundancy;
    //账户类型 1费用管理 2收支现金管理
    private String FinType;
    //球员收支是否开通 1开通 0 不开通
    private String IsOpenPlayer;

    /**
     * CreateBy through ModifyOn are unlabelled audit fields kept as raw Strings, and no format is
     * enforced for the time values.
     */
    private String CreateBy;

    private String CreateOn;

    private String ModifyBy;

    private String ModifyOn;
    //账户是否开通 1开通 0不开通
    private String IsOpen;
    //是否删除 1已删除 0没有删除
    private String IsDel;
    //球队昵称
    private String TeamName;
    //城市id
    private String CityCode;
    //城市名称
    private String CityName;

    /**
     * Stored as text like the audit times; nothing here parses or validates it.
     */
    private String EstablishTime;
    //球队队徽
    private String TeamLogo;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    /**
     * The balance comes back as the stored String. Callers doing arithmetic must parse it, and an
     * unset balance returns null rather than zero.
     */
    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getRedundancy() {
        return Redundancy;
    }

    public void setRedundancy(String redundancy) {
        Redundancy = redundancy;
    }

    public String getFinType() {
        return FinType;
    }

    /**
     * Per the field comment, "1" means fee management and "2" cash income/expense management. The
     * setter accepts any String, so other values pass through unchecked.
     */
    public void setFinType(String finType) {
        FinType = finType;
    }

    public String getIsOpenPlayer() {
        return IsOpenPlayer;
    }

    public void setIsOpenPlayer(String isOpenPlayer) {
        IsOpenPlayer = isOpenPlayer;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getModifyBy() {
        return ModifyBy;
    }

    public void setModifyBy(String modifyBy) {
        ModifyBy = modifyBy;
    }

    public String getModifyOn() {
        return ModifyOn;
    }

    public void setModifyOn(String modifyOn) {
        ModifyOn = modifyOn;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    /**
     * IsOpen and IsOpenPlayer are separate flags, both using "1" for open and "0" for not per
     * their comments. Neither setter looks at the other flag.
     */
    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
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
}
