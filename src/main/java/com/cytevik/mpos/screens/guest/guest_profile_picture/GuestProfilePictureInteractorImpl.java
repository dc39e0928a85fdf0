/*
 * Fetches a guest's profile picture asynchronously through the shared REST client, authenticating
 * with the app-wide access token, and reports the outcome to the listener supplied with each call.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuestProfilePictureInteractorImpl implements GuestProfilePictureContract.Interactor {

    /**
     * Fixed pool name and filter, sent unchanged with every lookup.
     */
    final String poolId = "UserImage";
    final int filterBy = 1;

    @Override
    public void getGuestProfilePicture(String guestId, ResultListener resultListener, final int guestGender) {

        String accessToken = AppGlobals.getInstance().getAccessToken();
        Call<UploadResponse> AddGuestWalkLaterSignUpResponseCall = RestClient.get().getGuestProfilePicture(accessToken, poolId, guestId, filterBy);

        // enqueue returns at once, so the listener is called later from a Retrofit callback and
        // never from within getGuestProfilePicture itself.
        AddGuestWalkLaterSignUpResponseCall.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                // Only the first asset is used. A missing body, a null asset list or an empty list
                // all count as failure, the same as a network error.
                if(response.body() != null && response.body().assets != null && response.body().assets.size() > 0) {
                    resultListener.onSuccessfulGetGuestProfilePicture(response.body().assets.get(0), guestGender);
                } else {
                    resultListener.onFailureGettingGuestProfilePicture(guestGender);
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                // Transport failures reach the listener exactly like an empty response, so the
                // caller cannot tell the two apart.
                resultListener.onFailureGettingGuestProfilePicture(guestGender);
            }

        });
    }
}
