/*
 * Gson target listing cards on file under CreditCardsOnFile, where the empty starting list keeps
 * getSavedCards from returning null when the key is absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SavedCardsResponse {

    @SerializedName("Error")
    private ApiError error;
    @SerializedName("CreditCardsOnFile")
    private List<CreditCard> savedCards = new ArrayList<>();

    @SerializedName("CreditCardsOnFile")
    public List<CreditCard> getSavedCards() {
        return savedCards;
    }
}
