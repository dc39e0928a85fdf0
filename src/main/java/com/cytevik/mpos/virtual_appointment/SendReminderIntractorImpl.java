/*
 * Posts a reminder request for one appointment through Retrofit, authorized with the stored access
 * token, and maps each outcome onto the listener. Success is decided by the body carrying no error
 * object rather than by a success flag. Every other outcome reaches onFailedSendingReminder with a
 * message that may be null.
 */
package com.cytevik.mpos.virtual_appointment;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderRequest;
import com.cytevik.mpos.virtual_appointment.model.AppointmentReminderResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendReminderIntractorImpl implements SendReminderContractor.Interactor {

    @Override
    public void sendReminder(String appointmentId, AppointmentReminderRequest request, ResultListener listener) {
        String authorization = AppGlobals.getInstance().getAccessToken();
        Call<AppointmentReminderResponse> call = RestClient.get().sendAppointmentReminder(authorization, appointmentId, request);
        call.enqueue(new Callback<AppointmentReminderResponse>() {
            @Override
            public void onResponse(Call<AppointmentReminderResponse> call, Response<AppointmentReminderResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // A body whose error field is null counts as success, whatever its other
                        // fields hold.
                        if (response.body().getError() == null) {
                            listener.onSuccessSendingReminder(response.body());
                        } else {
                            listener.onFailedSendingReminder(response.body().getError().getMessage());
                        }
                    } else {
                        // For a non-2xx reply Retrofit provides no parsed body, so the message
                        // comes from the raw JSON error body.
                        String errorMessage = getErrorMsg(response.errorBody());
                        listener.onFailedSendingReminder(errorMessage);
                    }
                } else {
                    listener.onFailedSendingReminder("data from api is null");
                }
            }

            @Override
            public void onFailure(Call<AppointmentReminderResponse> call, Throwable t) {
                // Network or conversion failures report the throwable's own message, which can be
                // null.
                listener.onFailedSendingReminder(t.getMessage());
            }
        });
    }

    /**
     * Returns the message field of a JSON error body, or null if the body is missing, unreadable,
     * not JSON or has no such field; parse failures are printed, not thrown.
     */
    private String getErrorMsg(ResponseBody body) {
        if (body != null) {
            try {
                JSONObject jObjError = new JSONObject(body.string());
                return jObjError.getString("message");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
