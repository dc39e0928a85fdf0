/*
 * Two lists parsed by Gson from the earned and redeemed keys. A missing key leaves its getter
 * returning null, not an empty list.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsHistory {
  @Expose
  @SerializedName("earned")
  private List<EarnedPointsEntry> pointsEarned;
  @Expose
  @SerializedName("redeemed")
  private List<RedeemedPointsEntry> pointsRedeemed;

  public List<EarnedPointsEntry> getPointsEarned() {
    return pointsEarned;
  }

  public List<RedeemedPointsEntry> getPointsRedeemed() {
    return pointsRedeemed;
  }
}
