/*
 * Calls the consumables endpoints through ApiClient2 with Retrofit and turns each reply into at
 * most one listener callback. A reply with a body is checked for an "Error" object first. A reply
 * without a body has its error body parsed for a message, and a network failure passes on the
 * Throwable's message. Calls are enqueued, so the listener runs after the calling method has
 * returned.
 */
package consumables;

import app.network.ApiClient2;

import com.cytevik.mpos.util.StringUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumablesRemoteDataSource implements ConsumablesRepository {

    /**
     * Returns the "message" string, or else the value under the key that StringUtils.toTitleCase
     * makes from "message". A null body, an unreadable body, non-JSON text, or a body with neither
     * key all yield "Error".
     */
    private String parseErrorMessage(ResponseBody errorBody) {

        if(errorBody != null) {
            try {
                // errorBody.string() consumes the body, so it can be read only once per response.
                JSONObject errorObject = new JSONObject(errorBody.string());
                if(errorObject.has("message")) {
                    return errorObject.getString("message");
                }else {
                    return errorObject.getString(StringUtils.toTitleCase("message"));
                }
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                return "Error";
            }
        } else {
            return "Error";
        }
    }

    @Override
    public void loadAppointmentProducts(String appointmentId, String itemId, final ConsumablesResultListener listener) {
        ApiClient2.getService().getAppointmentProducts(appointmentId, itemId).enqueue(new Callback<AppointmentProductsResponse>() {
            @Override
            public void onResponse(Call<AppointmentProductsResponse> call, Response<AppointmentProductsResponse> response) {
                // A null response ends the call without calling any listener method.
                if (response != null) {
                    if (response.body() == null) {
                        listener.onAppointmentProductsError(parseErrorMessage(response.errorBody()));
                    } else {
                        // The list is passed on only when there is no Error object; otherwise the
                        // Error's message is reported and the list is ignored.
                        if(response.body().getError() == null) {
                            listener.onAppointmentProductsLoaded(response.body().getAppointmentProducts());
                        } else {
                            listener.onAppointmentProductsError(response.body().getError().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppointmentProductsResponse> call, Throwable t) {
                // t.getMessage() can be null, so listeners can receive a null message.
                listener.onAppointmentProductsError(t.getMessage());
            }
        });
    }

    @Override
    public void saveAppointmentProducts(String appointmentId, SaveAppointmentProductsRequest query, final ConsumablesResultListener listener) {
        ApiClient2.getService().saveAppointmentProducts(appointmentId, query).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A non-null body counts as success only when its Error field is empty.
                if (response.body() == null) {
                    listener.onSaveError(parseErrorMessage(response.errorBody()));
                } else if (response.body().getError() != null) {
                    listener.onSaveError(response.body().getError().getMessage());
                } else {
                    listener.onSaveSuccess(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onSaveError(t.getMessage());
            }
        });
    }

    @Override
    public void loadServiceProducts(String serviceId, String centerId, String employeeId, final ConsumablesResultListener listener) {
        ApiClient2.getService().getServiceProducts(serviceId, centerId, employeeId).enqueue(new Callback<ServiceProducts>() {
            @Override
            public void onResponse(Call<ServiceProducts> call, Response<ServiceProducts> response) {
                if (response != null) {
                    if (response.body() == null) {
                        listener.onServiceProductsError(parseErrorMessage(response.errorBody()));
                    } else {
                        if(response.body().getError() == null) {
                            // The whole body goes to the listener, since the presenter needs the
                            // BOM version as well as the list.
                            listener.onServiceProductsLoaded(response.body());
                        } else {
                            listener.onServiceProductsError(response.body().getError().getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceProducts> call, Throwable t) {
                listener.onServiceProductsError(t.getMessage());
            }
        });
    }
}
