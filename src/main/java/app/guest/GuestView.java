/*
 * Receives the outcome of each GuestServiceImpl request. Most methods take one result object or
 * list. showError and showSuccess also take the TextView that was passed into verifyGuest. Every
 * setGuest call in GuestServiceImpl passes true for its flag.
 */
package app.guest;

import android.widget.TextView;

import com.cytevik.mpos.model.EmployeesResponse;
import com.cytevik.mpos.model.IdNamePair;
import com.cytevik.mpos.model.NamedItem;
import com.cytevik.mpos.model.ValidationResponse;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.model.v2invoices.OrgReferral;

import customer.Guest;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of GuestService calls arrive here asynchronously; setLoading is set true when a request
 * starts and cleared in its callbacks.
 */
public interface GuestView {
  void setLoading(boolean isLoading);

  void showMessage(String message);

  void setGuest(Guest guest, boolean shouldRefreshActionList);

  void showGuestId(String guestId);

  void showTypes(ArrayList<NamedItem> savedTypes);

  void onGuestLoaded(Guest guest);

  void showError(String errorMessage, TextView errorTextView);

  void showSuccess(TextView errorTextView);

  void showCategories(ArrayList<OrgReferral> categoriesList);

  void showOptions(ArrayList<Country> countries);

  void showServices(ArrayList<NamedCode> data);

  void onProfileSaved(Guest guest, ValidationResponse response);

  void showDetails(EmployeesResponse details);

  /**
   * Called exactly once per loadMemberships, with an empty list rather than null when nothing was
   * loaded.
   */
  void showList(List<IdNamePair> memberships);
}
