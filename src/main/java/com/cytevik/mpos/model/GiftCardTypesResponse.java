/*
 * Response body that Gson fills from JSON holding an Error entry and a GiftCardTypes list of
 * NamedItem3 entries.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class GiftCardTypesResponse {


    @SerializedName("Error")
    private ApiError error;

    /**
     * Starts empty, so a missing key gives an empty list instead of null.
     */
    @SerializedName("GiftCardTypes")
    private List<NamedItem3> giftCardTypes = new ArrayList<>();

    /**
     * @return The giftCardTypes
     */
    @SerializedName("GiftCardTypes")
    public List<NamedItem3> getGiftCardTypes() {
        return giftCardTypes;
    }

}
