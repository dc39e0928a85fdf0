/*
 * Declares callbacks for loading and for searching invoices, each with a success method taking a
 * list of invoice summaries and two failure overloads, plus one that delivers a single summary.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.InvoiceSummary;

import java.util.List;

public interface InvoiceListInteractor extends BaseInteractor {
    void onGetInvoicesSuccess(List<InvoiceSummary> invoices);

    void onGetInvoicesFailed();

    void onGetInvoicesFailed(com.cytevik.mpos.model.Error error);

    void onSearchInvoicesSuccess(List<InvoiceSummary> invoices);

    void onSearchInvoicesFailed();

    void onSearchInvoicesFailed(com.cytevik.mpos.model.Error error);

    /**
     * Delivers a single InvoiceSummary rather than a list, and has no matching failure method.
     */
    void onGetInvoiceSummary(InvoiceSummary invoiceSummary);
}
