/*
 * Callback that receives a chosen date as separate year, month and day strings.
 */
package com.ixrevik.view.calendar;

public interface ClickDataListener {
    public void clickData(String year, String month, String day);
}
