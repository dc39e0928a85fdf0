/*
 * Declares the invoice screen's actions: sending an invoice, applying a tip, processing a payment
 * with a campaign request, and narrowing campaigns to a selected consultant.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import app.model.dto.CampaignRequest;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.model.IdNameItem;

import java.util.List;

interface InvoiceActions {

  void sendInvoice(Context context, String email, String invoiceId, String invoiceNum, String phoneNum
      , String centerId);

  void applyTip(Context context, String invoiceId, DiscountRequest request);

  void processPayment(Context context, String invoiceId, CampaignRequest campaignRequest);

  List<IdNameItem> filterCampaigns(List<IdNameItem> campaigns, String selectedConsultantId);
}
