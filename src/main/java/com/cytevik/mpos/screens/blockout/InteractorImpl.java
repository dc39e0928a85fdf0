/*
 * Sends the block-out screen's six REST requests through RestClient and reports each outcome to a
 * StatusUpdateListener, asynchronously through Retrofit's enqueue. Each method reads an access
 * token and builds one call. It then hands the result back through a success method made for that
 * request, or through onFailedGettingResponse with a fixed code: 0 for types, 1 for working hours,
 * 2 for add, 3 for delete, 4 for update and 5 for details. The working-hours, delete and details
 * calls take the center id from AppGlobals, while add and update take it from the caller.
 */
package com.cytevik.mpos.screens.blockout;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so one instance can serve overlapping requests, and each callback closes over
 * its own listener.
 */
public class InteractorImpl implements BlockOutTimeContract.Interactor {

    /**
     * PageNumber and pageSize are accepted to match the contract but are not passed on to the
     * request.
     */
    @Override
    public void getBlockOutTimeTypes(int PageNumber, int pageSize, final StatusUpdateListener statusUpdateListener) {
        // This call takes the token from AppGlobals, while the other calls read "access_token"
        // from SecurePreferences.
        String accessToken = AppGlobals.getInstance().getAccessToken();
        // Always requests the first page with up to 100 types
        Call<BlockOutTimeTypesResponse> call = RestClient.get().getBlockOutTimeTypes(accessToken, 1, 100);
        call.enqueue(new Callback<BlockOutTimeTypesResponse>() {
            @Override
            public void onResponse(Call<BlockOutTimeTypesResponse> call, Response<BlockOutTimeTypesResponse> response) {
                // Retrofit leaves the body null for non-2xx replies and for replies with no
                // content, so those become a code 0 failure carrying the HTTP status message
                // rather than a success.
                if (response.body() != null) {
                    statusUpdateListener.onSuccessfulReturnBlockOutTimeTypes(response.body());
                } else {
                    statusUpdateListener.onFailedGettingResponse(0, response.message());
                }
            }

            @Override
            public void onFailure(Call<BlockOutTimeTypesResponse> call, Throwable t) {
                // Network errors and bodies that cannot be converted land here; the message may be
                // null, depending on the Throwable.
                statusUpdateListener.onFailedGettingResponse(0, t.getMessage());
            }
        });
    }

    @Override
    public void getWorkingHoursTime(String date, final StatusUpdateListener statusUpdateListener) {
        // The token stored under "access_token" is sent as read, with no check here that one
        // exists.
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppGlobals.getInstance().getCenterId();
        // If the center id is null or empty, no request is sent and the listener gets a failure
        // with code 1 and no message, so the presenter hides its progress bar and no toast shows.
        if (centerId == null || centerId.isEmpty()) {
            statusUpdateListener.onFailedGettingResponse(1, null);
            return;
        }
        if (centerId != null) {
            if (!centerId.isEmpty()) {
                // Sends the token, the global center id and the caller's date; a body becomes a
                // BusinessHours success, anything else a code 1 failure.
                Call<BusinessHours> call = RestClient.get().getWorkingHoursTime(accessToken, centerId, date);
                call.enqueue(new Callback<BusinessHours>() {
                    @Override
                    public void onResponse(Call<BusinessHours> call, Response<BusinessHours> response) {
                        if (response.body() != null) {
                            statusUpdateListener.onSuccessfulReturnWorkingHoursTime(response.body());
                        } else {
                            statusUpdateListener.onFailedGettingResponse(1, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BusinessHours> call, Throwable t) {
                        statusUpdateListener.onFailedGettingResponse(1, t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Unlike the other requests, add and update take the center id from the caller and need a
     * Context, which is handed to ApiCallback; results come through its onSuccess and its two
     * onApiError overloads rather than raw Retrofit callbacks.
     */
    @Override
    public void addBlockOutTime(Context context, String centerId, BlockOutTimeRequest blockOutTimeRequest, final StatusUpdateListener statusUpdateListener) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        Call<BlockOutTimeResponse> call = RestClient.get().addBlockOutTime(accessToken, centerId, blockOutTimeRequest);

        call.enqueue(new ApiCallback<BlockOutTimeResponse>(context) {
            @Override
            protected void onSuccess(BlockOutTimeResponse response) {
                statusUpdateListener.onSuccessfulBlockOutTimeAddition(response);
            }

            @Override
            protected void onApiError(APIError error) {
                // Both error overloads report code 2, one with an APIError's message and one with
                // a Throwable's, so the listener cannot tell them apart.
                statusUpdateListener.onFailedGettingResponse(2, error.getMessage());
            }

            @Override
            protected void onApiError(Throwable e) {
                statusUpdateListener.onFailedGettingResponse(2, e.getMessage());
            }
        });
    }

    @Override
    public void deleteBlockOutTime(String blockOutTimeId, String date, int type, final StatusUpdateListener statusUpdateListener) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppGlobals.getInstance().getCenterId();
        // The type argument is sent unchanged next to the date; the center id comes from
        // AppGlobals and is not checked for null or empty here, unlike in getWorkingHoursTime.
        Call<BlockOutTimeDeleteResponse> call = RestClient.get().deleteBlockOutTime(accessToken, blockOutTimeId, date, type, centerId);
        call.enqueue(new Callback<BlockOutTimeDeleteResponse>() {
            @Override
            public void onResponse(Call<BlockOutTimeDeleteResponse> call, Response<BlockOutTimeDeleteResponse> response) {
                if (response.body() != null) {
                    // Success is decided only by a non-null body; the contents of
                    // BlockOutTimeDeleteResponse are not examined here.
                    statusUpdateListener.onSuccessfulBlockOutDeletion(response.body());
                } else {
                    statusUpdateListener.onFailedGettingResponse(3, response.message());
                }
            }

            @Override
            public void onFailure(Call<BlockOutTimeDeleteResponse> call, Throwable t) {
                statusUpdateListener.onFailedGettingResponse(3, t.getMessage());
            }
        });
    }

    @Override
    public void updateBlockOutTime(Context context, String centerId, String blockOutTimeId, BlockOutTimeRequest blockOutTimeRequest, final StatusUpdateListener statusUpdateListener) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        // Same flow as addBlockOutTime, but the call also names the block-out to change, and
        // failures carry code 4.
        Call<BlockOutTimeResponse> call = RestClient.get().updateBlockOutTime(accessToken, centerId, blockOutTimeId, blockOutTimeRequest);

        call.enqueue(new ApiCallback<BlockOutTimeResponse>(context) {
            @Override
            protected void onSuccess(BlockOutTimeResponse response) {
                statusUpdateListener.onSuccessfulBlockOutUpdation(response);
            }

            @Override
            protected void onApiError(APIError error) {
                statusUpdateListener.onFailedGettingResponse(4, error.getMessage());
            }

            @Override
            protected void onApiError(Throwable e) {
                statusUpdateListener.onFailedGettingResponse(4, e.getMessage());
            }
        });
    }

    @Override
    public void getBlockOutTimeDetails(String blockOutTimeId, final StatusUpdateListener statusUpdateListener) {
        String accessToken = SecurePreferences.getInstance().getString("access_token");
        String centerId = AppGlobals.getInstance().getCenterId();
        // The fourth argument is the fixed string "ReccuringDetails", sent with every details
        // request next to the given block-out id and the global center id.
        Call<BlockOutTime> call = RestClient.get().getBlockOutTimeDetails(accessToken, blockOutTimeId, centerId, "ReccuringDetails");
        call.enqueue(new Callback<BlockOutTime>() {
            @Override
            public void onResponse(Call<BlockOutTime> call, Response<BlockOutTime> response) {
                if (response.body() != null) {
                    statusUpdateListener.onSuccessfulReturnBlockOutTimeDetails(response.body());
                } else {
                    // Code 5 marks a details failure, whether from an empty body here or a thrown
                    // error in onFailure.
                    statusUpdateListener.onFailedGettingResponse(5, response.message());
                }
            }

            @Override
            public void onFailure(Call<BlockOutTime> call, Throwable t) {
                statusUpdateListener.onFailedGettingResponse(5, t.getMessage());
            }
        });
    }
}
