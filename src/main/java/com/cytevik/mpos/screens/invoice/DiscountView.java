/*
 * Screen callbacks for a discount outcome, added to the progress display.
 */
package com.cytevik.mpos.screens.invoice;

import app.model.dto.InvoiceResponse;
import progress.ProgressView;

interface  DiscountView extends ProgressView {
    void showDiscountApplied(InvoiceResponse response);
    void showDiscountError();
}
