/*
 * Serializable record of one fund account change: a team change id, the account id and type, the
 * amount as text, and a flag saying whether the update succeeded. Values are stored and returned
 * unchanged.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Account implements Serializable {
    private String OutFnTeamChangeID;
    private String FnAccountId;
    private String FnAccountType;
    /**
     * The amount is kept as a String, so callers must parse it before doing any arithmetic.
     */
    private String ChangeMoney;
    /**
     * Read through isUpdateSuccess() and written through setIsUpdateSuccess(); defaults to false
     * until set.
     */
    private boolean isUpdateSuccess;

    public String getOutFnTeamChangeID() {
        return OutFnTeamChangeID;
    }

    public void setOutFnTeamChangeID(String outFnTeamChangeID) {
        OutFnTeamChangeID = outFnTeamChangeID;
    }

    public boolean isUpdateSuccess() {
        return isUpdateSuccess;
    }

    public void setIsUpdateSuccess(boolean isUpdateSuccess) {
        this.isUpdateSuccess = isUpdateSuccess;
    }

    public String getFnAccountId() {
        return FnAccountId;
    }

    public void setFnAccountId(String fnAccountId) {
        FnAccountId = fnAccountId;
    }

    public String getFnAccountType() {
        return FnAccountType;
    }

    public void setFnAccountType(String fnAccountType) {
        FnAccountType = fnAccountType;
    }

    public String getChangeMoney() {
        return ChangeMoney;
    }

    public void setChangeMoney(String changeMoney) {
        ChangeMoney = changeMoney;
    }
}
