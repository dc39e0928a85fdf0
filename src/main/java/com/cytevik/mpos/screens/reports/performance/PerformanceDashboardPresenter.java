/*
 * Fetches one employee's performance for a date range and center through RestClient. It shows
 * progress first, then hands the unwrapped metrics and the requested dates to the view on success.
 * Either error overload reports failure and hides progress.
 */
package com.cytevik.mpos.screens.reports.performance;

import android.content.Context;

import com.cytevik.mpos.model.EmployeePerformanceResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

/**
 * Responsible to fetch the data from the network
 */
public class PerformanceDashboardPresenter implements PerformanceDashboardContract.Presenter {
    private PerformanceDashboardContract.View view;

    PerformanceDashboardPresenter(PerformanceDashboardContract.View view) {
        this.view = view;
    }

    @Override
    public void getEmployeePerformance(final Context context, String baseUrl, String userId,
                                       final String fromDate, final String endDate, String centerId) {
        view.showProgress(true);
        // The fifth argument to getEmployeePerformance is always null here. The caller's centerId
        // goes in the sixth position.
        RestClient.get().getEmployeePerformance(baseUrl, userId, fromDate, endDate, null, centerId)
                .enqueue(new ApiCallback<EmployeePerformanceResponse>(context) {
                    @Override
                    protected void onSuccess(EmployeePerformanceResponse response) {
                        view.showProgress(false);
                        // Only the nested PerformanceMetrics reaches the view, together with the
                        // requested dates.
                        view.onGetEmployeePerformanceSuccess(response.getEmployeePerformance(), fromDate, endDate);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        // Failure is reported before progress is hidden. This is the reverse of
                        // the success path, where progress is hidden first.
                        view.onGetEmployeePerformanceFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.onGetEmployeePerformanceFailure();
                        view.showProgress(false);
                    }
                });
    }
}
