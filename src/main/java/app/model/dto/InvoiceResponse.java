package app.model.dto;

import annotation.SerializedName;

import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Filled by deserialization. The discount flag has no getter.
 */
public class InvoiceResponse {

    /**
     * Annotation keys are the wire field names and must match the server JSON.
     */
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;
    @SerializedName("Error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
