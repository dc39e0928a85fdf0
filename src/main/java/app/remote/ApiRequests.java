/*
 * Sends four asynchronous Retrofit requests, each carrying the session access token, and routes
 * every outcome to a PresenterCallbacks method. Each method returns at once, and its callback runs
 * when the reply or failure arrives. A successful body usually goes to a result method, while an
 * error object inside the body, a non-2xx reply or a transport failure goes to a message method.
 * The message for a non-2xx reply is taken from the "message" field of the JSON error body.
 */
package app.remote;

import app.loyalty.AddonRequest;
import app.loyalty.AddonResponse;
import app.loyalty.AmountSpent;
import app.loyalty.BookingResponse;
import app.loyalty.DataResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient2;
import app.session.AppSession;

public class ApiRequests {
    /**
     * Example: an error body of {"message":"Invalid invoice"} returns "Invalid invoice". The
     * result is null when the body is null, is not JSON, lacks the key (getString throws), or
     * cannot be read. string() consumes the body, so it can be read only once.
     */
    private String parseErrorMessage(ResponseBody responseBody) {
        if (responseBody != null) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody.string());
                return jsonObject.getString("message");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The spending data goes to showSessionData; every failure path goes to showFailure.
     */
    public void fetchItems(String invoiceId, PresenterCallbacks presenterCallbacks) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getAmountSpent(token, invoiceId).enqueue(new Callback<AmountSpent>() {
            @Override
            public void onResponse(Call<AmountSpent> call, Response<AmountSpent> response) {
                if (response != null) {
                    if (response.body() != null) {
                        // A 2xx body can still carry an error object, and its message is used as
                        // the failure text.
                        if (response.body().getError() == null) {
                            presenterCallbacks.showSessionData(response.body());
                        } else {
                            presenterCallbacks.showFailure(response.body().getError().getMessage());
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx replies, so the text comes from
                        // the error body and may be null.
                        String errorMsg = parseErrorMessage(response.errorBody());
                        presenterCallbacks.showFailure(errorMsg);
                    }
                } else {
                    presenterCallbacks.showFailure("data from api is null");
                }

            }

            @Override
            public void onFailure(Call<AmountSpent> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, report the Throwable's
                // message.
                presenterCallbacks.showFailure(t.getMessage());
            }
        });
    }

    /**
     * The add-on request is posted under the given id. The result list goes to showListResult, and
     * an error object inside the body goes to showMessage.
     */
    public void saveAddon(AddonRequest addonRequest, String id, PresenterCallbacks presenterCallbacks) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().addAddon(token, id, addonRequest).enqueue(new Callback<AddonResponse>() {
            @Override
            public void onResponse(Call<AddonResponse> call, Response<AddonResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getError() == null) {
                            presenterCallbacks.showListResult(response.body().getResult());
                        } else {
                            presenterCallbacks.showMessage(response.body().getError().getMessage());
                        }
                    }
                } else {
                    presenterCallbacks.showMessage("data from api is null");
                }
            }

            @Override
            public void onFailure(Call<AddonResponse> call, Throwable t) {
                // Transport failures report the Throwable's message through showMessage, the same
                // callback used for body errors.
                presenterCallbacks.showMessage(t.getMessage());
            }
        });
    }
    /**
     * The whole booking body is passed to showItemDetails without looking for an error field
     * inside it.
     */
    public void fetchAppointment(String appointmentId, PresenterCallbacks resultCallbacks) {
        String accessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getBooking(accessToken, appointmentId).enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Call<BookingResponse> call, Response<BookingResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        resultCallbacks.showItemDetails(response.body());
                    } else {
                        // For a non-2xx reply the parsed "message" text, possibly null, goes to
                        // showAlert.
                        String errorMsg = parseErrorMessage(response.errorBody());
                        resultCallbacks.showAlert(errorMsg);
                    }
                } else {
                    resultCallbacks.showAlert("data from api is null");
                }
            }

            @Override
            public void onFailure(Call<BookingResponse> call, Throwable t) {
                resultCallbacks.showAlert(t.getMessage());
            }

        });
    }
    /**
     * Status data goes to showDataResponse, and every other outcome is shown through showToast.
     */
    public void fetchStatus(String invoiceId, PresenterCallbacks presenterCallbacks) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getData(token, invoiceId).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        presenterCallbacks.showDataResponse(response.body());
                    } else {
                        // With no body, the HTTP status code itself becomes the toast text; for
                        // example, a 404 reply shows "404".
                        presenterCallbacks.showToast(String.valueOf(response.code()));
                    }
                } else {
                    presenterCallbacks.showToast("data from api is null");
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Transport failures show the Throwable's message as the toast text.
                presenterCallbacks.showToast(t.getMessage());
            }
        });
    }
}
