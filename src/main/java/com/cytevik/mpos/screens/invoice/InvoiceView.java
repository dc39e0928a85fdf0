package com.cytevik.mpos.screens.invoice;

import app.model.dto.CampaignUnappliedResponse;
import app.model.dto.InvoiceResponse;
import com.cytevik.mpos.model.DiscountList;
import progress.ProgressView;

/**
 * Callbacks the invoice screen implements for results, errors and progress.
 */
interface InvoiceView extends ProgressView {

  void showMessage(String msg);

  void showInvoiceDetails(DiscountList discountResponse);

  void showPaymentOptions(CampaignUnappliedResponse campaignUnappliedResponse);

  void hideProgress();

  void showError();

  void showPaymentResult(InvoiceResponse payment);
}
