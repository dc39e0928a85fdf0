/*
 * Loads pay periods and employee commission details over the network for a commissions view. Each
 * call shows progress, enqueues an asynchronous request and reports the outcome to the view from
 * the callback. Transport and API failures take the same path: a failure notice, then progress
 * hidden. On success progress is hidden first, and the view is told only when the body is
 * non-null.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.content.Context;

import sales.model.CommissionResponse;
import sales.model.PayPeriodResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import contract.CommissionsPresenter;
import contract.CommissionsView;

public class CommissionsInvoicePresenter implements CommissionsPresenter {

    /**
     * Held for the presenter's whole life; the callbacks call it whenever a reply arrives.
     */
    private CommissionsView view;

    CommissionsInvoicePresenter(CommissionsView view) {
        this.view = view;
    }

    @Override
    public void loadInvoice(Context context, String sessionToken, String userId) {
        view.showProgress(true);
        ApiClient2.getService().getPayPeriods(sessionToken, userId).enqueue(new BaseCallback<PayPeriodResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.onPayPeriodsMissing();
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.onPayPeriodsMissing();
                view.showProgress(false);
            }

            @Override
            protected void onSuccess(PayPeriodResponse payPeriod) {
                view.showProgress(false);
                // A null body on success hides progress without telling the view anything, so it
                // gets neither onPayPeriodsLoaded nor onPayPeriodsMissing.
                if (payPeriod != null) {
                    view.onPayPeriodsLoaded(payPeriod);
                }
            }
        });
    }

    @Override
    public void loadCommissionDetails(Context context, String sessionToken, String userId, String teamPayCenterId, String teamPayPeriodId, String
            teamPayCommissionBucketId, final int requestId) {
        view.showProgress(true);
        // requestId is not part of the request. It is captured by the callback and handed to the
        // view along with the invoice.
        ApiClient2.getService().getEmployeeCommission(sessionToken, userId, teamPayCenterId, teamPayPeriodId, teamPayCommissionBucketId).enqueue(new BaseCallback<CommissionResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.onCommissionsNotCalculated();
                view.showProgress(false);

            }

            @Override
            protected void onApiError(ApiError error) {
                view.onCommissionsNotCalculated();
                view.showProgress(false);

            }

            @Override
            protected void onSuccess(CommissionResponse invoice) {
                view.showProgress(false);
                // As with pay periods, a null invoice ends the request with only the progress
                // hidden.
                if (invoice != null) {
                    view.onCommissionsLoaded(invoice, requestId);
                }

            }
        });
    }
}
