/*
 * Loads payroll data for the signed-in employee and pushes it to a payroll view. The constructor
 * registers itself with the view, then each request shows the horizontal progress bar, reads the
 * access token and center id from the app globals, enqueues a call on the REST client, and hides
 * the bar when a reply or failure arrives. Both employee payroll requests take a PayrollCycle for
 * its id, and the date-range variant also takes its start and end dates.
 */
package com.cytevik.mpos.screens.payroll;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.payroll.PayrollCycle;
import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SharedPrefUtils;

/**
 * Handles the payroll related calls.
 */

public class PayrollPresenter implements PayrollContract.PayrollPresenter {

    private PayrollContract.PayrollView mPayrollView;

    public PayrollPresenter(PayrollContract.PayrollView payrollView) {
        mPayrollView = payrollView;
        // Registering here means the view holds this presenter as soon as it is built, with no
        // separate wiring step.
        mPayrollView.setPresenter(this);
    }

    @Override
    public void callPayRollCyclesPeriod(final Context mContext) {
        mPayrollView.showProgressHoriZontal(true);
        final String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        RestClient.get().getPayRollCycle(accessToken, centerId).enqueue(new ApiCallback<PayrollCycleResModel>(mContext) {
            @Override
            protected void onSuccess(PayrollCycleResModel response) {
                mPayrollView.showProgressHoriZontal(false);
                // A null body and both failure paths lead to the retry button, so loading cycles
                // always ends in either a result or that button.
                if (response != null) {
                    mPayrollView.payrollCyclePeriodResult(response);
                } else {
                    mPayrollView.showRetryButton();
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPayrollView.showProgressHoriZontal(false);
                mPayrollView.showRetryButton();
            }

            @Override
            protected void onApiError(Throwable e) {
                mPayrollView.showProgressHoriZontal(false);
                mPayrollView.showRetryButton();
            }
        });
    }

    @Override
    public void callpayrollForEmployee(final Context mContext, PayrollCycle mPayrollCycle) {
        mPayrollView.showProgressHoriZontal(true);
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        final String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        // The employee id comes from stored preferences under the userId key and is null when that
        // key is absent; it fills both of the first two id parameters.
        String guestId = preferences.getString("userId", null);
        String fromDate = mPayrollCycle.getStartDate();
        String endDate = mPayrollCycle.getEndDate();
        int payrollCycleId = mPayrollCycle.getId();


        // Date-range lookup: start and end dates from the cycle plus its id, with the month and
        // year arguments left null.
        RestClient.get().getEmployeePayroll(accessToken, guestId, guestId, centerId, fromDate, endDate, payrollCycleId, null, null).enqueue(new ApiCallback<PayrollResponseModel>(mContext) {
            @Override
            protected void onSuccess(PayrollResponseModel payrollResponse) {
                mPayrollView.showProgressHoriZontal(false);
                // The pay period status is passed on for every successful reply before the payroll
                // itself is checked, so the view gets the status even when payrollApiError
                // follows.
                mPayrollView.payrollErrorCodes(payrollResponse.getPayPeriodStatus());
                if (payrollResponse.getEmployeePayroll() != null) {
                    mPayrollView.payrollCyclesEmployessResult(payrollResponse);
                } else {
                    mPayrollView.payrollApiError();
                }
            }

            // Network and API failures only hide the bar here; unlike the cycle request, no retry
            // button or error callback follows.
            @Override
            protected void onApiError(APIError error) {
                mPayrollView.showProgressHoriZontal(false);
            }

            @Override
            protected void onApiError(Throwable e) {
                mPayrollView.showProgressHoriZontal(false);
            }
        });
    }

    @Override
    public void callpayrollForEmployeeMonth(final Context mContext, PayrollCycle mPayrollCycle, int selectedMonth, int previousYear) {
        mPayrollView.showProgressHoriZontal(true);
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        final String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        String guestId = preferences.getString("userId", null);
        int payrollCycleId = mPayrollCycle.getId();


        // Month lookup: the date arguments stay null and the chosen month and year are sent with
        // the cycle id instead.
        RestClient.get().getEmployeePayroll(accessToken, guestId, guestId, centerId, null, null, payrollCycleId, selectedMonth, previousYear).enqueue(new ApiCallback<PayrollResponseModel>(mContext) {
            @Override
            protected void onSuccess(PayrollResponseModel payrollResponse) {
                mPayrollView.showProgressHoriZontal(false);
                mPayrollView.payrollErrorCodes(payrollResponse.getPayPeriodStatus());
                if (payrollResponse.getEmployeePayroll() != null) {
                    mPayrollView.payrollCyclesEmployessResult(payrollResponse);
                } else {
                    mPayrollView.payrollApiError();
                }
            }

            @Override
            protected void onApiError(APIError error) {
                mPayrollView.showProgressHoriZontal(false);
            }

            @Override
            protected void onApiError(Throwable e) {
                mPayrollView.showProgressHoriZontal(false);
            }
        });
    }
}
