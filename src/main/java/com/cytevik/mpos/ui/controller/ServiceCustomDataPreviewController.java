/*
 * Fetches appointment custom data, the image or file asset behind a custom field, image
 * annotations and guest custom data through RestClient. Each outcome goes to a
 * ServiceCustomDataPreviewInteractor that is held only through a weak reference. Each public
 * method turns the interactor's progress indicator on and enqueues one asynchronous call. In its
 * callbacks it checks that the reference still resolves before delivering a success or failure and
 * turning progress off. The image and file fetches prefer the field's own value; when that lookup
 * yields no asset or fails, they repeat themselves with the default value. Guest custom data is
 * requested only when RoleManager grants view or edit rights.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.CustomDataResponse;
import com.cytevik.mpos.model.GetGuestCustomDataResponseModel;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;
import com.cytevik.mpos.model.GetServiceCustomDataResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.ServiceCustomDataPreviewInteractor;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class ServiceCustomDataPreviewController extends BaseController {

    /**
     * Weak reference, so a pending network callback does not keep the interactor reachable; a
     * callback that finds it cleared drops its result, including the progress-off call.
     */
    private WeakReference<ServiceCustomDataPreviewInteractor> weakReference;

    /**
     * The same interactor goes to BaseController and into the weak reference used by every
     * callback below.
     */
    public ServiceCustomDataPreviewController(ServiceCustomDataPreviewInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Success is decided by the response's own isSuccess flag, so a delivered response can still
     * end in onGetServiceCustomDataFailure; both onApiError overloads (APIError and Throwable) are
     * handled the same way.
     */
    public void getServiceCustomData(final Context context, final String accessToken,
                                     String appointmentId) {

        // Read without a null check, so the interactor must still be alive when this method is
        // called.
        weakReference.get().showProgress(true);
        RestClient.get().getAppointmentCustomData(accessToken, appointmentId)
                .enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(GetServiceCustomDataResponseModel response) {

                if (weakReference.get() != null) {
                    if (response.isSuccess()) {
                        weakReference.get().onGetServiceCustomDataSuccess(response.
                                getServicecustomdata());
                    } else {
                        weakReference.get().onGetServiceCustomDataFailure();
                    }
                    // Progress is hidden after either the success or the failure callback has run.
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {

                if (weakReference.get() != null) {
                    weakReference.get().onGetServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetServiceCustomDataFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * When fieldValue and defaultValue are both empty, nothing happens at all: no progress, no
     * request and no callback.
     */
    public void getCustomDataImage(final Context context, final String accessToken,
                                   final String appointmentFieldId, final String fieldValue,
                                   final String defaultValue, final String fieldValueId) {

        if (!Utilities.isEmptyOrNull(fieldValue) || !Utilities.isEmptyOrNull(defaultValue)) {

            weakReference.get().showProgress(true);
            // fieldValue wins when present; for example, fieldValue "" with defaultValue "d1"
            // fetches "d1", while fieldValue "v1" with defaultValue "d1" fetches "v1".
            String fetchValue = Utilities.isEmptyOrNull(fieldValue) ? defaultValue : fieldValue;
            RestClient.get().getCustomDataImage(accessToken,
                    fetchValue).enqueue(new ApiCallback<CustomDataResponse>(context) {
                @Override
                protected void onSuccess(CustomDataResponse response) {

                    if (weakReference.get() != null) {
                        // A non-empty asset id counts as success; appointmentFieldId and
                        // fieldValueId are not sent to the server but are handed back with the
                        // asset so the interactor can match the asset to its field.
                        if (!Utilities.isEmptyOrNull(response.getAssetId())) {
                            weakReference.get().onGetCustomDataImageSuccess(response.getAssetId(),
                                    response.getAssetUrl(), appointmentFieldId, fieldValueId);
                        } else if (!Utilities.isEmptyOrNull(fieldValue)
                                && fieldValue.equalsIgnoreCase(defaultValue)) {
                            // Reached when the value just tried already equals the default,
                            // ignoring case, so no fallback is left; this branch ends the retry
                            // chain.
                            weakReference.get().onGetCustomDataImageFailure();
                        } else if (!Utilities.isEmptyOrNull(defaultValue)) {
                            // Fall back to the default value
                            getCustomDataImage(context, accessToken, appointmentFieldId,
                                    defaultValue, defaultValue, fieldValueId);
                        }
                        // Runs after whichever branch was taken, including right after the
                        // fallback request has been started.
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {

                    if (weakReference.get() != null) {
                        // Trace: with fieldValue "a" and defaultValue "b", the first request
                        // fails, so the else branch refetches with ("b", "b"); if that fails too,
                        // fieldValue now equals defaultValue and failure is reported. With
                        // fieldValue empty, the first request already used "b" and the retry
                        // repeats it once before failing.
                        if (!Utilities.isEmptyOrNull(fieldValue)
                                && fieldValue.equalsIgnoreCase(defaultValue)) {
                            weakReference.get().onGetCustomDataImageFailure();
                        } else {
                            getCustomDataImage(context, accessToken, appointmentFieldId,
                                    defaultValue, defaultValue, fieldValueId);
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable throwable) {

                    if (weakReference.get() != null) {
                        // Transport failures follow the same fallback-then-fail rule as API errors
                        // above.
                        if (!Utilities.isEmptyOrNull(fieldValue) &&
                                fieldValue.equalsIgnoreCase(defaultValue)) {
                            weakReference.get().onGetCustomDataImageFailure();
                        } else {
                            getCustomDataImage(context, accessToken, appointmentFieldId,
                                    defaultValue, defaultValue, fieldValueId);
                        }
                        weakReference.get().showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * Uses the same value choice and default-value fallback as getCustomDataImage, but calls the
     * file endpoint, and its failure callback carries appointmentFieldId.
     */
    public void getCustomDataFile(final Context context, final String accessToken,
                                  final String appointmentFieldId, final String fieldValue,
                                  final String defaultValue, final String fieldValueId) {
        if (!Utilities.isEmptyOrNull(fieldValue) || !Utilities.isEmptyOrNull(defaultValue)) {
            weakReference.get().showProgress(true);
            String fetchFieldValue;
            // For example, fieldValue null with defaultValue "d2" fetches "d2"; the guard above
            // ensures at least one of the two is non-empty here.
            if (Utilities.isEmptyOrNull(fieldValue)) {
                fetchFieldValue = defaultValue;
            } else {
                fetchFieldValue = fieldValue;
            }

            RestClient.get().getServiceCustomDataFile(accessToken, fetchFieldValue)
                    .enqueue(new ApiCallback<CustomDataResponse>(context) {
                @Override
                protected void onSuccess(CustomDataResponse customDataResponse) {
                    if (weakReference.get() != null) {
                        // As with images, only a non-empty asset id is a success; an empty id
                        // drops into the fallback checks.
                        if (!Utilities.isEmptyOrNull(customDataResponse.getAssetId())) {
                            weakReference.get().onGetCustomDataFileSuccess(customDataResponse.getAssetId()
                                    , customDataResponse.getAssetUrl(), appointmentFieldId, fieldValueId);
                        } else if (!Utilities.isEmptyOrNull(fieldValue) && fieldValue.equalsIgnoreCase(defaultValue)) {
                            // The failed value was already the default, ignoring case, so the
                            // failure is reported for this field id.
                            weakReference.get().onGetCustomDataFileFailure(appointmentFieldId);
                        } else if (!Utilities.isEmptyOrNull(defaultValue)) {
                            // Fall back to the default value
                            getCustomDataFile(context, accessToken, appointmentFieldId,
                                    defaultValue, defaultValue, fieldValueId);
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        // A failed non-default value triggers one nested request with
                        // ("defaultValue", "defaultValue"), whose own failure then lands in the
                        // branch above.
                        if (!Utilities.isEmptyOrNull(fieldValue) && fieldValue.equalsIgnoreCase(defaultValue)) {
                            weakReference.get().onGetCustomDataFileFailure(appointmentFieldId);
                        } else {
                            getCustomDataFile(context, accessToken, appointmentFieldId,
                                    defaultValue, defaultValue, fieldValueId);
                        }
                        weakReference.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable throwable) {
                    if (weakReference.get() != null) {
                        // Same decision as the APIError overload: report failure once the default
                        // has been tried, otherwise retry with the default.
                        if (!Utilities.isEmptyOrNull(fieldValue) && fieldValue.equalsIgnoreCase(defaultValue)) {
                            weakReference.get().onGetCustomDataFileFailure(appointmentFieldId);
                        } else {
                            getCustomDataFile(context, accessToken, appointmentFieldId, defaultValue,
                                    defaultValue, fieldValueId);
                        }

                        weakReference.get().showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * Skipped entirely when assetId is empty; accessToken, centerId and assetId are sent, while
     * fieldId is only passed back with the response.
     */
    public void getImageAnnotations(final Context context, final String accessToken,
                                    final String assetId, final String fieldId,
                                    final String centerId) {

        if (!Utilities.isEmptyOrNull(assetId)) {
            weakReference.get().showProgress(true);
            RestClient.get().getAnnotations(accessToken, centerId, assetId)
                    .enqueue(new ApiCallback<GetImageAnnotationsResponseModel>(context) {
                @Override
                protected void onSuccess(GetImageAnnotationsResponseModel response) {
                    if (weakReference.get() != null) {
                        // The whole response model is handed over with no isSuccess check, unlike
                        // the custom data calls.
                        weakReference.get().onGetImageAnnotationsSuccess(fieldId, response);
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
                protected void onApiError(Throwable throwable) {

                    if (weakReference.get() != null) {
                        weakReference.get().onGetImageAnnotationsFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void getGuestCustomData(final Context context, final String accessToken, final String guestId) {

        // Either permission is enough to fetch; the data is not filtered here by edit versus view.
        if (RoleManager.GuestCustomData.canEdit() || RoleManager.GuestCustomData.canView()) {
            weakReference.get().showProgress(true);
            // Unlike the image and file methods, guestId is sent as given, with no emptiness
            // check.
            RestClient.get().getGuestCustomData(accessToken, guestId)
                    .enqueue(new ApiCallback<GetGuestCustomDataResponseModel>(context) {
                @Override
                protected void onSuccess(GetGuestCustomDataResponseModel response) {

                    if (weakReference.get() != null) {
                        if (response.isSuccess()) {
                            weakReference.get().onGetGuestCustomDataSuccess(response.
                                    getGuestcustomdata());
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
                protected void onApiError(Throwable throwable) {
                    if (weakReference.get() != null) {
                        weakReference.get().onGetGuestCustomDataFailure();
                        weakReference.get().showProgress(false);
                    }
                }
            });
        } else {
            // Without either permission the failure callback still fires (if the interactor is
            // alive), but progress is never shown or hidden on this path.
            if (weakReference.get()!=null){
                weakReference.get().onGetGuestCustomDataFailure();
            }
            // The missing permission is also logged as an error.
            Trace.e("Guest custom data api access not available");
        }
    }
}
