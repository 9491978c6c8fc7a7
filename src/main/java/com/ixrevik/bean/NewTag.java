/*
 * Read-only holder of one tag name, null until filled.
 */
package com.ixrevik.bean;

import java.io.Serializable;

/**
 * 对手的评价标签.
 */
public class NewTag implements Serializable {

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
