/*
 * One SMS purchase record: order id, status, pay type, the pay parameters for either path, the
 * product, the team name and the creation time. Status and creation time have setters, so a screen
 * can change them locally.
 */
package com.ixrevik.update.bean;

/**
 * An SMS purchase record; status 0 unpaid, 1 paid, 2 cancelled, and no order id for a gift.
 */
public class SMSOrderInfo {

    private String orderId;
    private int orderStatus;
    /**
     * An int here, while PayResponseBean's OrderEntity keeps payType as a String.
     */
    private int orderPayType;
    private String orderString;
    private WXPayInfo wxPay;
    private SMSProductInfo smsProduct;
    private String teamName;
    private String createTimeStamp;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public String getOrderString() {
        return orderString;
    }

    public WXPayInfo getWxPay() {
        return wxPay;
    }

    public SMSProductInfo getSmsProduct() {
        return smsProduct;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(String createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }
}
