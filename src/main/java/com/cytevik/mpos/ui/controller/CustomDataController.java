/*
 * Connects a custom-data screen to REST endpoints for service (appointment) custom data, guest
 * custom data, uploaded images and files, and image annotations. Each public method asks the
 * interactor to show progress, enqueues an asynchronous call from RestClient, and in its
 * ApiCallback sends the result to the matching interactor success or failure method before hiding
 * progress. Unsuccessful responses, APIError failures and Throwable failures all end in the same
 * failure callback, except in getCustomDataImage, which may re-issue itself with the default
 * value. The only state shared between calls is the weak reference to the interactor.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.CustomDataResponse;
import com.cytevik.mpos.model.GetGuestCustomDataResponseModel;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;
import com.cytevik.mpos.model.GetServiceCustomDataResponseModel;
import com.cytevik.mpos.model.SaveGuestCustomDataRequestModel;
import com.cytevik.mpos.model.SaveServiceCustomDataRequestModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.CustomDataInteractor;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

import okhttp3.MultipartBody;
import retrofit2.Call;

/**
 * Every request method calls weakReference.get() before enqueuing without a null check, so the
 * interactor must still be reachable when a method is called. Inside callbacks a null referent
 * means the result is dropped with no callback and no progress change.
 */
public class CustomDataController extends BaseController {

    /**
     * Holds the interactor weakly so a pending network call does not by itself keep the screen
     * alive until the response arrives.
     */
    private WeakReference<CustomDataInteractor> weakReference;

    /**
     * The same interactor goes to BaseController and into the weak reference used by every
     * callback here.
     */
    public CustomDataController(CustomDataInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Loads custom data for one appointment. Only a response whose isSuccess() is true delivers
     * getServicecustomdata() to the interactor; everything else reports a plain failure with no
     * detail.
     */
    public void getServiceCustomData(final Context context, final String accessToken, String appointmentId) {
        weakReference.get().showProgress(true);
        RestClient.get().getAppointmentCustomData(accessToken, appointmentId).enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetServiceCustomDataResponseModel response) {
                // The response arrives asynchronously, so the interactor may have been collected
                // by now. Checking first avoids calling into it, and progress is left alone in
                // that case.
                if (weakReference.get() != null) {
                    if (response.isSuccess()) {
                        weakReference.get().onGetServiceCustomDataSuccess(response.getServicecustomdata());
                    } else {
                        weakReference.get().onGetServiceCustomDataFailure();
                    }
                    // Progress is hidden after the result callback in both branches, so the
                    // interactor sees the result while progress is still showing.
                    weakReference.get().showProgress(false);
                }
            }

            // Both onApiError overloads are handled identically, whether the failure is an
            // APIError or a Throwable.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Saves appointment custom data. The reply is parsed as GetServiceCustomDataResponseModel but
     * only its isSuccess() flag is read.
     */
    public void saveServiceCustomData(final Context context, final String accessToken, final SaveServiceCustomDataRequestModel servicecustomdata) {
        weakReference.get().showProgress(true);
        RestClient.get().saveAppointmentCustomData(accessToken, servicecustomdata).enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetServiceCustomDataResponseModel response) {
                if (weakReference.get() != null) {
                    if (response.isSuccess()) {
                        weakReference.get().onSaveServiceCustomDataSuccess();
                        // The analytics event is posted only after a successful save, never on
                        // failure or error.
                        AnalyticsTracker.getInstance().post("appt-enter-scd");
                    } else {
                        weakReference.get().onSaveServiceCustomDataFailure();
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Uploads one image for a field. Success is judged by a non-empty asset id in the response
     * rather than an isSuccess flag. Every failure path passes back appointment_field_id and the
     * same part, so the interactor can tell which field and payload failed.
     */
    public void uploadCustomDataImage(Context context, String accessToken, final String appointment_field_id, final MultipartBody.Part part) {
        weakReference.get().showProgress(true);
        RestClient.get().uploadCustomDataImage(accessToken, appointment_field_id, part).enqueue(new ApiCallback<CustomDataResponse>(context) {
            @Override
            protected void onSuccess(CustomDataResponse response) {
                if (weakReference.get() != null) {
                    if (!Utilities.isEmptyOrNull(response.getAssetId())) {
                        weakReference.get().onUploadImageSuccess(response.getAssetId(), appointment_field_id);
                    } else {
                        weakReference.get().onUploadImageFailure(appointment_field_id, part);
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onUploadImageFailure(appointment_field_id, part);
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onUploadImageFailure(appointment_field_id, part);
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Fetches an image by field_value, falling back to field_default_value. If both are empty or
     * null, nothing happens: no progress and no callback. A failed lookup on a value different
     * from the default retries once with the default as both values. The equalsIgnoreCase check
     * then ends the chain.
     */
    public void getCustomDataImage(final Context context, final String accessToken, final String appointment_field_id, final String field_value, final String field_default_value, final String guest_custom_data_field_value_id) {
        if (!Utilities.isEmptyOrNull(field_value) || !Utilities.isEmptyOrNull(field_default_value)) {
            // Prefers field_value. For example, field_value "" with default "d" requests "d",
            // while field_value "v" with default "d" requests "v".
            String field_value_name = Utilities.isEmptyOrNull(field_value) ? field_default_value : field_value;
            weakReference.get().showProgress(true);
            RestClient.get().getCustomDataImage(accessToken, field_value_name).enqueue(new ApiCallback<CustomDataResponse>(context) {
                @Override
                protected void onSuccess(CustomDataResponse response) {
                    if (weakReference.get() != null) {
                        if (!Utilities.isEmptyOrNull(response.getAssetId())) {
                            // The success callback also carries the asset URL and
                            // guest_custom_data_field_value_id, which are passed through
                            // untouched.
                            weakReference.get().onGetCustomDataImageSuccess(response.getAssetId(), response.getAssetUrl(), appointment_field_id, guest_custom_data_field_value_id);
                        } else {
                            // Equal values mean the default was already the value just requested,
                            // so retrying would repeat the same lookup. Trace: ("v","d") requests
                            // "v" and gets no asset, retries ("d","d"), requests "d" and gets no
                            // asset, and now "d" equals "d", so failure is reported.
                            if (!Utilities.isEmptyOrNull(field_value) && field_value.equalsIgnoreCase(field_default_value)) {
                                weakReference.get().onGetCustomDataImageFailure();
                            } else if (!Utilities.isEmptyOrNull(field_default_value)) {
                                // Retry with the default value
                                weakReference.get().showProgress(false);
                                // Progress is hidden first because the recursive call shows it
                                // again synchronously before enqueuing.
                                getCustomDataImage(context, accessToken, appointment_field_id, field_default_value, field_default_value, guest_custom_data_field_value_id);
                                // Returning here skips the showProgress(false) below, which would
                                // otherwise hide the progress the retry has just shown.
                                return;
                            }
                        }
                        // Also reached when field_value is non-empty, differs from the default,
                        // and the default is empty. In that case no success or failure callback is
                        // sent and only progress is hidden.
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        // Unlike onSuccess, this path retries without checking that the default is
                        // non-empty. With field_value "v" and an empty default, the retry call
                        // gets two empty values and returns without any callback.
                        if (!Utilities.isEmptyOrNull(field_value) && field_value.equalsIgnoreCase(field_default_value)) {
                            weakReference.get().onGetCustomDataImageFailure();
                        } else {
                            weakReference.get().showProgress(false);
                            // Passing the default as both values makes the next failure satisfy
                            // the equality check above, so the retry chain stops after one extra
                            // request.
                            getCustomDataImage(context, accessToken, appointment_field_id, field_default_value, field_default_value, guest_custom_data_field_value_id);
                            return;
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null) {
                        // This applies the same retry-or-fail rule as the APIError overload, for
                        // Throwable failures.
                        if (!Utilities.isEmptyOrNull(field_value) && field_value.equalsIgnoreCase(field_default_value)) {
                            weakReference.get().onGetCustomDataImageFailure();
                        } else {
                            weakReference.get().showProgress(false);
                            getCustomDataImage(context, accessToken, appointment_field_id, field_default_value, field_default_value, guest_custom_data_field_value_id);
                            return;
                        }
                        weakReference.get().showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * Guest custom data is requested only when RoleManager grants edit or view rights. Otherwise
     * the interactor gets a failure immediately and no network call is made.
     */
    public void getGuestCustomData(final Context context, final String accessToken, final String guest_id) {
        if (RoleManager.GuestCustomData.canEdit() || RoleManager.GuestCustomData.canView()) {
            weakReference.get().showProgress(true);
            RestClient.get().getGuestCustomData(accessToken, guest_id).enqueue(new ApiCallback<GetGuestCustomDataResponseModel>(context) {
                @Override
                protected void onSuccess(GetGuestCustomDataResponseModel response) {
                    if (weakReference.get() != null) {
                        if (response.isSuccess()) {
                            weakReference.get().onGetGuestCustomDataSuccess(response.getGuestcustomdata());
                        } else {
                            weakReference.get().onGetGuestCustomDataFailure();
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetGuestCustomDataFailure();
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetGuestCustomDataFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        } else {
            // This branch never shows progress, so it does not hide it either. It just reports
            // failure and logs.
            if (weakReference.get() != null) {
                weakReference.get().onGetGuestCustomDataFailure();
            }
            Trace.e("Guest custom data api access not available");
        }
    }

    /**
     * Saves guest custom data. Success is the response's isSuccess() flag; the returned guest data
     * is not passed on.
     */
    public void saveGuestCustomData(final Context context, final String accessToken, final SaveGuestCustomDataRequestModel saveGuestCustomDataRequestModel) {
        weakReference.get().showProgress(true);
        RestClient.get().saveGuestCustomData(accessToken, saveGuestCustomDataRequestModel).enqueue(new ApiCallback<GetGuestCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetGuestCustomDataResponseModel response) {
                if (weakReference.get() != null) {
                    if (response.isSuccess()) {
                        weakReference.get().onSaveGuestCustomDataSuccess();
                        // The analytics event is posted only for successful saves whose request
                        // has non-null field values.
                        if (saveGuestCustomDataRequestModel.getFieldValues() != null) {
                            AnalyticsTracker.getInstance().post("appt-enter-gcd");
                        }
                    } else {
                        weakReference.get().onSaveGuestCustomDataFailure();
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveGuestCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onSaveGuestCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Loads annotations for an image asset. An empty or null assetId makes this a no-op with no
     * progress or callback. Note that RestClient.getAnnotations takes entityId before assetId, the
     * reverse of this method's parameter order.
     */
    public void getImageAnnotations(Context context, String accessToken, String assetId, final String field_id, String entityId) {
        if (!Utilities.isEmptyOrNull(assetId)) {
            weakReference.get().showProgress(true);
            RestClient.get().getAnnotations(accessToken, entityId, assetId).enqueue(new ApiCallback<GetImageAnnotationsResponseModel>(context) {
                @Override
                protected void onSuccess(GetImageAnnotationsResponseModel response) {
                    if (weakReference.get() != null) {
                        // The whole response goes to the interactor without any isSuccess or asset
                        // id check, so any content check is up to the interactor.
                        weakReference.get().onGetImageAnnotationsSuccess(field_id, response);
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetImageAnnotationsFailure();
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetImageAnnotationsFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * Uploads a file to either the service or the guest custom-data endpoint, chosen by isSCD.
     * Both calls share one callback that judges success by a non-empty asset id and echoes
     * identifier and isSCD back. Failures also return the part.
     */
    public void uploadCustomDataFile(Context context, String accessToken, final String identifier, final MultipartBody.Part part, final boolean isSCD) {
        weakReference.get().showProgress(true);
        // Choosing the Call first lets one callback serve both endpoints.
        Call<CustomDataResponse> call;
        if (isSCD) {
            call = RestClient.get().uploadServiceCustomDataFile(accessToken, identifier, part);
        } else {
            call = RestClient.get().uploadGuestCustomDataFile(accessToken, identifier, part);
        }
        call.enqueue(new ApiCallback<CustomDataResponse>(context) {
            @Override
            protected void onSuccess(CustomDataResponse response) {
                if (weakReference.get() != null) {
                    if (!Utilities.isEmptyOrNull(response.getAssetId())) {
                        weakReference.get().onUploadFileSuccess(response.getAssetId(), identifier, isSCD);
                    } else {
                        weakReference.get().onUploadFileFailure(identifier, part, isSCD);
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onUploadFileFailure(identifier, part, isSCD);
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onUploadFileFailure(identifier, part, isSCD);
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * get service or guest custom data file
     */
    public void getCustomDataFile(Context context, String accessToken, final String urlPathIdentifier, final boolean isSCD) {
        // Shows progress before the endpoint is chosen. The service or guest endpoint is picked by
        // isSCD, the same way as in uploadCustomDataFile.
        weakReference.get().showProgress(true);
        Call<CustomDataResponse> call;
        if (isSCD) {
            call = RestClient.get().getServiceCustomDataFile(accessToken, urlPathIdentifier);
        } else {
            call = RestClient.get().getGuestsCustomDataFile(accessToken, urlPathIdentifier);
        }
        call.enqueue(new ApiCallback<CustomDataResponse>(context) {
            @Override
            protected void onSuccess(CustomDataResponse response) {
                if (weakReference.get() != null) {
                    if (!Utilities.isEmptyOrNull(response.getAssetId())) {
                        // The full response is handed over rather than just the asset id, along
                        // with urlPathIdentifier and isSCD. A response without an asset id counts
                        // as a failure even if the call itself succeeded.
                        weakReference.get().onGetCustomDataFileSuccess(response, urlPathIdentifier, isSCD);
                    } else {
                        weakReference.get().onGetCustomDataFileFailure(urlPathIdentifier);
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetCustomDataFileFailure(urlPathIdentifier);
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetCustomDataFileFailure(urlPathIdentifier);
                    weakReference.get().showProgress(false);
                }
            }
        });
    }
}
