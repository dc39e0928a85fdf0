/*
 * Loads package and service data for a FormListView through the FormNavigator methods. Each method
 * turns loading on, reads the access token and center id from AppSession when it runs, and sends
 * one request. Every callback turns loading off before anything else. An error in the response
 * body is shown in place of the data, so the view gets data or a message but not both. Errors
 * reach the view through showError, except in openFormHistory, which uses showMessage.
 */
package app.presenter4;

import android.content.Context;

import app.form.callback.FormListView;
import app.form.callback.FormNavigator;
import com.cytevik.mpos.model.v2invoices.PackageResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class InvoicePresenter implements FormNavigator {

    private FormListView view;

    public InvoicePresenter(FormListView view) {
        this.view = view;
    }

    /**
     * Fetches one package by id for the session's center; a reply without error passes its day
     * package to showFormDetail.
     */
    @Override
    public void openForm(Context context, String id) {

        view.setLoading(true);

        String authToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();

        ApiClient2.getService().getPackage(authToken, id, centerId)
                .enqueue(new BaseCallback<PackageResponse>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        view.setLoading(false);
                        view.showError(t.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    protected void onSuccess(PackageResponse response) {
                        view.setLoading(false);
                        if (response.getError() == null) {
                            view.showFormDetail(response.getDayPackage());
                        } else {
                            view.showError(response.getError().getErrorMessage());
                        }

                    }
                });
    }

    /**
     * Requests the packages for the id at the session's center, always with the literal 1 as the
     * last argument. The reply is a checkout.PackageResponse, a different type from the
     * PackageResponse that openForm reads.
     */
    @Override
    public void openFormHistory(Context context, String id) {

        view.setLoading(true);

        String authToken = AppSession.getInstance().getAccessToken();
        String mCenterId = AppSession.getInstance().getCenterId();

        ApiClient2.getService().getPackages(authToken, mCenterId, id, 1)
                .enqueue(new BaseCallback<checkout.PackageResponse>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        view.setLoading(false);
                        view.showMessage(t.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showMessage(error.getMessage());
                    }

                    @Override
                    protected void onSuccess(checkout.PackageResponse response) {
                        view.setLoading(false);

                        // A null body only clears loading and shows nothing.
                        if (null != response) {
                            if (response.getError() == null) {
                                view.showServiceForms(response.getPackages());
                            } else
                                view.showMessage(response.getError().getMessage());
                        }


                    }
                });

    }

    /**
     * Lists services matching name and filter at the session's center and passes them to
     * showGuestForms.
     */
    @Override
    public void openFormWithParams(Context context, String id, String name, String filter) {

        view.setLoading(true);

        String authToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();

        // The literals 1 and 1000 are fixed. The user id and date come from the booking wizard's
        // static state, as the category pages send them.
        ApiClient2.getService().getServicesPaged(authToken, centerId, name, filter, 1, 1000, BookingBaseActivity.getLoggedInUserId(), BookingBaseActivity.getSelectedDate())
                .enqueue(new BaseCallback<ServiceListResponse>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        view.setLoading(false);
                        view.showError(t.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setLoading(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    protected void onSuccess(ServiceListResponse response) {
                        view.setLoading(false);
                        // Reads the error through getMessage, whereas openForm reads
                        // getErrorMessage on its own error type.
                        if (response.getError() == null) {
                            view.showGuestForms(response.getServices());
                        } else {
                            view.showError(response.getError().getMessage());
                        }

                    }
                });
    }
}
