/*
 * Loads the therapists for a booking request from one of two endpoints and hands them to a results
 * view, optionally preceded by generic entries. The constructor registers this presenter with the
 * view through showErrorDialog. openDetails turns the progress indicator on and picks either the
 * modify-appointment endpoint or the availability search, and every callback of either request
 * turns it off again. A successful response goes through showStaffList, which reads
 * includeAnyOptions at that moment, so setVisibility must run before the response arrives to
 * affect it.
 */
package app.presenter4;

import android.content.Context;
import android.text.TextUtils;

import app.form.callback.FormDetailsLauncher;
import app.form.callback.FormResultsView;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.booking.BookingRequest;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.TherapistListResponse;
import com.cytevik.mpos.util.DateUtils;
import resources2.Localizer;
import app.session.AppSession;


public class AvailableTimesPresenter implements FormDetailsLauncher {
  /**
   * Stays false until setVisibility sets it, and is read only when a response is being shown, not
   * when the request is sent.
   */
  private boolean includeAnyOptions;

  private FormResultsView view;

  public AvailableTimesPresenter(FormResultsView view) {
    this.view = view;
    view.showErrorDialog(this);
  }

  /**
   * When includeAnyOptions is set, generic entries are inserted at positions 0 to 2. A fourth goes
   * at position 3 only when the org's guest settings enable the other gender and the center's
   * other-gender label is non-empty. The therapist list is mutated in place, so it must be modifiable. offset reaches
   * the view unchanged and does not count these entries.
   */
  private void showStaffList(Context context, int offset, TherapistListResponse response, boolean more) {
    if (this.includeAnyOptions) {
      // Each generic entry gets only a localized name and a gender code; nothing from the response
      // is copied into it.
      ServiceStaffDetail anyStaff = new ServiceStaffDetail();
      anyStaff.setNonSpecificName(Localizer.getInstance().getString(R.string.any));
      anyStaff.setGender(0);
      ServiceStaffDetail any_male_staff = new ServiceStaffDetail();
      any_male_staff.setNonSpecificName(Localizer.getInstance().getString(R.string.any_male));
      any_male_staff.setGender(1);
      ServiceStaffDetail any_female_staff = new ServiceStaffDetail();
      any_female_staff.setNonSpecificName(Localizer.getInstance().getString(R.string.any_female));
      any_female_staff.setGender(2);
      response.getTherapists().add(0, anyStaff);
      response.getTherapists().add(1, any_male_staff);
      response.getTherapists().add(2, any_female_staff);
      // Null checks stop at the guest settings, so getStaffInfo() and getLabels() must be non-null
      // whenever the other gender is enabled.
      if (AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getGuest() != null && AppSession.getInstance().getAccountInfo().getGuest().isEnableOtherGender()) {
        String nonSpecificName = AppSession.getInstance().getStaffInfo().getLabels().getOtherGenderLabel();
        if (!TextUtils.isEmpty(nonSpecificName)) {
          ServiceStaffDetail any_available_staff = new ServiceStaffDetail();
          any_available_staff.setNonSpecificName(nonSpecificName);
          any_available_staff.setGender(4);
          response.getTherapists().add(3, any_available_staff);
        }
      }
    }
    this.view.showResults(offset, more, response.getTherapists());
  }

  @Override
  public void openDetails(Context context, BookingRequest request) {
    // Progress stays on until one of the three callbacks of whichever request is sent clears it.
    this.view.setProgress(true);
    String accountId = AppSession.getInstance().getAccessToken();
    String commonCenterId = AppSession.getInstance().getCenterId();
    // Both requests take the first two strings returned for the request date, in this pattern, as
    // their range arguments.
    final String[] bounds = DateUtils.getDayBounds(request.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
    // The modify branch runs only for booking type modify_appointment, in any letter case, with an
    // appointment id on the request's appointment; a null booking type falls through to the
    // availability search.
    if (request.getBookingType() != null && request.getBookingType().equalsIgnoreCase("modify_appointment") && request.getAppointment().getAppointmentId() != null) {
      ApiClient2.getService().updateAppointment(accountId, request.getAppointmentId(), request.getAppointmentGroupId(), commonCenterId, bounds[0], bounds[1], request.getServiceId(), 2, false, request.getDuration(), false).enqueue(new BaseCallback<TherapistListResponse>(context) {
        @Override
        protected void onApiError(ApiError error) {
          AvailableTimesPresenter.this.view.setProgress(false);
        }

        @Override
        protected void onError(Throwable t) {
          AvailableTimesPresenter.this.view.setProgress(false);
        }

        @Override
        protected void onSuccess(TherapistListResponse response) {
          AvailableTimesPresenter.this.view.setProgress(false);
          // The endpoint answers as for the booking's search below. A null therapist list only
          // hides the progress indicator; the list is shown as one complete page.
          if (response.getTherapists() != null) {
            AvailableTimesPresenter.this.showStaffList(context, response.getTherapists().size(), response, false);
          }
        }
      });
    } else {
      // The guest id comes from BookingBaseActivity's payment info, which must be set before a
      // non-modify search.
      ApiClient2.getService().getAvailableTimes(accountId, false, request.getDuration(), request.getServiceId(), commonCenterId, request.getAppointmentId(), request.getCategoryId(), bounds[0], bounds[1], request.getTherapistId(), request.getRoomId(), BookingBaseActivity.getPaymentInfo().getId(), 2).enqueue(new BaseCallback<TherapistListResponse>(context) {
        @Override
        protected void onApiError(ApiError error) {
          AvailableTimesPresenter.this.view.setProgress(false);
        }

        @Override
        protected void onError(Throwable t) {
          AvailableTimesPresenter.this.view.setProgress(false);
        }

        @Override
        protected void onSuccess(TherapistListResponse response) {
          AvailableTimesPresenter.this.view.setProgress(false);
          if (response.getTherapists() == null)
            return;
          // Counted before showStaffList inserts any generic entries. more is true only when a
          // total is reported and exceeds the page: 20 therapists with a total of 45 gives true,
          // while 45 of 45 or a null total gives false.
          int i = response.getTherapists().size();
          boolean bool = false;
          if (response.getTotal() != null && i < response.getTotal().intValue())
            bool = true;
          AvailableTimesPresenter.this.showStaffList(context, i, response, bool);
        }
      });
    }
  }

  @Override
  public void setVisibility(boolean flag) {
    this.includeAnyOptions = flag;
  }
}
