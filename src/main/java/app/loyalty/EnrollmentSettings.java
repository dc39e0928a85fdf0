package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Flags map to snake_case keys. The fields are primitive booleans, so any key missing from the
 * JSON reads as false.
 */
public class EnrollmentSettings {
  @Expose
  @SerializedName("support_enrollment_for_loyaltypoints")
  private boolean supportEnrollmentForLoyaltyPoints;

  @Expose
  @SerializedName("restrict_loyaltypoints_for_members_only")
  private boolean restrictLoyaltyPointsForMembersOnly;

  @Expose
  @SerializedName("enable_direct_enrollment_for_tiers")
  private boolean enableDirectEnrollmentForTiers;

  public boolean getEnableDirectEnrollmentForTiers() {
    return enableDirectEnrollmentForTiers;
  }

  public boolean getRestrictLoyaltyPointsForMembersOnly() {
    return restrictLoyaltyPointsForMembersOnly;
  }

  public boolean getSupportEnrollmentForLoyaltyPoints() {
    return supportEnrollmentForLoyaltyPoints;
  }
}
