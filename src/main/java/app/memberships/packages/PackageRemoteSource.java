/*
 * Fetches a member's package products and the package services for the current booking with
 * Retrofit, using the session access token and center id, and reports results through
 * PackageDataCallback. Each request is enqueued asynchronously, and each outcome produces exactly
 * one callback. A response with a body goes to the typed success method. A response without a body
 * reports its status message, and a transport failure reports the throwable's message; both go to
 * onRequestFailed.
 */
package app.memberships.packages;

import app.network.ApiClient2;
import checkout.ProductsResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.session.AppSession;

public class PackageRemoteSource implements PackageDataSource {
    @Override
    public void fetchMemberPackages(String filter,
                                    String sortColumn,
                                    int sortOrder,
                                    int status,
                                    final PackageDataCallback callback) {
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        Call<ProductsResponse> call = ApiClient2.getService().getPackageProducts(
                accessToken, centerId, filter, sortColumn);
        // On Android, Retrofit delivers these callbacks on the main thread, so the callback may
        // update views directly.
        call.enqueue(new Callback<ProductsResponse>() {
            @Override
            public void onResponse(Call<ProductsResponse> call, Response<ProductsResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so server errors arrive here
                // and are reported with the HTTP status message.
                if (response.body() != null) {
                    callback.onMemberPackagesResponse(response.body());
                } else {
                    callback.onRequestFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponse> call, Throwable t) {
                callback.onRequestFailed(t.getMessage());
            }
        });
    }

    @Override
    public void fetchBookingPackages(String filter,
                                     String sortColumn,
                                     int sortOrder,
                                     int status,
                                     final PackageDataCallback callback) {
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        // The booking id and booking type are read from BookingBaseActivity's static state, so a
        // booking must be in progress with non-null booking info when this runs.
        Call<ServiceListResponse> call = ApiClient2.getService().getPackageServices(
                accessToken,
                centerId,
                filter,
                sortColumn,
                sortOrder,
                status,
                BookingBaseActivity.getBookingInfo().getId(),
                BookingBaseActivity.getBookingType());
        call.enqueue(new Callback<ServiceListResponse>() {
            @Override
            public void onResponse(Call<ServiceListResponse> call, Response<ServiceListResponse> response) {
                if (response.body() != null) {
                    callback.onBookingResponse(response.body());
                } else {
                    callback.onRequestFailed(response.message());
                }
            }

            @Override
            public void onFailure(Call<ServiceListResponse> call, Throwable t) {
                // Network or conversion failures end here; getMessage may be null, and the
                // presenter passes it to the view as is.
                callback.onRequestFailed(t.getMessage());
            }
        });
    }
}
