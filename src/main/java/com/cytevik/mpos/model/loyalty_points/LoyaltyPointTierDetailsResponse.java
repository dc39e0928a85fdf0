/*
 * Wraps a tier lookup reply. Gson fills guestTier from "guest_tier" and error from "error", and it
 * leaves either one null when its key is absent.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointTierDetailsResponse {

    @SerializedName("guest_tier")
    @Expose
    private LoyaltyPointTierDetails guestTier;

    /**
     * Uses ErrorMessage, the same error type that SpentAmount uses.
     */
    @SerializedName("error")
    @Expose
    private ErrorMessage error;

    public LoyaltyPointTierDetails getGuestTier() {
        return guestTier;
    }

    public void setGuestTier(LoyaltyPointTierDetails guestTier) {
        this.guestTier = guestTier;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

}
