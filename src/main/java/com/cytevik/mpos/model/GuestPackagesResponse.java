/*
 * Gson response listing guest packages as id and name pairs under UserPackages, along with a
 * ServiceError under Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class GuestPackagesResponse {
    @SerializedName("Error")
    private ServiceError error;

    /**
     * Starts empty, so a missing UserPackages key gives an empty list.
     */
    @SerializedName("UserPackages")
    private List<IdNamePair2> guestPackages = new ArrayList<>();

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    @SerializedName("UserPackages")
    public List<IdNamePair2> getGuestPackages() {
        return guestPackages;
    }
}
