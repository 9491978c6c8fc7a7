/*
 * Serializable record of a team fund change tied to a match: team, member and match ids, a remark,
 * total and per-change amounts, type codes, and two lists of Account entries. Both lists start out
 * empty rather than null, so callers can add to them or iterate them before any setter runs.
 * Accessors store and return the list references themselves, without copying.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AccountChange implements Serializable{
    private String fnteamid;
    private String teamid;
    private String MatchId;
    private String Remark;
    private String fnteamchangeid;
    private String memberid;
    /**
     * Amounts and type codes are all Strings; no parsing or range check is done here.
     */
    private String TotalChangefn;
    private String ChangeType;
    private String ChangeMoney;
    private String Redundancy;
    private String MatchFinType;
    /**
     * Public as well as exposed through accessors, so it can be replaced directly. Passing null to
     * the setter makes any later iteration throw.
     */
    public List<Account> accountchangelist=new ArrayList<Account>();
    /**
     * Starts as an empty list; the setter replaces it with whatever list is passed, null included.
     */
    private List<Account> fndetailchangelist=new ArrayList<Account>();

    public List<Account> getAccountchangelist() {
        return accountchangelist;
    }

    public void setAccountchangelist(List<Account> accountchangelist) {
        this.accountchangelist = accountchangelist;
    }

    public List<Account> getFndetailchangelist() {
        return fndetailchangelist;
    }

    public void setFndetailchangelist(List<Account> fndetailchangelist) {
        this.fndetailchangelist = fndetailchangelist;
    }

    public String getFnteamid() {
        return fnteamid;
    }

    public void setFnteamid(String fnteamid) {
        this.fnteamid = fnteamid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getMatchId() {
        return MatchId;
    }

    public void setMatchId(String matchId) {
        MatchId = matchId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getTotalChangefn() {
        return TotalChangefn;
    }

    public void setTotalChangefn(String totalChangefn) {
        TotalChangefn = totalChangefn;
    }

    public String getChangeType() {
        return ChangeType;
    }

    public void setChangeType(String changeType) {
        ChangeType = changeType;
    }

    public String getChangeMoney() {
        return ChangeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        ChangeMoney = changeMoney;
    }

    public String getRedundancy() {
        return Redundancy;
    }

    public void setRedundancy(String redundancy) {
        Redundancy = redundancy;
    }

    public String getFnteamchangeid() {
        return fnteamchangeid;
    }

    public void setFnteamchangeid(String fnteamchangeid) {
        this.fnteamchangeid = fnteamchangeid;
    }

    public String getMatchFinType() {
        return MatchFinType;
    }

    public void setMatchFinType(String matchFinType) {
        MatchFinType = matchFinType;
    }
}
