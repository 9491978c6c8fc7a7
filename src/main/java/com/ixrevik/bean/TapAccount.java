/*
 * Holds one key and value pair as two Strings, both null until set, and implements Serializable so
 * it can go through Java serialization.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class TapAccount implements Serializable {
    private String tapKey;
    private String tapValue;

    public String getTapKey() {
        return tapKey;
    }

    public void setTapKey(String tapKey) {
        this.tapKey = tapKey;
    }

    public String getTapValue() {
        return tapValue;
    }

    public void setTapValue(String tapValue) {
        this.tapValue = tapValue;
    }
}
