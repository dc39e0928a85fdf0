/*
 * Parsed points record whose points value getPoints returns; it reads 0 when the key is absent.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsInfo {
  @Expose
  @SerializedName("guest_points_id")
  private String guestPointsId;

  @Expose
  @SerializedName("points")
  private float points;

  public float getPoints() {
    return points;
  }
}
