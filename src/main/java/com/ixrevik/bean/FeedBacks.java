/*
 * Adds a ReturnInfo result to whatever BaseClass carries, as a Serializable object.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class FeedBacks extends BaseClass implements Serializable {
    private ReturnInfo returnInfo;

    public ReturnInfo getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(ReturnInfo returnInfo) {
        this.returnInfo = returnInfo;
    }
}
