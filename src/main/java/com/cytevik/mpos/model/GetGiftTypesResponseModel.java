package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds gift card types and an optional Error read from the GiftCardTypes and Error keys.
 */
public class GetGiftTypesResponseModel {

    @SerializedName("Error")
    private Error error;
    @SerializedName("GiftCardTypes")
    private List<GiftCardType> giftCardTypes;

    /**
     * Gson calls this no-argument constructor, so the list starts empty and stays empty when
     * GiftCardTypes is absent.
     */
    public GetGiftTypesResponseModel() {
        giftCardTypes = new ArrayList<>();
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * @return The giftCardTypes
     */
    @SerializedName("GiftCardTypes")
    public List<GiftCardType> getGiftCardTypes() {
        return giftCardTypes;
    }

    /**
     * @param giftCardTypes The GiftCardTypes
     */
    @SerializedName("GiftCardTypes")
    public void setGiftCardTypes(List<GiftCardType> giftCardTypes) {
        this.giftCardTypes = giftCardTypes;
    }

}
