/*
 * Fetches the employee item-sales report for a date range and a center, and reports through a
 * PaymentView. It turns progress on and enqueues the call. On success it hides progress and then
 * passes the SalesReport to onPaymentResult. On a thrown failure or an error response it calls
 * onPaymentFailed first and hides progress afterwards.
 */
package com.cytevik.mpos.screens.reports.summary;

import android.content.Context;

import app.payment.PaymentApi;
import app.payment.PaymentView;

import sales.model.SalesReport;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

public class SummaryReportRepositoryImpl implements PaymentApi {

    PaymentView view;

    SummaryReportRepositoryImpl(PaymentView view) {
        this.view = view;
    }

    @Override
    public void savePayment(Context context, String accessToken, String userId, String startDate,
                            String endDate, String centerId) {
        view.showProgress(true);
        // The center id is passed after the null argument here, though savePayment takes it last;
        // a fixed "false" is always sent as the final argument.
        ApiClient2.getService().getEmployeeItemSales(accessToken, userId, startDate, endDate, null,
                centerId, "false")
                .enqueue(new BaseCallback<SalesReport>(context) {

                    @Override
                    protected void onError(Throwable t) {

                        view.onPaymentFailed();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {

                        view.onPaymentFailed();
                        view.showProgress(false);
                    }

                    @Override
                    protected void onSuccess(SalesReport mBookingId) {
                        view.showProgress(false);
                        view.onPaymentResult(mBookingId);
                    }
                });
    }
}
