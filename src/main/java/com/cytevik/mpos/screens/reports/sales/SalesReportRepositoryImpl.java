/*
 * Runs the three sales-report fetches and hands their outcomes to an InvoiceView. Each method
 * turns progress on and enqueues one call from the ApiClient2 service. A BaseCallback then routes
 * the result to onError for a thrown failure, onApiError for an error response, or onSuccess.
 * Every path turns progress off, and both failure paths call showError. The report fetch and the
 * invoice fetch use the same getSalesReport call with the same arguments; they differ only in
 * which view method receives the PayPeriod.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;

import com.cytevik.mpos.util.PreferenceUtils;

import sales.model.PayPeriod;
import sales.model.SalesReport2;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.presenter.InvoiceView;
import app.session.AppSession;

public class SalesReportRepositoryImpl implements SalesReportRepository {

    /**
     * Receives all progress, error and result callbacks; it is set by the package-private
     * constructor, so only code in this package can create the repository.
     */
    InvoiceView view;

    SalesReportRepositoryImpl(InvoiceView view) {
        this.view = view;
    }

    @Override
    public void fetchSalesReport(Context context, String accessToken, String userId, String centerId, String startDate,
                  String endDate, boolean otherGroupByParameters, final SalesDashboardFragment.RetryListener retryListener) {
        view.showProgress(true);
        // The group-by flag is sent as text, so true becomes "true" and false becomes "false".
        // null fills the parameter between the start and end dates.
        ApiClient2.getService().getSalesReport(accessToken, userId, centerId, startDate, null
                , endDate, otherGroupByParameters ? "true" : "false").enqueue(new BaseCallback<PayPeriod>(context) {
            @Override
            protected void onError(Throwable t) {
                view.showError();
                // The retry listener is called on both failure paths and on success, so it fires
                // once for each completed request, whatever the outcome.
                retryListener.onRetry();
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showError();
                retryListener.onRetry();
                view.showProgress(false);
            }

            @Override
            protected void onSuccess(PayPeriod salesReport) {
                view.showProgress(false);
                view.showCampaign(salesReport);
                retryListener.onRetry();
            }
        });
    }

    @Override
    public void fetchSalesSummary(Context context, String startDate, String endDate, String salesItemType) {
        view.showProgress(true);
        // Unlike the other two fetches, this one takes its credentials from stored preferences and
        // the session, with empty strings when no user or center id is stored.
        String userId = PreferenceUtils.getString("userId", "");
        String centerId = PreferenceUtils.getString("CenterId", "");
        String mAccessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getEmployeeSalesDrillDown(mAccessToken, userId, centerId, startDate, endDate, salesItemType).enqueue(new BaseCallback<SalesReport2>(context) {
            @Override
            protected void onError(Throwable t) {
                // Failures report an error to the view and hide progress.
                view.showError();
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showError();
                view.showProgress(false);
            }

            @Override
            protected void onSuccess(SalesReport2 salesReport) {
                // Progress is hidden before the summary is shown; the failure paths hide it after
                // showError.
                view.showProgress(false);
                view.showSummary(salesReport);
            }
        });
    }

    @Override
    public void fetchSalesInvoiceReport(Context context, String accessToken, String userId, String centerId, String startDate,
                  String endDate, boolean otherGroupByParameters) {
        view.showProgress(true);
        ApiClient2.getService().getSalesReport(accessToken, userId, centerId, startDate, null
                , endDate, otherGroupByParameters ? "true" : "false").enqueue(new BaseCallback<PayPeriod>(context) {
            @Override
            protected void onError(Throwable t) {
                view.showError();
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {

                view.showError();
                view.showProgress(false);
            }

            @Override
            protected void onSuccess(PayPeriod salesReport) {
                view.showProgress(false);
                view.showInvoice(salesReport);
            }
        });
    }
}
