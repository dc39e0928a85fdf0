/*
 * Gson target for a guest's loyalty lookup reply, holding the points summary and an error object.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Error;

public class GuestLoyaltyPointsResponse {

    @Expose
    @SerializedName("guest_points")
    private GuestLoyaltyPoints guestPoints;

    /**
     * Error here is com.cytevik.mpos.model.Error through the explicit import, which shadows
     * java.lang.Error in this file.
     */
    @Expose
    @SerializedName("error")
    private Error error;

    public GuestLoyaltyPoints getGuestPoints() {
        return guestPoints;
    }

    public void setGuestPoints(GuestLoyaltyPoints guestPoints) {
        this.guestPoints = guestPoints;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}
