/*
 * Gson model for a gift-card availability check, made of a flag and an error object, both marked
 * @Expose.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsGiftCardAvailableResponse {
    @Expose
    @SerializedName("GiftCardAvailable")
    private Boolean giftCardAvailable;
    @Expose
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    public Boolean getGiftCardAvailable() {
        return giftCardAvailable;
    }

    public void setGiftCardAvailable(Boolean giftCardAvailable) {
        this.giftCardAvailable = giftCardAvailable;
    }
}
