/*
 * Holds the six WeChat pay fields and joins them into one string in a fixed order.
 */
package com.ixrevik.update.bean;

/**
 * WeChat pay parameters; toString gives the "key:value,key:value" form the pay screens split up.
 */
public class WXPayInfo {

    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    @Override
    public String toString() {
        // Pairs are joined with commas and keys with colons, so readers that split on them rely on
        // no value holding either character; a null field prints as null.
        return "partnerId:" + partnerId + ",prepayId:" + prepayId + ",packageValue:" + packageValue
                + ",nonceStr:" + nonceStr + ",timeStamp:" + timeStamp + ",sign:" + sign;
    }
}
