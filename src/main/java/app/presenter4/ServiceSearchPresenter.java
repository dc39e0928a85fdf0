/*
 * Runs the service search for the booking wizard in two modes against the same appointment-list
 * endpoint: openFormWithDate starts a fresh result list, and openFormWithTimeRange appends a
 * further page. Both use the session token and center, plus the guest id from
 * BookingBaseActivity's payment info, which must be set. setSearchEnabled is called with true
 * before each request and with false in every callback.
 */
package app.presenter4;

import android.content.Context;

import app.form.callback.FormRangeLauncher;
import app.form.callback.GuestFormPageView;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;
import com.cytevik.mpos.util.AppLog;
import app.session.AppSession;

public class ServiceSearchPresenter implements FormRangeLauncher {
  private GuestFormPageView view;

  public ServiceSearchPresenter(GuestFormPageView view) {
    this.view = view;
    view.setRangeLauncher(this);
  }

  @Override
  public void openFormWithDate(Context context, String searchText, int page, int limit, String centerId) {
    final String accountId = AppSession.getInstance().getAccessToken();
    final String commonCenterId = AppSession.getInstance().getCenterId();
    view.setSearchEnabled(true);
    // a new search always starts from the first page
    ApiClient2.getService().getAppointmentList(
            accountId,
            searchText,
            commonCenterId,
            centerId,
            false,
            1,
            limit,
            BookingBaseActivity.getPaymentInfo().getId(),
            BookingBaseActivity.getLoggedInUserId()
    ).enqueue(new BaseCallback<ServiceListResponse>(context) {
      @Override
      protected void onSuccess(ServiceListResponse response) {
        view.setSearchEnabled(false);
        // Old items are cleared only once a response arrives, so a failed search keeps the
        // previous list. more is true when fewer services came back than the reported total, so 20
        // of 45 gives true.
        view.clearList();
        int i = response.getServices().size();
        boolean bool = false;
        if (i < response.getTotalServices().intValue())
          bool = true;
        view.showFormPage(i, response.getServices(), bool);
      }

      @Override
      protected void onApiError(ApiError error) {
        AppLog.info(error.getMessage());
        view.setSearchEnabled(false);
      }

      @Override
      protected void onError(Throwable t) {
        AppLog.info(t.getMessage());
        view.setSearchEnabled(false);
      }
    });
  }

  @Override
  public void openFormWithTimeRange(Context context, String searchText, int page, int limit, int offset, String packageId) {
    final String accountId = AppSession.getInstance().getAccessToken();
    final String commonCenterId = AppSession.getInstance().getCenterId();
    view.setSearchEnabled(true);
    // Only this paging call drives the loading state.
    view.setLoadingState(true);
    ApiClient2.getService().getAppointmentList(
            accountId,
            searchText,
            commonCenterId,
            packageId,
            false,
            page,
            limit,
            BookingBaseActivity.getPaymentInfo().getId(),
            BookingBaseActivity.getLoggedInUserId()
    ).enqueue(new BaseCallback<ServiceListResponse>(context) {
      @Override
      protected void onSuccess(ServiceListResponse response) {
        AppLog.info("service search success");
        view.setSearchEnabled(false);
        view.setLoadingState(false);

        // The count passed on includes earlier pages: offset 20 plus 20 new services gives 40,
        // below a total of 45, so more pages remain; at 45 of 45 the flag is false.
        int i = offset + response.getServices().size();
        boolean bool = false;
        if (i < response.getTotalServices().intValue())
          bool = true;
        view.appendFormPage(i, response.getServices(), bool);
      }

      @Override
      protected void onApiError(ApiError error) {
        AppLog.info("service search " + error.getMessage());
        view.setSearchEnabled(false);
        view.setLoadingState(false);
      }

      @Override
      protected void onError(Throwable t) {
        AppLog.info("service search " + t.getMessage());
        view.setSearchEnabled(false);
        view.setLoadingState(false);
      }
    });
  }
}
