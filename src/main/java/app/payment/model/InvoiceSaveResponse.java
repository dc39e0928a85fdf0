/*
 * Gson wrapper for an invoice save reply. Callers read isSaved and getError; the saved Invoice has
 * no getter here. isSaved defaults to false when the key is absent.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Response wrapper from saving an invoice.
 */
public class InvoiceSaveResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("IsSaved")
    private boolean isSaved;

    @SerializedName("Invoice")
    private Invoice invoice;

    public ServiceError getError() {
        return error;
    }

    public boolean isSaved() {
        return isSaved;
    }
}
