/*
 * Maps the reply to a card save: a SavedCard that Gson builds from the SavedCard key and an error
 * object from the Error key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SaveCardResponseModel {

    /**
     * Null when the JSON has no SavedCard key.
     */
    @SerializedName("SavedCard")
    private SavedCard savedCard;
    @SerializedName("Error")
    private Error error;

    @SerializedName("SavedCard")
    public SavedCard getSavedCard() {
        return savedCard;
    }

    @SerializedName("SavedCard")
    public void setSavedCard(SavedCard savedCard) {
        this.savedCard = savedCard;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }
}
