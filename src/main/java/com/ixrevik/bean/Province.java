/*
 * Read-only picker node: text is shown, value identifies it, and children holds its City entries,
 * null unless filled.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 省份: one province of the city picker, with its cities.
 */
public class Province {

    private String text;
    private String value;
    private List<City> children;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public List<City> getChildren() {
        return children;
    }
}
