/*
 * Declares the outcomes of loading the manager sales report as sale categories and the employee
 * sales report as staff performance entries.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.model.SaleCategories;

import java.util.List;

public interface ReportListInteractor extends BaseInteractor {
    /**
     * This failure belongs to the manager report; the employee report has its own failure below.
     */
    void onGetSalesReportFailure();

    void onGetManagerSalesReportSuccess(List<SaleCategories> rd01s);

    void onGetEmployeeSalesReportSuccess(List<StaffPerformance> ers01s);

    void onGetEmployeeSalesReportFailure();
}
