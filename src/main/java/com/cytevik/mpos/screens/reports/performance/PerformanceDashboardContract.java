/*
 * Pairs the performance report screen with its presenter: one fetch call for an employee's
 * performance over a date range, answered through a progress toggle and a success or failure
 * callback.
 */
package com.cytevik.mpos.screens.reports.performance;

import android.content.Context;

import com.cytevik.mpos.model.PerformanceMetrics;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

/**
 * Contract responsible for interaction between view and presenter
 */
public interface PerformanceDashboardContract {
    interface View extends BaseView {
        void showProgress(boolean show);

        /**
         * The start and end dates come back with the metrics, so the view receives the range that
         * was requested with the result.
         */
        void onGetEmployeePerformanceSuccess(PerformanceMetrics response, String startDate, String endDate);

        void onGetEmployeePerformanceFailure();
    }

    interface Presenter extends BasePresenter {
        void getEmployeePerformance(Context context, String baseUrl, String userId, String startDate, String endDate, String centerID);
    }
}
