/*
 * One entry of the product list in SMSProductResponseBean; there are no setters, so the values are
 * filled from outside, and price stays text while smsCount is a whole number.
 */
package com.ixrevik.update.bean;

/**
 * An SMS package: id, name, price and number of messages.
 */
public class SMSProductInfo {

    private String id;
    private String productName;
    private String price;
    private int smsCount;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getSmsCount() {
        return smsCount;
    }
}
