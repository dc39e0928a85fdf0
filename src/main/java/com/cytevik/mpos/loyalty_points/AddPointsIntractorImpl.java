/*
 * Sends the reason-list and add-points requests through the shared REST client and reports each
 * outcome to the given ResultListener. Both methods read the access token from AppGlobals at call
 * time, enqueue the call and return at once, so the listener is invoked later from a Retrofit
 * callback. Each response is sorted into a success, failure text taken from the error body, or a
 * fixed message, and network failures pass on the throwable's message.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsResponse;
import com.cytevik.mpos.network.RestClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPointsIntractorImpl implements AddPointsContractor.Interactor {

    @Override
    public void getReasonsToAddLoyaltyPoints(int page, int pageSize, ResultListener resultListener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        // page and pageSize are sent unchanged, with no range check here.
        RestClient.get().getReasons(access_token,page, pageSize).enqueue(new Callback<ReasonResponse>() {
            @Override
            public void onResponse(Call<ReasonResponse> call, Response<ReasonResponse> response) {
                if (response != null) {
                    // Retrofit leaves body() null for non-2xx replies and puts their content in
                    // errorBody(), so this check separates the two.
                    if (response.body() != null) {
                        // Any parsed body counts as success here; unlike addLoyaltyPoints, no
                        // error field inside the body is checked.
                        resultListener.onSuccessGettingReasons(response.body());
                    } else {
                        // getErrorMsg returns null when the error body is missing, is not JSON or
                        // lacks a message key, so the listener can get null.
                        resultListener.onFailedGettingReasons(getErrorMsg(response.errorBody()));
                    }

                } else {
                    resultListener.onFailedGettingReasons("data from api is null");
                }

            }

            @Override
            public void onFailure(Call<ReasonResponse> call, Throwable t) {
                // Covers network and conversion failures; t.getMessage() itself can be null.
                resultListener.onFailedGettingReasons(t.getMessage());

            }
        });

    }

    @Override
    public void addLoyaltyPoints(String guestId, AddLoyaltyPointsRequestBody requestBody, ResultListener resultListener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        RestClient.get().addLoyaltyPoints(access_token, guestId,requestBody).enqueue(new Callback<AddLoyaltyPointsResponse>() {
            @Override
            public void onResponse(Call<AddLoyaltyPointsResponse> call, Response<AddLoyaltyPointsResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // A 2xx reply can still carry an error object, and its message is reported
                        // as a failure instead of a success.
                        if (response.body().getError() == null)
                            resultListener.onSuccessAddingLoyaltyPoints(response.body());
                        else
                            resultListener.onFailedAddingLoyaltyPoints(response.body().getError().getMessage());
                    } else {
                        resultListener.onFailedAddingLoyaltyPoints(getErrorMsg(response.errorBody()));
                    }

                } else {
                    resultListener.onFailedAddingLoyaltyPoints("data from api is null");
                }

            }

            @Override
            public void onFailure(Call<AddLoyaltyPointsResponse> call, Throwable t) {
                resultListener.onFailedAddingLoyaltyPoints(t.getMessage());

            }
        });
    }

    /**
     * Parses the error body as JSON and returns its message field; string() reads the body to the
     * end, so it can be read only once. Example: {"message":"Guest not found"} yields Guest not
     * found.
     */
    private String getErrorMsg(ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                JSONObject errorObj = new JSONObject(errorBody.string());
                return errorObj.getString("message");
            } catch (JSONException | IOException e) {
                // Parse and read errors are only logged, and the method then returns null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
