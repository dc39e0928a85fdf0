/*
 * Sends guest membership and package updates to the REST client with the stored access token, the
 * guest id, the appointment id and the request body, and reports the result to the listener. Both
 * methods share one shape: an enqueued Retrofit call where a non-null body is success and a null
 * body or thrown error becomes a failure message.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.guest.summary.details.GSDUpdateResponse;
import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageUpdateRequest;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSDUpdateInteractorImpl implements GSDUpdateContract.Interactor{


    @Override
    public void updateGuestMembershipDetails(String guestId, String appointmentId,
                           GuestMembershipUpdateRequest requestModel, final StatusUpdateListener listener) {
        // Needs an AppGlobals instance at call time; unlike the detail lookups, no center id is
        // sent.
        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().updateGuestMembership(accessToken,guestId, appointmentId, requestModel).enqueue(new Callback<GSDUpdateResponse>() {
            @Override
            public void onResponse(Call<GSDUpdateResponse> call, Response<GSDUpdateResponse> response) {
                // A null body, which Retrofit gives for non-2xx statuses, sends the status message
                // to the shared failure callback.
                if(response.body()!=null){
                    //success
                    listener.onSuccessfulUpdatingGuestMembership(response.body());
                }else{
                     listener.onFailedReturningResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<GSDUpdateResponse> call, Throwable t) {
                // Transport and parse failures pass the throwable's message, which can be null.
                listener.onFailedReturningResponse(t.getMessage());
            }
        });
    }

    @Override
    public void updateGuestPackageDetails(String guestId, String appointmentId, GuestPackageUpdateRequest requestModel, final StatusUpdateListener listener) {
        String accessToken = AppGlobals.getInstance().getAccessToken();

        // Same flow as the membership update, but it calls updateGuestPackage and reports success
        // through onSuccessfulUpdatingGuestPackage.
        RestClient.get().updateGuestPackage(accessToken,guestId, appointmentId, requestModel).enqueue(new Callback<GSDUpdateResponse>() {
            @Override
            public void onResponse(Call<GSDUpdateResponse> call, Response<GSDUpdateResponse> response) {
                if(response.body()!=null){
                    //success
                    listener.onSuccessfulUpdatingGuestPackage(response.body());
                }else{
                     listener.onFailedReturningResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<GSDUpdateResponse> call, Throwable t) {
                listener.onFailedReturningResponse(t.getMessage());
            }
        });
    }
}
