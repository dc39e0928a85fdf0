/*
 * Parsed reply to an add-on call. Gson fills the error and the guest tier from their JSON keys,
 * and a key missing from the reply leaves its getter returning null.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonResponse {
  @Expose
  @SerializedName("error")
  private ErrorDetail error;
  @Expose
  @SerializedName("guest_tier")
  private ListResult guestTier;

  public ErrorDetail getError() {
    return error;
  }

  public ListResult getGuestTier() {
    return guestTier;
  }
}
