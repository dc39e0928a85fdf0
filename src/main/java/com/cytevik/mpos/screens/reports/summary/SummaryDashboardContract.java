/*
 * Defines the contract between the employee sales summary screen and its presenter: the presenter
 * fetches sales from a context and five string arguments, and the view gets the result, a failure
 * signal and progress toggles.
 */
package com.cytevik.mpos.screens.reports.summary;

import android.content.Context;

import com.cytevik.mpos.model.reports.EmployeeSalesResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface SummaryDashboardContract {

    interface Presenter extends BasePresenter {
        void getEmployeeSalesData(Context context, String apiKey, String isoDate, String isoDate1, String string, String string1);
    }

    interface View extends BaseView {
        void onEmployeeSalesDataSuccess(EmployeeSalesResponse employeeSalesResponse);

        void onEmployeeSalesFailure();

        void showProgress(boolean view);
    }



}
