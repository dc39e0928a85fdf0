/*
 * Tier details parsed by Gson: the tier name, enrollment date, next downgrade check date and the
 * spend needed to avoid a downgrade. GuestPoints round-trips this object through JSON when
 * parceling, and that copy keeps all four fields.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListResult {
  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("next_downgrade_check_date")
  private String nextDowngradeCheckDate;

  @Expose
  @SerializedName("amount_to_be_spent_to_stop_downgrade")
  private float amountToBeSpentToStopDowngrade;

  @Expose
  @SerializedName("enrollment_date")
  private String enrollmentDate;

  public String getEnrollmentDate() {
    return enrollmentDate;
  }

  public String getName() {
    return name;
  }
}
