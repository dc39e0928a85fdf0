/*
 * Parsed reply whose guest_points key Gson maps to a GuestPoints object, which getGuestPoints
 * returns; it is null when the key is absent.
 */
package app.loyalty;

import com.cytevik.mpos.model.ServiceError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingResponse {
  @Expose
  @SerializedName("error")
  private ServiceError error;
  @Expose
  @SerializedName("guest_points")
  private GuestPoints guestPoints;

  public GuestPoints getGuestPoints() {
    return guestPoints;
  }
}
