/*
 * Parsed reply to a points-adding call, holding an error and a PointsInfo with the points
 * recorded. Each is null when its key is absent.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointsResponse {
  @Expose
  @SerializedName("error")
  private ErrorDetail error;
  @Expose
  @SerializedName("points_info")
  private PointsInfo pointsInfo;

  public ErrorDetail getError() {
    return error;
  }

  public PointsInfo getPointsInfo() {
    return pointsInfo;
  }
}
