/*
 * One city node in the city picker tree, matching the city level of the JSON that CityData
 * supplies: a display name, a region code and its Town children.
 */
package com.ixrevik.bean;

import java.util.List;

/**
 * 城市: one city of a province in the city picker, with its districts.
 */
public class City {

    private String text;
    // 行政区划代码, e.g. "110101"
    private String value;
    private List<Town> children;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null for a city that has no districts.
     */
    public List<Town> getChildren() {
        return children;
    }
}
