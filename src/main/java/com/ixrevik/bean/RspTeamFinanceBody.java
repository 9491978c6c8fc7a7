/*
 * Adds one nesting level around a single TeamFinance, read through getFinanceTeam and replaced
 * through setFinanceTeam.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class RspTeamFinanceBody implements Serializable {
    private TeamFinance FinanceTeam;

    public TeamFinance getFinanceTeam() {
        return FinanceTeam;
    }

    public void setFinanceTeam(TeamFinance financeTeam) {
        this.FinanceTeam = financeTeam;
    }
}
