/*
 * Pairs an error object with a list of saved cards, both filled by Gson from the annotated JSON
 * keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsOnFileResponse {

    @SerializedName("Error")
    private Error error;

    /**
     * Starts empty, so a response missing this key yields an empty list; an explicit JSON null
     * still sets it to null.
     */
    @SerializedName("CreditCardsOnFile")
    private List<SavedCard> creditCardsOnFile = new ArrayList<>();


    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

    @SerializedName("CreditCardsOnFile")
    public List<SavedCard> getCreditCardsOnFile() {
        return creditCardsOnFile;
    }

    @SerializedName("CreditCardsOnFile")
    public void setCreditCardsOnFile(List<SavedCard> creditCardsOnFile) {
        this.creditCardsOnFile = creditCardsOnFile;
    }
}
