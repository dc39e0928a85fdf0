/*
 * Gson wrapper for a saved-accounts reply carrying an error, an expired-cards flag and the account
 * list. Only the list has a getter, and it is null when the key is missing.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

/**
 * Response DTO containing the list of saved payment accounts.
 */
public class PaymentAccountsResponse {

    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("HasExpiredCards")
    private Boolean hasExpiredCards;

    @SerializedName("PaymentAccounts")
    private List<PaymentAccount> paymentAccounts = null;

    public List<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }
}
