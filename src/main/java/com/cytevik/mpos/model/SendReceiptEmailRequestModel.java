package com.cytevik.mpos.model;

/**
 * Request body of the send-receipt-email call (POST api/Invoices/SendReceiptMail): the invoice
 * whose receipt is mailed and the address, as InvoiceEmailRequest sends them.
 */
public class SendReceiptEmailRequestModel extends InvoiceEmailRequest {
}
