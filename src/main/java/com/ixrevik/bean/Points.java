/*
 * Read-only page of Point entries; totalCount is text, so parse it before comparing it with a page
 * index, and null-check the list.
 */
package com.ixrevik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细返回: one page of points changes and the page count, sent as text.
 */
public class Points implements Serializable {

    private List<Point> pointsAccountChangeList;
    private String totalCount;

    public List<Point> getPointsAccountChangeList() {
        return pointsAccountChangeList;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
