/*
 * Read-only pair of text and value, both filled from outside since there are no setters.
 */
package com.ixrevik.bean;

/**
 * 区县: one district of a city in the city picker.
 */
public class Town {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
