/*
 * Runs the two commissions report requests on the shared RestClient and sends each result back to
 * the view. Each call turns the progress indicator on before enqueuing. The ApiCallback subclass
 * then turns it off again on every path and calls the matching success or failure method. The view
 * reference held from construction is the only state, and all callbacks use it.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.content.Context;

import com.cytevik.mpos.model.reports.GetEmployeeCommissionResponse;
import com.cytevik.mpos.model.reports.GetPayPeriodsResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

/**
 * Responsible to fetch the data from the network
 */
public class CommissionDashboardPresenter implements CommissionDashboardContract.Presenter {

    /**
     * Set once in the constructor and used by every asynchronous callback, so the view must stay
     * usable until each enqueued request finishes.
     */
    private CommissionDashboardContract.View view;

    CommissionDashboardPresenter(CommissionDashboardContract.View view) {
        this.view = view;
    }

    @Override
    public void getPayPeriodData(final Context context, String baseUrl, String centerId) {
        // Progress is shown before the request is queued. Every success and error path below turns
        // it off again.
        view.showProgress(true);
        RestClient.get().getEmployeesPayPeriods(baseUrl, centerId)
                .enqueue(new ApiCallback<GetPayPeriodsResponse>(context) {
                    @Override
                    protected void onSuccess(GetPayPeriodsResponse getPayPeriodsResponse) {
                        view.showProgress(false);
                        // A null body only hides the progress indicator. Neither the success nor
                        // the failure callback reaches the view in that case.
                        if (getPayPeriodsResponse != null) {
                            view.onGetPayPeriodSuccess(getPayPeriodsResponse);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        // Both error overloads, one for an APIError and one for a Throwable,
                        // report the same failure and then hide progress, so the view cannot tell
                        // the two apart.
                        view.onPayPeriodsFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.onPayPeriodsFailure();
                        view.showProgress(false);
                    }
                });
    }

    @Override
    public void getEmployeeCommissionsData(final Context context, String baseUrl, String centerId, String userId, String startDate, String endDate, final int payPeriodId) {
        view.showProgress(true);
        RestClient.get().getEmployeesCommissions(baseUrl, centerId, userId, startDate, endDate)
                .enqueue(new ApiCallback<GetEmployeeCommissionResponse>(context) {
                    @Override
                    protected void onSuccess(GetEmployeeCommissionResponse getEmployeeCommissionResponse) {
                        view.showProgress(false);
                        if (getEmployeeCommissionResponse != null) {
                            view.onEmployeeCommissionsSuccess(getEmployeeCommissionResponse, payPeriodId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        view.onEmployeeCommissionsFailure();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        view.onEmployeeCommissionsFailure();
                        view.showProgress(false);
                    }
                });
    }

}
