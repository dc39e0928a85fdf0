/*
 * Parsed reply giving how much a guest has spent and the date counted from, plus an error. A
 * missing spent key leaves the float at 0.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmountSpent {
  @Expose
  @SerializedName("error")
  private ErrorDetail error;

  @Expose
  @SerializedName("spent")
  private float spent;

  @Expose
  @SerializedName("spent_since")
  private String spentSince;

  public ErrorDetail getError() {
    return error;
  }

  public float getSpent() {
    return spent;
  }

  public String getSpentSince() {
    return spentSince;
  }
}
