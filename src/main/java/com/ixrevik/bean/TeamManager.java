/*
 * Read-only finance summary. All amounts are Strings from the reply, so a caller must parse them,
 * allowing for a leading "-" on the spending total, before any arithmetic.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 财务首页 (getfinancemaininfo): the team, its balance and total income and spending.
 */
public class TeamManager implements Serializable {

    private String teamName;
    private String teamLogo;
    private String totalMoney;
    private String inComeTotalMoney;
    // 支出合计, may carry a "-"
    private String paymentTotalMoney;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getInComeTotalMoney() {
        return inComeTotalMoney;
    }

    public String getPaymentTotalMoney() {
        return paymentTotalMoney;
    }
}
