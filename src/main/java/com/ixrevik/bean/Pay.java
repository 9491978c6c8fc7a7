/*
 * Read-only fee record; the audit time and total are text, and nothing here checks that the
 * PlayerAccount shares add up to totalMoney.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一次队费: when it was audited, the total and each player's share.
 */
public class Pay implements Serializable {

    private String auditTime;
    private String totalMoney;
    private List<PlayerAccount> playerList;

    public String getAuditTime() {
        return auditTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public List<PlayerAccount> getPlayerList() {
        return playerList;
    }
}
