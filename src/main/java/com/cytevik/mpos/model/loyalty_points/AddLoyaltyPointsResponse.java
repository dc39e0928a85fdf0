/*
 * Gson target for the reply to adding loyalty points, holding the points info and an error object
 * under the keys points_info and error.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddLoyaltyPointsResponse {

    @Expose
    @SerializedName("points_info")
    private LoyaltyPointsInfo pointsInfo;

    /**
     * Typed as ErrorMessage, not the Error type that GuestLoyaltyPointsResponse reads, so code
     * handling errors must deal with the two types separately.
     */
    @Expose
    @SerializedName("error")
    private ErrorMessage error;

    public LoyaltyPointsInfo getPointsInfo() {
        return pointsInfo;
    }

    public void setPointsInfo(LoyaltyPointsInfo pointsInfo) {
        this.pointsInfo = pointsInfo;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }
}
