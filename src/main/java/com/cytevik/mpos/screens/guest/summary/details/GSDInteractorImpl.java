/*
 * Loads a guest's membership or package details from the REST client, sending the stored access
 * token and center id, and hands each outcome to the caller's listener. Both methods share one
 * pattern: an asynchronous call where a non-null body means success, and a null body or thrown
 * error becomes a failure message.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.application.AppGlobals;
import app.membership.model.MembershipDetails;
import com.cytevik.mpos.model.guest.summary.details.GuestPackageDetailsResponse;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSDInteractorImpl implements GSDetailsContract.Interactor {

    @Override
    public void getMembershipDetails(String guestId, String detailsId, final StatusUpdateListener statusUpdateListener) {
        // Requires an AppGlobals instance; the token and center id are read when the request is
        // made and sent along with the guest and details ids.
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

       RestClient.get().getMembershipDetails(accessToken, guestId, detailsId, centerId).enqueue(new Callback<MembershipDetails>() {
           @Override
           public void onResponse(Call<MembershipDetails> call, Response<MembershipDetails> response) {
               // Retrofit leaves the body null for non-success responses, so error statuses also
               // reach the failure callback, carrying the status message.
               if(response.body()!=null){
                   //success
                   statusUpdateListener.onSuccessfulReturnMembershipDetails(response.body());
               }else{
                   statusUpdateListener.onFailedReturningResponse(response.message());
               }

           }

           @Override
           public void onFailure(Call<MembershipDetails> call, Throwable t) {
               // Connection or parse errors land here; getMessage may be null.
               statusUpdateListener.onFailedReturningResponse(t.getMessage());
           }
       });
    }

    @Override
    public void getPackageDetails(String guestId, String detailsId, final StatusUpdateListener statusUpdateListener) {

        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        // Same flow as the membership request, except the body is a GuestPackageDetailsResponse
        // and success goes to onSuccessfulReturnPackageDetails.
        RestClient.get().getPackageDetails(accessToken, guestId, detailsId, centerId).enqueue(new Callback<GuestPackageDetailsResponse>() {
            @Override
            public void onResponse(Call<GuestPackageDetailsResponse> call, Response<GuestPackageDetailsResponse> response) {
                if(response.body()!=null){
                    //success
                    statusUpdateListener.onSuccessfulReturnPackageDetails(response.body());
                }else{
                    statusUpdateListener.onFailedReturningResponse(response.message());
                }

            }

            @Override
            public void onFailure(Call<GuestPackageDetailsResponse> call, Throwable t) {
                statusUpdateListener.onFailedReturningResponse(t.getMessage());
            }
        });
    }
}
