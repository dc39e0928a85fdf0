package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Ers01;
import com.cytevik.mpos.model.Rd01;

import java.util.List;

public interface ReportListInteractor extends BaseInteractor {
    /**
     * Failure is named generically here, while the employee report has its own failure callback.
     */
    void onGetSalesReportFailure();

    void onGetManagerSalesReportSuccess(List<Rd01> rd01s);

    void onGetEmployeeSalesReportSuccess(List<Ers01> ers01s);

    void onGetEmployeeSalesReportFailure();
}
