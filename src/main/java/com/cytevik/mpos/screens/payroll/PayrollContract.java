/*
 * Defines the payroll screen's view callbacks and the presenter requests that drive them: one call
 * loads pay cycles for the center, and two load an employee's payroll, either by a cycle's date
 * range or by month and year.
 */
package com.cytevik.mpos.screens.payroll;

import android.content.Context;

import com.cytevik.mpos.model.payroll.PayrollCycle;
import com.cytevik.mpos.model.payroll.PayrollCycleResModel;
import com.cytevik.mpos.model.payroll.PayrollResponseModel;

public interface PayrollContract {
    interface PayrollView {

        public void payrollCyclePeriodResult(PayrollCycleResModel payrollCycle);

        public void showRetryButton();

        public void payrollErrorCodes(int erroCode);

        /**
         * Takes the concrete presenter class, which calls this from its constructor.
         */
        public void setPresenter(com.cytevik.mpos.screens.payroll.PayrollPresenter presenter);

        public void payrollCyclesEmployessResult(PayrollResponseModel payrollCycle);

        public void showProgressHoriZontal(boolean show);

        public void payrollApiError();
    }

    interface PayrollPresenter {
        public void callPayRollCyclesPeriod(Context mContext);

        public void callpayrollForEmployee(Context mContext, PayrollCycle payrollCycle);

        public void callpayrollForEmployeeMonth(Context mContext, PayrollCycle payrollCycle, int month, int year);
    }
}
