/*
 * Runs the network calls behind an EditImageInteractor. It loads a custom-data image with one
 * fallback to a default path, loads image annotations, and saves service custom data followed by a
 * re-read of the appointment's custom data. Each public method shows progress, enqueues an
 * asynchronous RestClient request and reports the outcome through the interactor's success or
 * failure callbacks. Because the interactor is held only weakly, each response handler first
 * checks that it is still reachable and otherwise drops the result.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.CustomDataResponse;
import com.cytevik.mpos.model.GetImageAnnotationsResponseModel;
import com.cytevik.mpos.model.GetServiceCustomDataResponseModel;
import com.cytevik.mpos.model.SaveServiceCustomDataRequestModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.EditImageInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class EditImageController extends BaseController {

    /**
     * Weak so pending requests do not keep the interactor alive; a null from get() inside a
     * callback means it is gone and the response is ignored.
     */
    private WeakReference<EditImageInteractor> editImageInteractorWeakRef;

    public EditImageController(EditImageInteractor editImageInteractor) {
        // The same interactor also goes to BaseController, but this class reaches it only through
        // the weak reference.
        super(editImageInteractor);
        editImageInteractorWeakRef = new WeakReference<>(editImageInteractor);
    }

    // Falls back to the default value when the image for the field value cannot be loaded.
    public void getCustomDataImage(final Context context, final String accessToken,
                                   final String appointmentFieldId,
                                   final String imagePath,
                                   final String defaultValue,
                                   final String fieldValueId) {
        // With neither path usable there is nothing to request, so failure is reported at once
        // without showing progress.
        if (Utilities.isEmptyOrNull(imagePath) && Utilities.isEmptyOrNull(defaultValue)) {
            editImageInteractorWeakRef.get().onGetCustomDataImageFailure();
        } else {
            editImageInteractorWeakRef.get().showProgress(true);
            // The request uses imagePath, or defaultValue when imagePath is empty. Example:
            // imagePath "a" and defaultValue "d" request "a"; on a miss the handlers call again
            // with ("d","d"); a second miss then ends in failure because imagePath equals
            // defaultValue, so at most two requests are made.
            RestClient.get().getCustomDataImage(accessToken,
                    Utilities.isEmptyOrNull(imagePath) ? defaultValue : imagePath).enqueue(new ApiCallback<CustomDataResponse>(context) {

                @Override
                protected void onSuccess(CustomDataResponse customDataResponse) {
                    if (editImageInteractorWeakRef.get() != null) {
                        // A non-empty asset id is the only test of success; the asset URL is
                        // passed on unchecked.
                        if (!Utilities.isEmptyOrNull(customDataResponse.getAssetId())) {
                            editImageInteractorWeakRef.get().onGetCustomDataImageSuccess(customDataResponse.getAssetId(), customDataResponse.getAssetUrl(), fieldValueId);
                        } else if (!Utilities.isEmptyOrNull(imagePath) && imagePath.equalsIgnoreCase(defaultValue)) {
                            editImageInteractorWeakRef.get().onGetCustomDataImageFailure();
                        } else {
                            // With an empty default both arguments are empty and the guard at
                            // the top reports the failure.
                            getCustomDataImage(context, accessToken, appointmentFieldId, defaultValue, defaultValue, fieldValueId);
                        }
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (editImageInteractorWeakRef.get() != null) {
                        // An API error takes the same fallback as an empty asset id: give up if
                        // the default was already tried, otherwise retry with it.
                        if (!Utilities.isEmptyOrNull(imagePath) && imagePath.equalsIgnoreCase(defaultValue)) {
                            editImageInteractorWeakRef.get().onGetCustomDataImageFailure();
                        } else {
                            getCustomDataImage(context, accessToken, appointmentFieldId, defaultValue, defaultValue, fieldValueId);
                        }
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (editImageInteractorWeakRef.get() != null) {
                        // A thrown failure is handled exactly like an API error.
                        if (!Utilities.isEmptyOrNull(imagePath) && imagePath.equalsIgnoreCase(defaultValue)) {
                            editImageInteractorWeakRef.get().onGetCustomDataImageFailure();
                        } else {
                            getCustomDataImage(context, accessToken, appointmentFieldId, defaultValue, defaultValue, fieldValueId);
                        }
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void getImageAnnotations(final Context context, final String accessToken, final String did, final String pid) {
        // An empty did sends no request and fires no callback, so the interactor hears neither
        // success nor failure.
        if (!Utilities.isEmptyOrNull(did)) {
            editImageInteractorWeakRef.get().showProgress(true);
            RestClient.get().getAnnotations(accessToken, pid, did).enqueue(new ApiCallback<GetImageAnnotationsResponseModel>(context) {
                @Override
                protected void onSuccess(GetImageAnnotationsResponseModel getImageAnnotationsResponseModel) {
                    if (editImageInteractorWeakRef.get() != null) {
                        // The response model is handed over as is, before progress is hidden.
                        editImageInteractorWeakRef.get().onGetImageAnnotationsSuccess(getImageAnnotationsResponseModel);
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (editImageInteractorWeakRef.get() != null) {
                        // Both error kinds end the same way: one failure callback, then progress
                        // hidden.
                        editImageInteractorWeakRef.get().onGetImageAnnotationsFailure();
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (editImageInteractorWeakRef.get() != null) {
                        editImageInteractorWeakRef.get().onGetImageAnnotationsFailure();
                        editImageInteractorWeakRef.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void saveServiceCustomData(final Context context, final String accessToken, final SaveServiceCustomDataRequestModel saveServiceCustomDataRequestModel) {
        // Unlike the image loader, there is no input check here; the request model is sent as
        // given.
        editImageInteractorWeakRef.get().showProgress(true);
        RestClient.get().saveAppointmentCustomData(accessToken, saveServiceCustomDataRequestModel).enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
            @Override
            protected void onSuccess(final GetServiceCustomDataResponseModel saveServiceCustomDataResponseModel) {
                if (editImageInteractorWeakRef.get() != null) {
                    // A delivered response can still report failure through isSuccess, which is
                    // handled like a transport error.
                    if (saveServiceCustomDataResponseModel.isSuccess()) {
                        // After a successful save, the appointment's custom data is read again to
                        // learn the stored field value id.
                        RestClient.get().getAppointmentCustomData(accessToken, saveServiceCustomDataRequestModel.getAppointmentId()).enqueue(new Callback<GetServiceCustomDataResponseModel>(context) {
                            @Override
                            protected void onSuccess2(GetServiceCustomDataResponseModel getServiceCustomDataResponseModel) {
                                if (editImageInteractorWeakRef.get() != null) {
                                    // Only the first entry's id is used, and an empty list reports
                                    // null. Example: entries with ids 7 and 9 report 7.
                                    editImageInteractorWeakRef.get().onSaveServiceCustomDataSuccess(getServiceCustomDataResponseModel.getServicecustomdata().size() > 0 ? getServiceCustomDataResponseModel.getServicecustomdata().get(0).getFieldValueId() : null);
                                }
                            }

                            @Override
                            protected void onApiError2(APIError error) {
                                if (editImageInteractorWeakRef.get() != null) {
                                    // A failed re-read still counts as a successful save,
                                    // reporting the id that the save response itself returned.
                                    editImageInteractorWeakRef.get().onSaveServiceCustomDataSuccess(saveServiceCustomDataResponseModel.getNewFieldValuedId());
                                }
                            }

                            @Override
                            protected void onApiError2(Throwable t) {
                                if (editImageInteractorWeakRef.get() != null) {
                                    editImageInteractorWeakRef.get().onSaveServiceCustomDataSuccess(saveServiceCustomDataResponseModel.getNewFieldValuedId());
                                }
                            }
                        });
                    } else {
                        editImageInteractorWeakRef.get().onSaveServiceCustomDataFailure();
                    }
                    // Progress is hidden as soon as the save response is handled, without waiting
                    // for the re-read started above.
                    editImageInteractorWeakRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (editImageInteractorWeakRef.get() != null) {
                    // When the save call itself errors, the re-read is never started and failure
                    // is reported.
                    editImageInteractorWeakRef.get().onSaveServiceCustomDataFailure();
                    editImageInteractorWeakRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (editImageInteractorWeakRef.get() != null) {
                    editImageInteractorWeakRef.get().onSaveServiceCustomDataFailure();
                    editImageInteractorWeakRef.get().showProgress(false);
                }
            }
        });
    }
}
