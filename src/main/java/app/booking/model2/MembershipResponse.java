/*
 * Gson target for a membership lookup response, carrying user memberships as untyped objects, an
 * error block, guest memberships and the freeze and cancel reason lists. Each list stays null when
 * its key is absent from the JSON. Only the guest, freeze and cancel lists have getters.
 */
package app.booking.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import consumables.ErrorInfo;

import java.util.List;

public class MembershipResponse {

  @Expose
  @SerializedName("UserMemberships")
  private List<Object> userMemberships = null;

  @Expose
  @SerializedName("Error")
  private ErrorInfo error;

  @Expose
  @SerializedName("guest_memberships")
  private List<UserMembership> guestMemberships = null;

  @Expose
  @SerializedName("freeze_reasons")
  private List<MembershipFreezeReason> freezeReasons = null;

  @Expose
  @SerializedName("cancel_reasons")
  private List<MembershipCancelReason> cancelReasons = null;

  public List<MembershipCancelReason> getCancelReasons() {
    return cancelReasons;
  }

  public List<MembershipFreezeReason> getFreezeReasons() {
    return freezeReasons;
  }

  public List<UserMembership> getGuestMemberships() {
    return guestMemberships;
  }
}
