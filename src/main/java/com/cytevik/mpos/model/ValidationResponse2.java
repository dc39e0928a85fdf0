/*
 * Response body that Gson fills from JSON holding an Error entry and a Reasons list of NamedItem4
 * entries, both read through getters.
 */
package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ValidationResponse2 {
    @SerializedName("Error")
    private ApiError error;
    /**
     * Starts empty, so a missing Reasons key gives an empty list instead of null.
     */
    @SerializedName("Reasons")
    private List<NamedItem4> reasons = new ArrayList<NamedItem4>();


    /**
     * @return The error
     */
    @SerializedName("Error")
    public ApiError getError() {
        return error;
    }

    /**
     * @return The reasons
     */
    @SerializedName("Reasons")
    public List<NamedItem4> getReasons() {
        return reasons;
    }

}
