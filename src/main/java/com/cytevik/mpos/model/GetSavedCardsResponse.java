/*
 * Holds the saved-card reply: an error object and the cards on file, which arrive under
 * CreditCardsOnFile and are exposed here as savedCards.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetSavedCardsResponse {

    @SerializedName("Error")
    private Error error;
    /**
     * The Java name differs from the JSON key, so Gson relies on this annotation to fill the
     * field; changing the key string would leave the list empty. Starts as an empty list.
     */
    @SerializedName("CreditCardsOnFile")
    private List<SavedCard> savedCards = new ArrayList<>();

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
     * @return The CreditCardsOnFile
     */
    @SerializedName("CreditCardsOnFile")
    public List<SavedCard> getSavedCards() {
        return savedCards;
    }

    /**
     * @param savedCards The CreditCardsOnFile
     */
    @SerializedName("CreditCardsOnFile")
    public void setSavedCards(List<SavedCard> savedCards) {
        this.savedCards = savedCards;
    }

}
