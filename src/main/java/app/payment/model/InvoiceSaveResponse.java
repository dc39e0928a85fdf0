package app.payment.model;

import he.c_2;

import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Response wrapper from saving an invoice.
 */
public class InvoiceSaveResponse {

    @c_2("Error")
    private ServiceError error;

    /**
     * Primitive, so it is false when never set; also check getError, which may be null.
     */
    @c_2("IsSaved")
    private boolean isSaved;

    @c_2("Invoice")
    private Invoice invoice;

    public ServiceError getError() {
        return error;
    }

    public boolean isSaved() {
        return isSaved;
    }
}
