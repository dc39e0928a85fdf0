/*
 * Reply listing nationalities as IdNamePair entries with an ApiError; both fields carry @Expose,
 * so a Gson built to require @Expose still binds them.
 */
package com.cytevik.mpos.model;

import app.audit.model.ApiError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NationalityResponse {

    @Expose
    @SerializedName("nationalities")
    private List<IdNamePair> nationalities;

    @Expose
    @SerializedName("error")
    private ApiError error;

    public List<IdNamePair> getNationalities() {
        return nationalities;
    }
}
