/*
 * Fetches employee sales data through the shared REST client and passes the outcome to the summary
 * view given at construction. Each request first shows progress. Then, when the queued call
 * returns, one callback branch either delivers the response or reports failure, and that branch
 * hides progress.
 */
package com.cytevik.mpos.screens.reports.summary;

import android.content.Context;

import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

public class SummaryDashboardPresenter implements SummaryDashboardContract.Presenter {

    SummaryDashboardContract.View view;

    SummaryDashboardPresenter(SummaryDashboardContract.View v) {
        view = v;
    }

    @Override
    public void getEmployeeSalesData(Context context, String centerId, String startDate, String endDate, String s, String onlyProducedServiceItem) {
        // Progress is shown before the request is queued, so the view stays busy while the
        // asynchronous call runs.
        view.showProgress(true);
        // The method's fifth parameter s is sent as the request's fourth argument, and the
        // request's fifth argument is always null.
        RestClient.get()
                .getSalesData(centerId, startDate, endDate, s, null, onlyProducedServiceItem)
                .enqueue(new ApiCallback<EmployeeSalesResponse>(context) {
                    @Override
                    protected void onSuccess(EmployeeSalesResponse employeeSalesResponse) {
                        // On success, progress is hidden before the data is handed over; both
                        // error branches report the failure first and then hide progress.
                        view.showProgress(false);
                        view.onEmployeeSalesDataSuccess(employeeSalesResponse);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        view.onEmployeeSalesFailure();
                        view.showProgress(false);
                    }
                });
    }
}
