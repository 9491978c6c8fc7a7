/*
 * Wraps the list of InsuranceOrderInfo orders; the getter hands back the held list itself, or null
 * when nothing filled it.
 */
package com.ixrevik.update.bean;

import java.util.List;

/**
 * Body of getinsuranceorderlist: the orders.
 */
public class InsuranceOrderListResponseBody {

    private List<InsuranceOrderInfo> insuranceOrderList;

    public List<InsuranceOrderInfo> getInsuranceOrderList() {
        return insuranceOrderList;
    }
}
