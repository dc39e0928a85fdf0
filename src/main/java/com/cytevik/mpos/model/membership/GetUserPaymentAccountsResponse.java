/*
 * Reply carrying a user's saved payment accounts, a flag for expired cards and an error object.
 * Gson maps these from PascalCase keys without @Expose.
 */
package com.cytevik.mpos.model.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserPaymentAccountsResponse {

    /**
     * An absent "PaymentAccounts" key leaves null rather than an empty list.
     */
    @SerializedName("PaymentAccounts")
    private List<PaymentAccount> paymentAccounts = null;
    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing a null here throws
     * NullPointerException.
     */
    @SerializedName("HasExpiredCards")
    private Boolean hasExpiredCards;

    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    public List<PaymentAccount> getPaymentAccounts() {
        return paymentAccounts;
    }

    public void setPaymentAccounts(List<PaymentAccount> paymentAccounts) {
        this.paymentAccounts = paymentAccounts;
    }

    public Boolean getHasExpiredCards() {
        return hasExpiredCards;
    }

    public void setHasExpiredCards(Boolean hasExpiredCards) {
        this.hasExpiredCards = hasExpiredCards;
    }

}
