/*
 * Reply to a refund request: the refund invoice, a list of per-payment RefundError entries, an
 * optional ToppedPrepaidCard and a top-level Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;
import java.util.List;

public class RefundResponseModel {
    /**
     * Starts empty, so an absent key yields an empty list rather than null.
     */
    @SerializedName("RefundErrors")
    private List<RefundError> refundErrors = new ArrayList<>();
    /**
     * Null unless the reply includes a ToppedPrepaidCard object.
     */
    @SerializedName("ToppedPrepaidCard")
    private ToppedPrepaidCard  toppedPrepaidCard;
    /**
     * Gson takes the key from the field, so the invoice is read from RefundInvoice; the Invoice
     * annotations on the accessors do not change that.
     */
    @SerializedName("RefundInvoice")
    private Invoice invoice;
    @SerializedName("Error")
    private Error error;
    @SerializedName("Invoice")
    public Invoice getInvoice() {
        return invoice;
    }

    @SerializedName("Invoice")
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @SerializedName("RefundErrors")
    public List<RefundError> getRefundErrors() {
        return refundErrors;
    }

    @SerializedName("RefundErrors")
    public void setRefundErrors(List<RefundError> refundErrors) {
        this.refundErrors = refundErrors;
    }


    @SerializedName("ToppedPrepaidCard")
    public ToppedPrepaidCard getToppedPrepaidCard() {
        return toppedPrepaidCard;
    }

    @SerializedName("ToppedPrepaidCard")
    public void setToppedPrepaidCard(ToppedPrepaidCard toppedPrepaidCard) {
        this.toppedPrepaidCard = toppedPrepaidCard;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }


}
