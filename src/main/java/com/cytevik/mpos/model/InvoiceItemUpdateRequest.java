package com.cytevik.mpos.model;

/**
 * The body of PUT v1/invoices/{invoiceId}/invoice_items/{invoiceItemId} (ApiService.updateInvoiceItem), which no caller sends yet.
 */
public class InvoiceItemUpdateRequest {
}
