/*
 * Holds one key and value pair as two Strings, paKey and paValue, with plain accessors and
 * Serializable support. Nothing links or checks the two.
 */
package com.ixrevik.bean;

import java.io.Serializable;

public class Parments implements Serializable{

    /**
     * paKey
     */
    private String paKey;

    public String getPaKey(){
        return paKey;
    }
    public void setPaKey(String paKey){
        this.paKey = paKey;
    }
    /**
     * paValue
     */
    private String paValue;

    public String getPaValue(){
        return paValue;
    }
    public void setPaValue(String paValue){
        this.paValue = paValue;
    }

}
