/*
 * Read-only pair; key and value stay null unless filled from outside, so check them before use.
 */
package com.ixrevik.bean;

/**
 * One key and value of a message's redirectParam, put into the intent as an extra.
 */
public class MsgIntentBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
