/*
 * Holds the sign-in data kept in NewHomeBean: a validity flag as text, an int hasSign, an int day
 * and a nested ReturnInfo, each passed through plain accessors.
 */
package com.ixrevik.newmatch.bean;

import com.ixrevik.bean.ReturnInfo;

import java.io.Serializable;

/**
 * Describe:签到
 */
public class SignInfo implements Serializable {
    private String isValid;
    private int hasSign;
    private int day;
    /**
     * When set, ReturnInfo must also be Serializable, or serializing this object throws
     * NotSerializableException.
     */
    private ReturnInfo returnInfo;

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public int getHasSign() {
        return hasSign;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public ReturnInfo getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfo returnInfo) {
        this.returnInfo = returnInfo;
    }
}
