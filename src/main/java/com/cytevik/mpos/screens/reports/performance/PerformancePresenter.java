/*
 * Requests an employee's performance for a date range and reports the result to the view. Progress
 * is shown before the asynchronous call, and both kinds of failure show the empty state and then
 * hide progress.
 */
package com.cytevik.mpos.screens.reports.performance;

import view.AppointmentView;
import view.SignupCallback;

import android.content.Context;

import com.cytevik.mpos.model.EmployeePerformanceResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

public class PerformancePresenter implements SignupCallback {

    private AppointmentView view;

    PerformancePresenter(AppointmentView view) {
        this.view = view;
    }

    @Override
    public void onSignup(Context context, String sessionToken, String userid, String startdate, final String endDate, String centerId) {
        view.showProgress(true);
        ApiClient2.getService().getEmployeePerformance(sessionToken, userid, startdate, endDate, null, centerId).enqueue(new BaseCallback<EmployeePerformanceResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.showEmptyState();
                view.showProgress(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showEmptyState();
                view.showProgress(false);
            }

            @Override
            protected void onSuccess(EmployeePerformanceResponse body) {
                view.showProgress(false);
                // startdate and endDate are the request's own values, handed back so the view can
                // label the range and cache the report with it.
                view.showAppointment(body.getEmployeePerformance(), startdate, endDate);
            }
        });
    }
}
