/*
 * Performs the points-info lookup and the tier-expiry extension through the shared REST client and
 * reports to a ResultListener. Each method reads the access token from AppGlobals, enqueues the
 * call and returns at once, and the outcome arrives later in a Retrofit callback. A 2xx body with
 * no error object is a success. An error object or an error body gives failure text, and transport
 * failures pass on the throwable's message.
 */
package com.cytevik.mpos.loyalty_points;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.loyalty_points.ExtendExpiryRequestBody;
import app.loyalty.EditExpiryRequest;
import com.cytevik.mpos.model.loyalty_points.PointsInfoResponse;
import app.loyalty.DataResponse;
import com.cytevik.mpos.network.RestClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPointsInfoInreactorImpl implements GetPointsInfoContractor.Interactor {
    @Override
    public void getPointsInfo(EditExpiryRequest parameters, ResultListener resultListener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        // Each EditExpiryRequest getter becomes a separate argument in this order; parameters must
        // be non-null or this line throws NullPointerException.
        RestClient.get()
                .getPintsInfo(
                        access_token,
                        parameters.getGuestId(),
                        parameters.getType(),
                        parameters.getInvoiceId(),
                        parameters.getProgramId(),
                        parameters.getManualGuestPointsId(),
                        parameters.getAssociatedGuestPointsIdsClubbed())
                .enqueue(new Callback<PointsInfoResponse>() {
                    @Override
                    public void onResponse(Call<PointsInfoResponse> call, Response<PointsInfoResponse> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                // The body's own error object takes precedence over the HTTP
                                // success status.
                                if (response.body().getError() == null)
                                    resultListener.onSuccessGettingPoints(response.body());
                                else
                                    resultListener.onFailedGettingPoints(response.body().getError().getMessage());
                            } else {
                                // On a non-2xx reply Retrofit puts the content in errorBody(); the
                                // extracted text may be null.
                                resultListener.onFailedGettingPoints(getErrorMsg(response.errorBody()));
                            }

                        } else {
                            // The fixed text here differs from the one used in extentExpiry.
                            resultListener.onFailedGettingPoints("API no response");
                        }

                    }

                    @Override
                    public void onFailure(Call<PointsInfoResponse> call, Throwable t) {
                        resultListener.onFailedGettingPoints(t.getMessage());
                    }
                });
    }

    @Override
    public void extentExpiry(String guestId, ExtendExpiryRequestBody requestBody, ResultListener resultListener) {
        String access_token = AppGlobals.getInstance().getAccessToken();
        // guestId and requestBody are passed unchanged, with no check before sending.
        RestClient.get()
                .extendTierExpiry(
                        access_token,
                        guestId,
                        requestBody)
                .enqueue(new Callback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().getError() == null)
                                    resultListener.onSuccessExtendingExpiry(response.body());
                                else
                                    resultListener.onFailedExtendingExpiry(response.body().getError().getMessage());
                            } else {
                                resultListener.onFailedExtendingExpiry(getErrorMsg(response.errorBody()));
                            }

                        } else {
                            resultListener.onFailedExtendingExpiry("data from api is null");
                        }

                    }

                    @Override
                    public void onFailure(Call<DataResponse> call, Throwable t) {
                        // t.getMessage() may be null, so the listener can receive a null error.
                        resultListener.onFailedExtendingExpiry(t.getMessage());
                    }
                });
    }

    /**
     * Parses the error body as JSON and returns its message text; string() reads the body to the
     * end, so it can be read only once.
     */
    private String getErrorMsg(ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                JSONObject errorObj = new JSONObject(errorBody.string());
                // The lowercase key is checked first, then Message. Example: {"Message":"Invalid
                // guest"} returns Invalid guest. With neither key, getString throws JSONException,
                // which is caught, so null is returned.
                return errorObj.has("message") ? errorObj.getString("message"):errorObj.getString("Message");
            } catch (JSONException | IOException e) {
                // Only logged; the failure callback then receives null.
                e.printStackTrace();
            }
        }
        return null;
    }
}
