/*
 * Single-method callback that passes a title string to whatever implements it.
 */
package com.cytevik.mpos.screens.reports.sales;

public interface UpdateTitleSalesListner {

    public void getTitle(String title);
}
