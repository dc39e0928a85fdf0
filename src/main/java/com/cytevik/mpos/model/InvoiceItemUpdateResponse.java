package com.cytevik.mpos.model;

/**
 * The answer of PUT v1/invoices/{invoiceId}/invoice_items/{invoiceItemId} (ApiService.updateInvoiceItem), which no caller reads yet.
 */
public class InvoiceItemUpdateResponse {
}
