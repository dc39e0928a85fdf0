/*
 * Declares the outcomes of loading a manager report and an employee report, each success carrying
 * the id the report was requested for.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.model.Report;

import java.util.List;

public interface SalesReportInteractor extends BaseInteractor {
    /**
     * The center id returned beside the report ties the result to the center it was requested for.
     */
    void onGetManagerReportSuccess(String centerId, Report report);

    void onGetManagerReportFailure();

    void onGetEmployeeReportSuccess(String employeeId, List<StaffPerformance> ers01s);

    void onGetEmployeeReportFailure();
}
