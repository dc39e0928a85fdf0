/*
 * Sends the add-links request for one appointment through Retrofit, using the stored access token,
 * and turns each outcome into a callback on the given listener. The body's success flag selects
 * onSuccessAddingLinks. A body without that flag, an HTTP error body or a transport failure each
 * end in onFailedAddingLinks, whose message string may be null.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksRequest;
import com.cytevik.mpos.virtual_appointment.model.VirtualAppointmentLinksResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddVirtualApptLinksIntractorImpl implements AddVirtualApptLinksContractor.Interactor {

    @Override
    public void addLinks(String appointmentId, VirtualAppointmentLinksRequest request, ResultListener listener) {

        String authorization = AppGlobals.getInstance().getAccessToken();
        Call<VirtualAppointmentLinksResponse> call = RestClient.get().addVirtualAppointmentLinks(authorization, appointmentId, request);
        // enqueue runs the request asynchronously, so the listener is called later from Retrofit's
        // callback and never before addLinks returns.
        call.enqueue(new Callback<VirtualAppointmentLinksResponse>() {
            @Override
            public void onResponse(Call<VirtualAppointmentLinksResponse> call, Response<VirtualAppointmentLinksResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            listener.onSuccessAddingLinks(response.body());
                        } else {
                            listener.onFailedAddingLinks(response.body().getError().getMessage());
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx responses, so the server's
                        // message is read from the error body instead.
                        String errorMessage = getErrorMsg(response.errorBody());
                        listener.onFailedAddingLinks(errorMessage);
                    }
                } else {
                    listener.onFailedAddingLinks("no response from API");
                }
            }

            @Override
            public void onFailure(Call<VirtualAppointmentLinksResponse> call, Throwable t) {
                // Network or conversion failures pass on the throwable's own message, which can be
                // null.
                listener.onFailedAddingLinks(t.getMessage());
            }
        });
    }

    /**
     * Parses the error body as JSON and returns its message field. It returns null when the body
     * is absent, cannot be read, is not JSON or has no message, so {"message":"Invalid id"} yields
     * Invalid id while plain text yields null.
     */
    private String getErrorMsg(ResponseBody body) {
        if (body != null) {
            try {
                JSONObject jObjError = new JSONObject(body.string());
                return jObjError.getString("message");
            } catch (JSONException | IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
