/*
 * Reply body for a points history request, holding a Points value under "points" and an error
 * object under "error".
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This body uses com.cytevik.mpos.model.Error, while sibling tier and spend responses use
 * ErrorMessage.
 */
public class PointsInfoResponse {

    @SerializedName("points")
    @Expose
    private Points points;

    /**
     * Fully qualified because the simple name Error would resolve to the implicitly imported
     * java.lang.Error.
     */
    @SerializedName("error")
    @Expose
    private com.cytevik.mpos.model.Error error;

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

}
