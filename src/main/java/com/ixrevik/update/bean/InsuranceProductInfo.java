/*
 * One insurance product: id, name, amount, description, rate base and rate list, all read-only.
 * Rate holds one rate value and is Serializable, so a product nested in an order can be
 * serialized.
 */
package com.ixrevik.update.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An insurance product; price = pAmount / pRateBase * rate. Serializable as part of an order.
 */
public class InsuranceProductInfo implements Serializable {

    private int pId;
    private String pName;
    /**
     * Worked example of the class formula: pAmount 100000, pRateBase 1000 and rate 2 give 100000 /
     * 1000 * 2 = 200.
     */
    private double pAmount;
    private String pDescription;
    private double pRateBase;
    private List<Rate> pRateList;

    public int getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public double getpAmount() {
        return pAmount;
    }

    public String getpDescription() {
        return pDescription;
    }

    public double getpRateBase() {
        return pRateBase;
    }

    public List<Rate> getpRateList() {
        return pRateList;
    }

    /**
     * 费率 of a product.
     */
    public static class Rate implements Serializable {

        private double rRate;

        public double getrRate() {
            return rRate;
        }
    }
}
