/*
 * Request body for adding points to a guest by hand: center, guest, points, expiry date, reason
 * and comments. Unlike the snake_case request classes here, its JSON keys are PascalCase and match
 * the field names.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsRequest {
  @Expose
  @SerializedName("CenterId")
  private String CenterId;
  @Expose
  @SerializedName("Comments")
  private String Comments;
  @Expose
  @SerializedName("ExpiryDate")
  private String ExpiryDate;
  @Expose
  @SerializedName("GuestId")
  private String GuestId;
  /**
   * PointsToAdd and ReasonFK are primitives, so Gson always writes them, as 0 when never set.
   */
  @Expose
  @SerializedName("PointsToAdd")
  private float PointsToAdd;
  @Expose
  @SerializedName("ReasonFK")
  private int ReasonFK;

  public int getReasonFK() {
    return ReasonFK;
  }

  public void setCenterId(String centerId) {
    CenterId = centerId;
  }

  public void setComments(String comments) {
    Comments = comments;
  }

  public void setExpiryDate(String expiryDate) {
    ExpiryDate = expiryDate;
  }

  public void setGuestId(String guestId) {
    GuestId = guestId;
  }

  public void setPointsToAdd(float pointsToAdd) {
    PointsToAdd = pointsToAdd;
  }

  public void setReasonFK(int reasonFK) {
    ReasonFK = reasonFK;
  }
}
