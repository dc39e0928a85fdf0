/*
 * Declares three sales-report fetches: a dated report with a group-by flag and a retry listener,
 * an item-type summary that takes no credentials from the caller, and an invoice report.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

public interface SalesReportRepository  {
    void fetchSalesReport(Context context, String accessToken, String userId, String centerId, String startDate, String endDate, boolean otherGroupByParameters, SalesDashboardFragment.RetryListener retryListener);
    void fetchSalesSummary(Context context, String startDate, String endDate, String salesItemType);
    void fetchSalesInvoiceReport(Context context, String accessToken, String userId, String centerId, String startDate, String endDate, boolean otherGroupByParameters);
}
