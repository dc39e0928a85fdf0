/*
 * Performs the two guest notes network calls asynchronously through Retrofit's enqueue, using the
 * shared access token, and turns each outcome into exactly one ResultListener callback. A load
 * counts as successful only when the response has a body. An update reports the body's success
 * flag when the body carries no error. Otherwise it reports a message taken from the body's error,
 * the HTTP status message, or the thrown exception.
 */
package com.cytevik.mpos.screens.guest.guestnotes;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.UpdatedHideAlertsResponse;
import com.cytevik.mpos.model.v2invoices.GuestNotesResponse;
import com.cytevik.mpos.model.v2invoices.NotesList;
import com.cytevik.mpos.network.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InteractorImpl implements GuestNotesContract.Interactor {


    @Override
    public void getGuestNotes(String guestId, int notetsSize  , final ResultListener resultListener) {

        // The token is read when the call is made, so a token changed between calls is picked up
        // by the next request.
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().getGuestSpecificNotes(accessToken, guestId,notetsSize).enqueue(new Callback<GuestNotesResponse>() {
            @Override
            public void onResponse(Call<GuestNotesResponse> call, Response<GuestNotesResponse> response) {

                if (response!= null){
                    // Retrofit leaves body() null for non-2xx responses, so an HTTP error status
                    // goes to the failure callback. The error body is not inspected.
                    if (response.body() != null) {
                        resultListener.onSuccessfulReturnNotes(response.body());
                    } else {
                        resultListener.onFailureGuestNoteResponse();
                    }
                }
                else{
                    resultListener.onFailureGuestNoteResponse();
                }
            }

            @Override
            public void onFailure(Call<GuestNotesResponse> call, Throwable t) {
                // Transport failures, such as no connection, go to the same failure callback as an
                // empty body, so the listener cannot tell the two apart.
                resultListener.onFailureGuestNoteResponse();
            }
        });
    }

    @Override
    public void updateGuestNotes(String guesId, final NotesList notesData, final ResultListener resultListener) {

        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().disableGuestNoteAlert(accessToken, guesId, notesData).enqueue(new Callback<UpdatedHideAlertsResponse>() {
            @Override
            public void onResponse(Call<UpdatedHideAlertsResponse> call, Response<UpdatedHideAlertsResponse> response) {

                if (response.body() != null) {
                    // A body with a null error is treated as a completed update even if
                    // isSuccess() is false. In that case false is passed along as the result.
                    if (response.body().getError() == null) {
                        resultListener.onSuccessfulUpdateGuestNotesResponse(response.body().isSuccess());
                    } else {
                        resultListener.onFailureUpdateGuestNoteResponse(response.body().getError().getMessage());
                    }
                } else {
                    // Without a body, the HTTP status message is used as the error text.
                    resultListener.onFailureUpdateGuestNoteResponse(response.message());
                }
            }
            @Override
            public void onFailure(Call<UpdatedHideAlertsResponse> call, Throwable t) {
                // Throwable.getMessage() may be null, so the listener can receive a null error
                // message.
                resultListener.onFailureUpdateGuestNoteResponse(t.getMessage());
            }
        });
    }
}
