/*
 * Declares the guest-related requests a caller can start, each taking an Android Context. Every
 * method returns void, so nothing comes back to the caller directly; in GuestServiceImpl each
 * result arrives later through GuestView callbacks, together with loading-state changes.
 */
package app.guest;

import android.content.Context;
import android.widget.TextView;

import com.cytevik.mpos.model.OptInPreferences;

import customer.Guest;

public interface GuestService {
  void loadGuest(Context context, String guestId, Guest guest);

  void loadGuestWithPreferences(Context context, Guest guest);

  void loadGuestTypes(Context context);

  void findGuest(Context context, String guestId, boolean refreshGuest);

  void verifyGuest(Context context, String guestId, OptInPreferences optinRequest, TextView errorTextView);

  void loadCategories(Context context);

  void loadServices(Context context, int centerId);

  void uploadProfileImage(final Context context, String filePath, String objectId);

  void saveGuest(Context context, Guest guest);

  void loadMemberships(Context context);

  void updateConsent(Context context, String guestId);

  void loadRecords(Context context);
}
