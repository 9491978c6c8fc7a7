/*
 * One insurance order as listed or passed between screens: id, status, price, creation time in two
 * forms, other time fields, product name, and the full product and insured person. The nested
 * InsuranceProductInfo and InsuredPersonInfo also implement Serializable, so the whole order can
 * travel in an intent extra. Only the status and some time fields have setters, so a screen can
 * update them locally after a change.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;

/**
 * An insurance order (status 0 unpaid, 1 paid, 2 issued, 3 issue failed); Serializable for intents.
 */
public class InsuranceOrderInfo implements Serializable {

    private String orderId;
    private int orderStatus;
    private double orderPrice;
    private String createOn;
    /**
     * All time fields are Strings, the readable and the TimeStamp forms alike. No parsing happens
     * here.
     */
    private String createOnTimeStamp;
    private String dtbEndTime;
    private String dtbOverpayTime;
    private String dtbOverpayTimeStamp;
    private String insurancePName;
    private InsuranceProductInfo insuranceProduct;
    private InsuredPersonInfo insuredPerson;

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getCreateOnTimeStamp() {
        return createOnTimeStamp;
    }

    public void setCreateOnTimeStamp(String createOnTimeStamp) {
        this.createOnTimeStamp = createOnTimeStamp;
    }

    public String getDtbEndTime() {
        return dtbEndTime;
    }

    public void setDtbEndTime(String dtbEndTime) {
        this.dtbEndTime = dtbEndTime;
    }

    public String getDtbOverpayTime() {
        return dtbOverpayTime;
    }

    public void setDtbOverpayTime(String dtbOverpayTime) {
        this.dtbOverpayTime = dtbOverpayTime;
    }

    public String getDtbOverpayTimeStamp() {
        return dtbOverpayTimeStamp;
    }

    public String getInsurancePName() {
        return insurancePName;
    }

    public InsuranceProductInfo getInsuranceProduct() {
        return insuranceProduct;
    }

    public InsuredPersonInfo getInsuredPerson() {
        return insuredPerson;
    }
}
