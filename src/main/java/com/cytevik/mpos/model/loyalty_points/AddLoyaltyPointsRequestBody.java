/*
 * Request body that Gson serializes to add loyalty points for a guest; each @SerializedName key
 * uses the same PascalCase spelling as its field.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddLoyaltyPointsRequestBody {

    @Expose
    @SerializedName("GuestId")
    private String GuestId;

    /**
     * Primitive, so an unset value is sent as 0 rather than left out; the same holds for ReasonFK.
     */
    @Expose
    @SerializedName("PointsToAdd")
    private float PointsToAdd;

    /**
     * Kept as a String; no date format is checked here.
     */
    @Expose
    @SerializedName("ExpiryDate")
    private String ExpiryDate;

    @Expose
    @SerializedName("ReasonFK")
    private int ReasonFK;

    @Expose
    @SerializedName("Comments")
    private String Comments;

    @Expose
    @SerializedName("CenterId")
    private String CenterId;

    public String getGuestId() {
        return GuestId;
    }

    public void setGuestId(String guestId) {
        GuestId = guestId;
    }

    public float getPointsToAdd() {
        return PointsToAdd;
    }

    public void setPointsToAdd(float pointsToAdd) {
        PointsToAdd = pointsToAdd;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public int getReasonFK() {
        return ReasonFK;
    }

    public void setReasonFK(int reasonFK) {
        ReasonFK = reasonFK;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getCenterId() {
        return CenterId;
    }

    public void setCenterId(String centerId) {
        CenterId = centerId;
    }
}
