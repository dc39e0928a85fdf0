/*
 * Sends both loyalty points details requests asynchronously through the ApiClient2 service and
 * reports each outcome to the given ResponseListener. Each call reads the session's access token
 * when it is made. Neither method returns anything, so results only come through the listener.
 * Both methods pass an error body to ApiRequester.errorMessage, which can give null, so the
 * listener may receive a null message.
 */
package app.remote;

import app.loyalty.DataResponse;
import app.loyalty.EditExpiryRequest;
import app.loyalty.ExtendExpiryRequest;
import app.loyalty.PointsByType;
import app.network.ApiClient2;
import app.session.AppSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests of the loyalty points details screens through the ApiClient2 service: the points of
 * one entry by type (GET v1/guests/{guest_id}/points/{type}) and the expiry extension
 * (POST v1/guests/{guest_id}/points/extend_expiry).
 */
public class AltApiRequester {

    public void sendUpdate(EditExpiryRequest request, ResponseListener listener) {
        String token = AppSession.getInstance().getAccessToken();
        // The guest, type, invoice, program and points ids of the request go in as the call's six
        // arguments after the token.
        ApiClient2.getService().getGuestPointsByType(token, request.getGuestId(), request.getType(), request.getInvoiceId(),
                request.getProgramId(), request.getManualGuestPointsId(), request.getAssociatedGuestPointsIdsClubbed())
                .enqueue(new Callback<PointsByType>() {
                    @Override
                    public void onResponse(Call<PointsByType> call, Response<PointsByType> response) {
                        // A null body means the HTTP call did not succeed or returned nothing, so
                        // the message comes from the error body.
                        if (response.body() == null) {
                            listener.onFailure(ApiRequester.errorMessage(response.errorBody()));
                        } else if (response.body().getError() != null) {
                            // A parsed body can still carry an error object. This branch sends it
                            // to onFailure, so onListLoaded only receives points without one.
                            listener.onFailure(response.body().getError().getErrorMessage());
                        } else {
                            listener.onListLoaded(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<PointsByType> call, Throwable t) {
                        // Transport failures, such as no connection or an unparsable body, land
                        // here. The throwable's message may be null.
                        listener.onFailure(t.getMessage());
                    }
                });
    }

    /**
     * A parsed body goes to onDataLoaded as it is; the screen reads its status and error.
     */
    public void sendRequest(String guestId, ExtendExpiryRequest request, ResponseListener listener) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().extendGuestPointsExpiry(token, guestId, request).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // Any parsed body counts as loaded here, even one that carries an error.
                if (response.body() != null) {
                    listener.onDataLoaded(response.body());
                } else {
                    listener.onError(ApiRequester.errorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                listener.onError(t.getMessage());
            }
        });
    }
}
