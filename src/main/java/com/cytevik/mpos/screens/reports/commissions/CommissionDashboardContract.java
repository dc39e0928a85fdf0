/*
 * Pairs the commissions report screen with its presenter: the presenter offers one fetch for pay
 * periods and one for an employee's commissions, and the view receives a progress toggle plus a
 * success or failure callback for each fetch.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.content.Context;

import com.cytevik.mpos.model.reports.GetEmployeeCommissionResponse;
import com.cytevik.mpos.model.reports.GetPayPeriodsResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

/**
 * Contract responsible for interaction between view and presenter
 */
public interface CommissionDashboardContract {
    interface View extends BaseView {
        void showProgress(boolean show);

        void onGetPayPeriodSuccess(GetPayPeriodsResponse getPayPeriodsResponse);

        void onPayPeriodsFailure();

        /**
         * The pay period id the presenter was given is handed back with the response, so the view
         * can match the commissions to the period that was requested.
         */
        void onEmployeeCommissionsSuccess(GetEmployeeCommissionResponse getEmployeeCommissionResponse, int payPeriodId);

        void onEmployeeCommissionsFailure();
    }

    interface Presenter extends BasePresenter {
        void getPayPeriodData(Context context, String baseUrl, String centerId);

        void getEmployeeCommissionsData(Context context, String baseUrl, String centerId, String userId, String startDate, String endDate, int payPeriodId);
    }
}
