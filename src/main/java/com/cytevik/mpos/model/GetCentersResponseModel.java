/*
 * Holds the list of centers read from the Centers key.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCentersResponseModel {
    /**
     * Starts as an empty list, so a missing key gives an empty list, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("Centers")
    private List<Center> Centers = new ArrayList<>();

    /**
     * @return The Centers
     */
    @SerializedName("Centers")
    public List<Center> getCenters() {
        return Centers;
    }

    /**
     * @param Centers The Centers
     */
    @SerializedName("Centers")
    public void setCenters(List<Center> Centers) {
        this.Centers = Centers;
    }
}
