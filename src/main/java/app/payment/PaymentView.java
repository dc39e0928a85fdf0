/*
 * Screen contract for payment progress, a sales-report result and a failure notice.
 */
package app.payment;

import sales.model.SalesReport;

public interface PaymentView {
    void showProgress(boolean show);
    void onPaymentResult(SalesReport report);
    void onPaymentFailed();
}
