package app.payment.model;

import he.c_2;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

/**
 * Response DTO containing the list of saved payment accounts.
 */
public class PaymentAccountsResponse {

    @c_2("Error")
    private ServiceError error;

    @c_2("HasExpiredCards")
    private Boolean hasExpiredCards;

    /**
     * Starts null rather than empty, so getPaymentAccounts may return null; check before
     * iterating.
     */
    @c_2("PaymentAccounts")
    private List<PaymentAccount> paymentAccounts = null;

    public List<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }
}
