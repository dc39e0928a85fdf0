/*
 * View contract for showing campaign and invoice data (both PayPeriod), a sales summary, errors,
 * and a progress toggle.
 */
package app.presenter;

import sales.model.PayPeriod;
import sales.model.SalesReport2;

public interface InvoiceView {
    void showCampaign(PayPeriod response);

    void showError();

    void showInvoice(PayPeriod response);

    void showProgress(boolean isVisible);

    void showSummary(SalesReport2 salesSummaryResponse);
}
