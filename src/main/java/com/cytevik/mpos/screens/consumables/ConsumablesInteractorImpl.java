/*
 * Runs the three consumables requests through RestClient's Retrofit service asynchronously and
 * turns each outcome into an OnFinishedListener call. A reply with no body, as for an HTTP error,
 * is reported with a message that getErrorMessage pulls from the error body. For the two fetches,
 * a body carrying an Error object is a failure with that object's message, and anything else is
 * success. A transport failure reports the Throwable's message, which may be null.
 */
package com.cytevik.mpos.screens.consumables;

import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.StringUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumablesInteractorImpl implements ConsumablesContract.ConsumablesInteractor {
    @Override
    public void getServiceProductsList(String invocationId,
                                       String serviceId,
                                       String isoDate,
                                       final OnFinishedListener onFinishedListener) {
        RestClient.get().getServiceProducts(invocationId, serviceId, isoDate)
                .enqueue(new Callback<ServiceProductsResponse>() {
                    @Override
                    public void onResponse(Call<ServiceProductsResponse> call,
                                           Response<ServiceProductsResponse> response) {
                       if(response != null){

                           // Retrofit leaves body null for non-2xx replies, so the message has to
                           // come from errorBody instead.
                           if(response.body() == null){
                               onFinishedListener.onFailureReturningServiceProducts(getErrorMessage(response.errorBody()));
                               return;
                           }

                           // A 2xx reply can still hold an "Error" object; only its absence counts
                           // as success.
                           if(response.body().getError() == null){
                               onFinishedListener.onSuccessfulReturnServiceProducts(response.body());
                           }else{
                               onFinishedListener.onFailureReturningServiceProducts(response.body().getError().getMessage());
                           }
                       }
                    }

                    @Override
                    public void onFailure(Call<ServiceProductsResponse> call, Throwable t) {
                           // Covers calls that got no usable reply at all, such as a lost
                           // connection.
                           onFinishedListener.onFailureReturningServiceProducts(t.getMessage());
                    }
                });
    }

    @Override
    public void getAppointmentProductsList(String invoiceId,
                                           String guestId,
                                           final OnFinishedListener onFinishedListener) {

        RestClient.get().getAppointmentProducts(invoiceId, guestId)
                .enqueue(new Callback<AppointmentProductsResponse>() {
                    @Override
                    public void onResponse(Call<AppointmentProductsResponse> call,
                                           Response<AppointmentProductsResponse> response) {
                        if(response != null){
                            if(response.body() == null){
                                onFinishedListener.onFailureReturningAppointmentProducts(getErrorMessage(response.errorBody()));
                                return;
                            }

                            if(response.body().getError() == null){
                                // The list passed on may be null if the reply had no
                                // "appointment_products" key.
                                onFinishedListener.onSuccessfulReturnAppointmentProducts(response.body().getAppointmentProductsList());
                            }else{
                                onFinishedListener.onFailureReturningAppointmentProducts(response.body().getError().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AppointmentProductsResponse> call, Throwable t) {
                          onFinishedListener.onFailureReturningAppointmentProducts(t.getMessage());
                    }
                });
    }

    @Override
    public void saveAppointmentProducts(String appointmentId,
                                        SaveAppointmentProductsRequest saveAppointmentProductsRequest,
                                        final OnFinishedListener onFinishedListener) {
        RestClient.get().saveAppointmentProducts(appointmentId, saveAppointmentProductsRequest)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call,
                                           Response<ApiResponse> response) {
                        // Unlike the fetches, any parsed body goes to the success callback with
                        // its message; its success and Error fields are not read.
                        if(response.body() == null){
                            onFinishedListener.onSavingServiceProductsFailed(getErrorMessage(response.errorBody()));
                            return;
                        }
                        onFinishedListener.onSuccessfulSavingAppointmentProducts(response.body()
                                .getMessage());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // Network or conversion failure; getMessage() may be null.
                        onFinishedListener.onSavingServiceProductsFailed(t.getMessage());
                    }
                });
    }


    /**
     * Falls back to "Error" when the body is null, is not JSON, can't be read or lacks the key. It
     * reads the "message" key, or else the key that StringUtils.toTitleCase gives for "message".
     * For example, {"message":"Not found"} yields "Not found", and an HTML error page yields
     * "Error".
     */
    private String getErrorMessage(ResponseBody errorBody){
        String errorMessage = "Error";

        try {
            if(errorBody != null){
                // string() reads the whole body stream, which can be consumed only once.
                JSONObject errorObject = new JSONObject(errorBody.string());
                if (errorObject.has("message")) {
                    errorMessage = errorObject.getString("message");
                } else {
                    errorMessage = errorObject.getString(StringUtils
                            .toTitleCase("message"));
                }
            }
        } catch (JSONException | IOException e) {
            // Parse and read errors are only logged, leaving the default message.
            e.printStackTrace();
        }

        return errorMessage;
    }
}
