/*
 * Receives a presenter's results: pay periods or their absence, commissions with a request id, a
 * not-calculated notice, and the progress state.
 */
package contract;

import sales.model.CommissionResponse;
import sales.model.PayPeriodResponse;

/**
 * The commissions dashboard as its presenter drives it.
 */
public interface CommissionsView {
    void onPayPeriodsLoaded(PayPeriodResponse payPeriodResponse);

    void onPayPeriodsMissing();

    void onCommissionsLoaded(CommissionResponse commissionResponse, int requestId);

    void onCommissionsNotCalculated();

    void showProgress(boolean show);
}
