/*
 * Request body with center and guest IDs, an invoice, a force flag and notes, each written under
 * its @SerializedName JSON key.
 */
package checkout;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

public class InvoiceRequest {
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("GuestId")
    private String guestId;
    /**
     * Boxed, so an unset flag stays null, and Gson's default settings leave that key out of the
     * JSON.
     */
    @SerializedName("IsForced")
    private Boolean isForced;
    @SerializedName("Invoice")
    private Invoice invoice;
    @SerializedName("Notes")
    private String notes;

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setIsForced(Boolean isForced) {
        this.isForced = isForced;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }
}
