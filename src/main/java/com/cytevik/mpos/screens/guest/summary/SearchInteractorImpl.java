/*
 * Fetches services or products from the REST API asynchronously and hands each outcome to a
 * StatusUpdateListener. Both requests send the access token and center id read from AppGlobals at
 * call time. The service request also sends the guest id and appointment date read from
 * AppointmentBaseActivity's static state, so those must be set before getServices runs. Retrofit's
 * enqueue runs the call in the background and reports back through the Callback.
 */
package com.cytevik.mpos.screens.guest.summary;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.modelnew.ProductsResponseModel;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Package com.cytevik.mpos.screens.guest.summary
 **/
public class SearchInteractorImpl implements ServiceOrProductSearchContract.SearchInteractor {
    @Override
    public void getServices(String deviceId, String searchText,
                            final int pageNo, final int pageSize, final ServiceOrProductSearchContract.SearchInteractor.StatusUpdateListener listener) {

        final String authToken = AppGlobals.getInstance().getAccessToken();
        final String centerId = AppGlobals.getInstance().getCenterId();
        // getGuest() is dereferenced directly, so a guest must already be chosen.
        final String guestId = AppointmentBaseActivity.getGuest().getId();
        final String appointmentDateString = AppointmentBaseActivity.getAppointmentDateString();

        RestClient.get().getAvailableServices(authToken, centerId, deviceId, searchText, pageNo, pageSize, guestId,
                appointmentDateString).enqueue(new Callback<ServiceSearch>() {
            @Override
            public void onResponse(Call<ServiceSearch> call, Response<ServiceSearch> response) {
                // A null body, as Retrofit gives for a non-success HTTP code, is reported as a
                // failure carrying the HTTP status message.
                if (response.body() != null) {
                    listener.onSuccessfulReturnService(response.body());
                } else {
                    listener.onFailedGettingResult(response.message());
                }
            }

            @Override
            public void onFailure(Call<ServiceSearch> call, Throwable t) {
                // Network and conversion errors reach the listener with only the throwable's
                // message.
                listener.onFailedGettingResult(t.getMessage());
            }
        });

    }

    @Override
    public void getProducts(String deviceId, String searchText, int pageNo, int pageSize, final ServiceOrProductSearchContract.SearchInteractor.StatusUpdateListener listener) {
        final String authToken = AppGlobals.getInstance().getAccessToken();
        final String centerId = AppGlobals.getInstance().getCenterId();
        // The product request sends the search text with the token, center and device ids.
        RestClient.get().getAvailableProducts(authToken, centerId, deviceId, searchText).enqueue(new Callback<ProductsResponseModel>() {
            @Override
            public void onResponse(Call<ProductsResponseModel> call, Response<ProductsResponseModel> response) {
                if (response.body() != null) {
                    listener.onSuccessfulReturnProducts(response.body());
                } else {
                    listener.onFailedGettingResult(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductsResponseModel> call, Throwable t) {
                listener.onFailedGettingResult(t.getMessage());
            }
        });
    }
}
