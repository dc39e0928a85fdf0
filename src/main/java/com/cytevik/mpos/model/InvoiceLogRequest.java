package com.cytevik.mpos.model;

/**
 * The body of POST v1/invoices/{invoice_id}/logs (ApiService.addInvoiceLog), which no caller sends yet.
 */
public class InvoiceLogRequest {
}
