/*
 * Loads the list of uploaded images for an id. It shows the circular progress bar, enqueues the
 * request with the app's access token, and on every outcome hides the bar before reporting to the
 * view. A response is forwarded only when its error message is null. A response carrying an error
 * message, or an API error, triggers handlerError with an empty string instead. A throwable
 * failure only hides the progress bar.
 */
package com.cytevik.mpos.screens.guest.imageupload;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.forms.FormImageResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;

public class GuestUnifiedImagePresenter implements GuestUnifiedImageContract.GuestImagePresenter {

    /**
     * The view is held directly and used with no null check, so it must still be usable whenever
     * the enqueued call completes.
     */
    private GuestUnifiedImageContract.GuestImageView mGuestImageView;

    public GuestUnifiedImagePresenter(GuestUnifiedImageContract.GuestImageView guestImageView){
        this.mGuestImageView = guestImageView;
    }

    @Override
    public void callgetImageUploadData(Context context,String id,int pageSize) {

        mGuestImageView.showCircularProgressBar(true);
        String token = AppGlobals.getInstance().getAccessToken();

        Call<FormImageResponse> call = RestClient.get().getUploadedImageList(token,id,pageSize);

        call.enqueue(new ApiCallback<FormImageResponse>(context) {
            @Override
            protected void onSuccess(FormImageResponse formImageResponse) {
                mGuestImageView.showCircularProgressBar(false);
                // A non-null error message inside a successful reply is handled the same way as an
                // API error, and the message text is not passed on.
                if(formImageResponse.getErrorMessage() == null){
                    mGuestImageView.getImageUploadUrlList(formImageResponse);

                }else{
                    mGuestImageView.handlerError("");
                }
            }

            @Override
            protected void onApiError(APIError errorResponse) {
                mGuestImageView.showCircularProgressBar(false);
                mGuestImageView.handlerError("");
            }

            @Override
            protected void onApiError(Throwable e) {
                mGuestImageView.showCircularProgressBar(false);
            }
        });
    }
}
