/*
 * Sends the asset request through ApiClient2 only when terms are accepted and the user has guest
 * access; otherwise it fails at once. A call counts as a success only when the response body holds
 * a non-empty assets list, and then the first asset is reported. The caller's source is only
 * handed back to the listener.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

import com.cytevik.mpos.util.RoleManager;

import app.network.ApiClient2;

import app.session.AppSession;
import app.session.FeatureFlags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadRepository implements ProfilePictureUploader {
    /**
     * Every request sends this value as the source type, whatever source argument the caller
     * passes.
     */
    final int sourceType = 1;
    final String imageType = "UserImage";

    @Override
    public void uploadImage(String filePath, final UploadListener listener,final int source) {

        // When this check fails, onFailure runs synchronously on the calling thread before
        // uploadImage returns.
        if (FeatureFlags.instance.isTermsAccepted() && RoleManager.GuestPermissions.hasAnyGuestAccess()) {
            String token = AppSession.getInstance().getAccessToken();

            // enqueue runs the call asynchronously, and Retrofit on Android delivers these
            // callbacks on the main thread by default.
            ApiClient2.getService().getAssets(token, imageType, filePath, sourceType).enqueue(new Callback<UploadResponse>() {
                @Override
                public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                    // A null body, as Retrofit gives for non-2xx responses, or a null or empty
                    // assets list is reported as failure; if there are two assets, only index 0 is
                    // used.
                    if (response.body() != null && response.body().assets != null && response.body().assets.size() > 0) {
                        listener.onSuccess(response.body().assets.get(0), source);
                    } else {
                        listener.onFailure(source);
                    }
                }

                @Override
                public void onFailure(Call<UploadResponse> call, Throwable t) {
                    listener.onFailure(source);
                }
            });
        } else {
            listener.onFailure(source);
        }
    }
}
