/*
 * Sends the edited virtual appointment contact texts for one appointment group to the server with
 * Retrofit and reports the outcome through VirtualAppointmentCallback.
 */
package com.cytevik.mpos.virtual_appointment;

import request.ContactRequest;
import request.StatusResult;

import java.io.IOException;

import app.network.ApiClient2;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.session.AppSession;
import zm.VirtualAppointmentCallback;

class VirtualAppointmentService {
    /**
     * Returns the "message" field of a JSON error body, or null when there is no body, it cannot
     * be read or parsed, or the field is absent.
     */
    private String parseErrorMessage(ResponseBody errorBody){
        String errorMsg = null;
        if ((errorBody != null)) {
            try {
                JSONObject jObjError = new JSONObject(errorBody.string());
                errorMsg = jObjError.getString("message");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
        return errorMsg;
    }

    public void requestLinks(String apptGroupId, ContactRequest contactRequest, final VirtualAppointmentCallback callback) {
        final String authString = AppSession.getInstance().getAccessToken();
        Call<StatusResult> call = ApiClient2.getService().updateVirtualAppointmentLinks(authString, apptGroupId, contactRequest);
        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread, so the presenter can update views directly.
        call.enqueue(new Callback<StatusResult>() {
            @Override
            public void onFailure(Call<StatusResult> call, Throwable t) {
                callback.onError(t.getMessage());
            }

            @Override
            public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {
                if (response == null) {
                    callback.onError("no response from API");
                    return;
                }
                // A missing body means a non-success HTTP status, so the message comes from the
                // error body and may be null; a body whose isSuccess is false supplies its own
                // error message instead.
                if (response.body() == null) {
                    String errorMsg = parseErrorMessage(response.errorBody());
                    callback.onError(errorMsg);
                } else {
                    if (response.body().isSuccess()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError(response.body().getError().getMessage());
                    }
                }
            }
        });
    }
}
