/*
 * Gson target for a refund reply: an error, the refund Invoice, a list of refund errors and a
 * topped-up prepaid GiftCard. Getters cover everything except the Invoice.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;
import java.util.List;

public class RefundResponse {
    @SerializedName("Error")
    private ServiceError error;
    @SerializedName("RefundInvoice")
    private Invoice invoice;
    /**
     * The elements are typed Object, so Gson fills them with its generic maps, lists, strings,
     * numbers or booleans rather than a model class. The list starts empty when the key is absent.
     */
    @SerializedName("RefundErrors")
    private List<Object> refundErrors = new ArrayList<>();
    /**
     * Null when the reply has no ToppedPrepaidCard key.
     */
    @SerializedName("ToppedPrepaidCard")
    private GiftCard toppedPrepaidCard;

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("RefundErrors")
    public List<Object> getRefundErrors() {
        return refundErrors;
    }

    @SerializedName("ToppedPrepaidCard")
    public GiftCard getToppedPrepaidCard() {
        return toppedPrepaidCard;
    }
}
