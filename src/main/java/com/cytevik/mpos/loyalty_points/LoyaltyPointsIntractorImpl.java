/*
 * Sends the loyalty requests for one guest through the shared REST client and reports each outcome
 * to a ResultListener. Every call reads the current access token from AppGlobals, enqueues the
 * request asynchronously and returns at once; one success or failure callback of the matching pair
 * later fires on the listener. A body-level error object, where the code checks one, counts as a
 * failure, and a missing body is turned into a message through getErrorMsg or the HTTP status
 * code.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.loyalty_points.AddGuestTierRequestBody;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsResponse;
import com.cytevik.mpos.model.loyalty_points.LoyaltyPointTierDetailsResponse;
import com.cytevik.mpos.model.loyalty_points.SpentAmount;
import app.loyalty.DataResponse;
import com.cytevik.mpos.network.RestClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyPointsIntractorImpl implements LoyaltyPointsContract.Interactor {

    @Override
    public void getLoyaltyPoints(String guestId, ResultListener listener) {
        // The token is read per call, so a token changed in AppGlobals between calls is picked up
        // by the next request.
        String access_token = AppGlobals.getInstance().getAccessToken();
        Call<GuestLoyaltyPointsResponse> call = RestClient.get().getLoyaltyPoints(access_token, guestId);
        call.enqueue(new Callback<GuestLoyaltyPointsResponse>() {
            @Override
            public void onResponse(Call<GuestLoyaltyPointsResponse> call, Response<GuestLoyaltyPointsResponse> response) {
                if (response != null) {
                    // Retrofit leaves body() null for non-2xx responses, so that case falls
                    // through to the error body; the points response is forwarded without checking
                    // any error field in it.
                    if (response.body() != null) {
                        listener.onSuccessfulReturnLoyaltyPoints(response.body());
                    } else {
                        listener.onFailureReturnLoyaltyPoints(getErrorMsg(response.errorBody()));
                    }
                } else {
                    listener.onFailureReturnLoyaltyPoints("data from api is null");
                }
            }


            @Override
            public void onFailure(Call<GuestLoyaltyPointsResponse> call, Throwable t) {
                // Transport errors such as a lost connection land here; the throwable's message,
                // which may be null, becomes the failure text.
                listener.onFailureReturnLoyaltyPoints(t.getMessage());
            }
        });
    }

    @Override
    public void getSpentAmount(String guestId, ResultListener listener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        Call<SpentAmount> call = RestClient.get().getSpentAmount(access_token, guestId);
        call.enqueue(new Callback<SpentAmount>() {
            @Override
            public void onResponse(Call<SpentAmount> call, Response<SpentAmount> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // A 2xx body can still carry an error object; its message is reported as a
                        // failure instead of passing the amount on.
                        if (response.body().getError() == null) {
                            listener.onSuccessfulReturnSpentAmount(response.body());
                        } else {
                            listener.onFailureReturnSpentAmount(response.body().getError().getMessage());
                        }
                    } else {
                        listener.onFailureReturnSpentAmount(getErrorMsg(response.errorBody()));
                    }
                } else {
                    listener.onFailureReturnSpentAmount("data from api is null");
                }
            }


            @Override
            public void onFailure(Call<SpentAmount> call, Throwable t) {
                listener.onFailureReturnSpentAmount(t.getMessage());
            }
        });
    }

    @Override
    public void enrollGuestForLoyaltyProgram(AddGuestTierRequestBody addGuestTierRequest, String guestId, ResultListener listener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        Call<LoyaltyPointTierDetailsResponse> call = RestClient.get().enrollGuestForTier(access_token, guestId, addGuestTierRequest);
        call.enqueue(new Callback<LoyaltyPointTierDetailsResponse>() {
            @Override
            public void onResponse(Call<LoyaltyPointTierDetailsResponse> call, Response<LoyaltyPointTierDetailsResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getError() == null) {
                            // Only the guest tier part of the body reaches the listener on
                            // success.
                            listener.onSuccessfulEnrollLoyaltyProgram(response.body().getGuestTier());
                        } else {
                            listener.onFailureReturnEnrollLoyaltyProgram(response.body().getError().getMessage());
                        }
                    } else {
                        listener.onFailureReturnEnrollLoyaltyProgram(getErrorMsg(response.errorBody()));
                    }
                } else {
                    listener.onFailureReturnEnrollLoyaltyProgram("data from api is null");
                }
            }


            @Override
            public void onFailure(Call<LoyaltyPointTierDetailsResponse> call, Throwable t) {
                listener.onFailureReturnEnrollLoyaltyProgram(t.getMessage());
            }
        });
    }

    @Override
    public void unEnrollGuestForLoyaltyProgram(String guestId, ResultListener listener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        Call<DataResponse> call = RestClient.get().unEnrollGuestForTier(access_token, guestId);
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        listener.onSuccessfulUnEnrollLoyaltyProgram(response.body());
                    } else {
                        // Unlike the other calls, a missing body is reported by its status code as
                        // text, for example "404", not by a parsed message.
                        listener.onFailureReturnUnEnrollLoyaltyProgram(String.valueOf(response.code()));
                    }
                } else {
                    listener.onFailureReturnUnEnrollLoyaltyProgram("data from api is null");
                }
            }


            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                listener.onFailureReturnUnEnrollLoyaltyProgram(t.getMessage());
            }
        });
    }

    /**
     * Reads the error body as JSON and returns its "message" string, so {"message":"Guest not
     * found"} gives "Guest not found". Returns null when the body is null, cannot be read, is not
     * a JSON object or lacks the key, since getString throws JSONException for a missing key; that
     * null is then passed on to the listener as the failure message.
     */
    private String getErrorMsg(ResponseBody body) {
        String errorMsg = null;
        if (body != null) {
            try {
                // body.string() consumes the OkHttp body, so it can be read only once here.
                errorMsg = new JSONObject(body.string()).getString("message");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
        return errorMsg;
    }

}
