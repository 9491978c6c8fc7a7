/*
 * Holds the tap records as one list; the field is both public and returned by the getter, so every
 * caller shares and may change the same list.
 */
package com.ixrevik.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击记录: the goods ids looked at, one entry per tap type; kept as JSON in DataHelper.
 */
public class TapModel {

    // IxreVik adds to this list directly, so it starts empty rather than null
    public List<TapAccount> tapModel = new ArrayList<TapAccount>();

    public List<TapAccount> getTapModel() {
        return tapModel;
    }
}
