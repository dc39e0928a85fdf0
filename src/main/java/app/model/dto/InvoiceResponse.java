/*
 * Gson response body mapping the keys Invoice, IsDiscountApplied and Error; getters expose only
 * the invoice and the error.
 */
package app.model.dto;



import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class InvoiceResponse {

    @com.google.gson.annotations.SerializedName("Invoice")
    private Invoice invoice;
    @com.google.gson.annotations.SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;
    @com.google.gson.annotations.SerializedName("Error")
    private ApiError error;

    public ApiError getError() {
        return error;
    }

    public Invoice getInvoice() {
        return invoice;
    }
}
