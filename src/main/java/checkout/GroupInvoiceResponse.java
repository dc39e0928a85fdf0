/*
 * Gson-mapped group invoice response with its invoices, a group flag and an error; the only
 * accessor is the invoice setter.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.List;

public class GroupInvoiceResponse {
    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
     * instead of a typed model.
     */
    @SerializedName("GroupInvoice")
    private Object groupInvoice;
    @SerializedName("Invoices")
    private List<Invoice> invoices;
    @SerializedName("IsGroupInvoice")
    private Boolean isGroupInvoice;
    @SerializedName("Error")
    private ApiError error;

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
    }
}
