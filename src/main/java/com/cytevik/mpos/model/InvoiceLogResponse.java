package com.cytevik.mpos.model;

/**
 * The answer of POST v1/invoices/{invoice_id}/logs (ApiService.addInvoiceLog), which no caller reads yet.
 */
public class InvoiceLogResponse {
}
