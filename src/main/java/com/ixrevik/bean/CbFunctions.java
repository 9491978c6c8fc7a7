/*
 * Serializable pair of a function tag and a display name, both stored as strings with plain
 * accessors.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class CbFunctions implements Serializable{
    private String funTag;
    private String funName;

    public String getFunTag() {
        return funTag;
    }

    public void setFunTag(String funTag) {
        this.funTag = funTag;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }
}
