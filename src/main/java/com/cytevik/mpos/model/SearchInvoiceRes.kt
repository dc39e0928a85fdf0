/*
 * Wraps a search result, meaning an optional error and an optional invoice list, and converts the
 * invoices into an InvoiceListResponse of Sale rows.
 */
package com.cytevik.mpos.model

import com.cytevik.mpos.model.v2invoices.PriceBreakdown

/**
 * Search Invoice response data model
 */


data class SearchInvoiceRes(
        val error: ServiceError?,

    private val invoices: List<Invoice>?) {

    /**
     * Always returns a non-null list. A null or empty invoices list gives an empty result, and the
     * error is not copied over.
     */
    fun toInvoiceList(): InvoiceListResponse {
        val invoiceListResponse = InvoiceListResponse()
        invoiceListResponse.invoices = ArrayList()
        if (invoices != null && invoices.isNotEmpty())
            // Keeps the input order and makes one Sale per invoice.
            for (invoice in invoices) {
                val sale = Sale()
                sale.invoiceId = invoice.id
                sale.invoiceNumber = invoice.no
                sale.saleDate = invoice.sale_date
                sale.guest = invoice.guest
                sale.status = invoice.status
                sale.appointmentStatus = invoice.status// the invoice status also serves as the appointment status

                // Any non-null group id marks the sale as a group invoice, even an empty one.
                sale.setGroupInvoice(invoice.group_invoice_id != null)
                // Example: an amount of 50.0 and a tip_amount of 5.0 give finalTotal 50.0 and tip
                // 5.0. The tip is not added to the total.
                sale.price = PriceBreakdown()
                sale.price.finalTotal = invoice.amount
                sale.price.ssgAmount = invoice.ssg_amount
                sale.price.tip = invoice.tip_amount
                invoiceListResponse.invoices.add(sale)
            }

        return invoiceListResponse
    }


}
