/*
 * Parsed reply holding a points history split into earned and redeemed lists, alongside a
 * ServiceError. Gson leaves either one null when its key is absent.
 */
package app.loyalty;

import com.cytevik.mpos.model.ServiceError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsByType {
  @Expose
  @SerializedName("error")
  private ServiceError error;
  @Expose
  @SerializedName("points")
  private PointsHistory points;

  public ServiceError getError() {
    return error;
  }

  public PointsHistory getPoints() {
    return points;
  }
}
