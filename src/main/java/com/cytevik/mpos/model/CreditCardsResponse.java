/*
 * Response body that Gson fills from JSON holding an Error entry and a CreditCardsOnFile list.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class CreditCardsResponse {



    @SerializedName("Error")
    private ApiError error;

    /**
     * Starts as an empty list, so a response without this key yields an empty list rather than
     * null.
     */
    @SerializedName("CreditCardsOnFile")
    private List<CreditCard> creditCardsOnFile = new ArrayList<>();

    /**
     * @return The creditCardsOnFile
     */
    @SerializedName("CreditCardsOnFile")
    public List<CreditCard> getCreditCardsOnFile() {
        return creditCardsOnFile;
    }

}
