/*
 * Implements BlockOutTimeApi by issuing Retrofit calls through ApiClient2 and turning each outcome
 * into a callback. Every method reads an access token first: five of the six read it from
 * SecurePreferences, and fetchBlockOutTimes reads it from AppSession. Plain Retrofit callbacks
 * treat a missing body as an error and report response.message(), while the edit and create paths
 * use BaseCallback with a Context and map its API-error, network-error and success hooks. Each
 * request tags onError with a fixed code so one shared callback can tell the failures apart.
 */
package app.albemex;

import android.content.Context;

import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.util.SecurePreferences;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockOutTimeRepository implements BlockOutTimeApi {

    public BlockOutTimeRepository() {
    }

    @Override
    public void fetchAvailability(String date, String duration, int blockOutTimeTypeId, BlockOutTimeCallback callback) {
        // Both the token and the center id are read at call time, so a later session change
        // affects only requests made after it.
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().checkBlockOutTimeAvailability(accessToken, date, duration, blockOutTimeTypeId, centerId).enqueue(new Callback<SaveResponse>() {
            @Override
            public void onResponse(Call<SaveResponse> call, Response<SaveResponse> response) {
                // Retrofit calls onResponse for error HTTP statuses too, and their body is null,
                // so this branch reports any non-success status as code 3 with the HTTP reason
                // text.
                if (response.body() != null) {
                    callback.onAvailabilityLoaded(response.body());
                } else {
                    callback.onError(3, response.message());
                }
            }

            @Override
            public void onFailure(Call<SaveResponse> call, Throwable t) {
                // onFailure covers transport problems such as no connection or a body that cannot
                // be converted.
                callback.onError(3, t.getMessage());
            }
        });
    }

    @Override
    public void fetchBlockOutTimes(int page, int pageSize, BlockOutTimeCallback callback) {
        // Unlike the other methods, this one takes the token from AppSession rather than
        // SecurePreferences.
        String accessToken = AppSession.getInstance().getAccessToken();
        // The request always asks for page 1 with up to 100 types, whatever page and pageSize are
        // passed, and delivers the result through onBlockOutTimeTypesLoaded.
        ApiClient2.getService().getBlockOutTimeTypes(accessToken, 1, 100).enqueue(new Callback<BlockOutTimeTypesResponse>() {
            @Override
            public void onResponse(Call<BlockOutTimeTypesResponse> call, Response<BlockOutTimeTypesResponse> response) {
                if (response.body() != null) {
                    callback.onBlockOutTimeTypesLoaded(response.body());
                } else {
                    callback.onError(0, response.message());
                }
            }

            @Override
            public void onFailure(Call<BlockOutTimeTypesResponse> call, Throwable t) {
                callback.onError(0, t.getMessage());
            }
        });
    }

    @Override
    public void fetchBlockOutTimeDetails(Context context, String centerId, String id, BlockOutTimeRequest blockOutTimeRequest, BlockOutTimeCallback callback) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        // Sends the request through editBlockOutTime for the given center and id; success goes to
        // onBlockOutTimeSaved, and both kinds of failure report code 4. The context is handed to
        // BaseCallback.
        ApiClient2.getService().editBlockOutTime(accessToken, centerId, id, blockOutTimeRequest).enqueue(new BaseCallback<BlockOutTimeResponse>(context) {
            @Override
            protected void onApiError(ApiError apiError) {
                callback.onError(4, apiError.getMessage());
            }

            @Override
            protected void onNetworkError(Throwable t) {
                callback.onError(4, t.getMessage());
            }

            @Override
            protected void onSuccess(BlockOutTimeResponse response) {
                callback.onBlockOutTimeSaved(response);
            }
        });
    }


    @Override
    public void fetchRecurringDetails(String blockOutTimeId, BlockOutTimeCallback callback) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppSession.getInstance().getCenterId();
        // The fourth argument is the literal "ReccuringDetails"; the result is a single
        // BlockOutTime delivered through onRecurringDetailsLoaded, and failures report code 5.
        ApiClient2.getService().getBlockOutTime(accessToken, blockOutTimeId, centerId, "ReccuringDetails").enqueue(new Callback<BlockOutTime>() {
            @Override
            public void onResponse(Call<BlockOutTime> call, Response<BlockOutTime> response) {
                if (response.body() != null) {
                    callback.onRecurringDetailsLoaded(response.body());
                } else {
                    callback.onError(5, response.message());
                }
            }

            @Override
            public void onFailure(Call<BlockOutTime> call, Throwable t) {
                callback.onError(5, t.getMessage());
            }
        });
    }

    @Override
    public void saveBlockOutTime(String json, BlockOutTimeCallback callback) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppSession.getInstance().getCenterId();
        // With a null or empty center id, no request is made and onError reports code 1.
        if (centerId != null && !centerId.isEmpty()) {
            // The json string is sent with the getBusinessHours request, and the parsed
            // BusinessHours come back through onProfileLoaded.
            ApiClient2.getService().getBusinessHours(accessToken, centerId, json).enqueue(new Callback<BusinessHours>() {
                @Override
                public void onResponse(Call<BusinessHours> call, Response<BusinessHours> response) {
                    if (response.body() != null) {
                        callback.onProfileLoaded(response.body());
                    } else {
                        callback.onError(1, response.message());
                    }
                }

                @Override
                public void onFailure(Call<BusinessHours> call, Throwable t) {
                    callback.onError(1, t.getMessage());
                }
            });
        } else {
            callback.onError(1, "Center id is not set");
        }
    }

    @Override
    public void updateBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest, BlockOutTimeCallback callback) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        // Posts the request through createBlockOutTime for the caller's center; success reaches
        // onBlockOutTimesLoaded, and both kinds of failure report code 2.
        ApiClient2.getService().createBlockOutTime(accessToken, centerId,  blockOutTimeRequest).enqueue(new BaseCallback<BlockOutTimeResponse>(context) {
            @Override
            protected void onApiError(ApiError apiError) {
                callback.onError(2, apiError.getMessage());

            }

            @Override
            protected void onNetworkError(Throwable t) {
                callback.onError(2, t.getMessage());

            }

            @Override
            protected void onSuccess(BlockOutTimeResponse response) {
                callback.onBlockOutTimesLoaded(response);
            }
        });

    }
}
