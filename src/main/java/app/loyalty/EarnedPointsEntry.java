/*
 * One earned-points line in a PointsHistory list, mapped by Gson from the action, points and tier
 * keys.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedPointsEntry {
  @Expose
  @SerializedName("action")
  private String action;
  /**
   * This is a float, so fractional point values keep their fraction, and an absent key reads as 0.
   */
  @Expose
  @SerializedName("points")
  private float points;
  @Expose
  @SerializedName("tier")
  private String tier;

  public String getAction() {
    return action;
  }

  public float getPoints() {
    return points;
  }

  public String getTier() {
    return tier;
  }
}
