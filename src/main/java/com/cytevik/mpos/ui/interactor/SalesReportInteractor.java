package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Ers01;
import com.cytevik.mpos.model.Report;

import java.util.List;

public interface SalesReportInteractor extends BaseInteractor {
    /**
     * Success callbacks pass back the center id or employee id along with the data.
     */
    void onGetManagerReportSuccess(String centerId, Report report);

    void onGetManagerReportFailure();

    void onGetEmployeeReportSuccess(String employeeId, List<Ers01> ers01s);

    void onGetEmployeeReportFailure();
}
