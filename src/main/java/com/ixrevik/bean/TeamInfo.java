/*
 * Read-only item of a match record; its direction flag is a String, unlike the int flag in
 * TeamAccountManager.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 比赛收支项: one item of a match record, its type name, amount and direction.
 */
public class TeamInfo implements Serializable {

    private String typeName;
    private String money;
    // "1" 收入, "-1" 支出
    private String inOrExpend;

    public String getTypeName() {
        return typeName;
    }

    public String getMoney() {
        return money;
    }

    public String getInOrExpend() {
        return inOrExpend;
    }
}
