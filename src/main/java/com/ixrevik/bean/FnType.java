/*
 * Read-only description of one finance type, filled by deserialization. Its code and both flags
 * are Strings, so they are compared as text, not as numbers.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 财务类型: one income or expense type of the team account.
 */
public class FnType implements Serializable {

    // sent back as ChangeType
    private String type;
    private String name;
    // "1" 收入, "-1" 支出
    private String inOrExpend;
    // "1" shown for the team account
    private String accountFilter;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getInOrExpend() {
        return inOrExpend;
    }

    public String getAccountFilter() {
        return accountFilter;
    }
}
