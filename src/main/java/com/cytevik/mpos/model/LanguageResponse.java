/*
 * Gson target for an Error object and a languages list. The list starts empty, so an absent key
 * gives an empty list. Only the list has a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LanguageResponse {

    @SerializedName("Error")
    @Expose
    private ApiError error;
    @Expose
    @SerializedName("languages")
    private List<LanguageSettings> languageModel = new ArrayList<>();

    public List<LanguageSettings> getLanguageModel() {
        return languageModel;
    }
}
