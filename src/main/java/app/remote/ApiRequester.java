package app.remote;

import com.cytevik.mpos.model.ValidationResponse2;
import com.cytevik.mpos.model.loyalty_points.AddLoyaltyPointsRequestBody;
import com.cytevik.mpos.util.Utilities;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.loyalty.LoyaltyPointsRequest;
import app.loyalty.LoyaltyPointsResponse;
import app.network.ApiClient2;
import app.session.AppSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Requests of the add-points screen through the ApiClient2 service: the reasons to add points
 * (GET api/Organizations/Reasons) and the adding (POST v1/guests/{guest_id}/loyalty_points).
 */
public class ApiRequester {

    public void fetchRange(int object, int action, ApiResultListener listener) {
        String token = AppSession.getInstance().getAccessToken();
        enqueueReasons(ApiClient2.getService().getCancellationReasons(token, object, action), listener);
    }

    /**
     * The reasons come as the service declares them and are handed on as the Reasons list the
     * screen reads (the same JSON).
     */
    private <T> void enqueueReasons(Call<T> call, ApiResultListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() != null) {
                    listener.onDataReceived(Utilities.convertObj(ValidationResponse2.class, response.body()));
                } else {
                    listener.onMessage(errorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onMessage(t.getMessage());
            }
        });
    }

    public void sendRequest(String guestId, LoyaltyPointsRequest request, ApiResultListener listener) {
        String token = AppSession.getInstance().getAccessToken();
        AddLoyaltyPointsRequestBody body = Utilities.convertObj(AddLoyaltyPointsRequestBody.class, request);
        enqueueAdd(ApiClient2.getService().addLoyaltyPoints(token, guestId, body), listener);
    }

    /**
     * The added points come as the service declares them and are handed on as the
     * LoyaltyPointsResponse the screen reads (the same JSON).
     */
    private <T> void enqueueAdd(Call<T> call, ApiResultListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() == null) {
                    listener.onFailure(errorMessage(response.errorBody()));
                    return;
                }
                LoyaltyPointsResponse result = Utilities.convertObj(LoyaltyPointsResponse.class, response.body());
                if (result.getError() != null) {
                    listener.onFailure(result.getError().getMessage());
                } else {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onFailure(t.getMessage());
            }
        });
    }

    /**
     * The "message" of a JSON error body; null when there is none.
     */
    static String errorMessage(ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                return new JSONObject(errorBody.string()).getString("message");
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
