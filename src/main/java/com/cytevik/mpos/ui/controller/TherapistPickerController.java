/*
 * Fetches what a booking step needs to pick a therapist, a room and equipment, each with its own
 * request, and forwards the results to a therapist-picker interactor. All three methods read the
 * access token from AppGlobals and the center id from shared preferences. Each shows progress
 * before enqueueing and hides it once an outcome has been reported. Callbacks reach the interactor
 * through a weak reference and do nothing if it has been collected. A missing or empty list is
 * reported through a failure or no-therapist method rather than as success.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.GetEquipmentResponseModel;
import com.cytevik.mpos.model.GetRoomsResponseModel;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.ui.interactor.BaseInteractor;
import com.cytevik.mpos.ui.interactor.TherapistPickerInteractor;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TherapistPickerController extends BaseController {

    private WeakReference<TherapistPickerInteractor> therapistPickerInteractorWeakRef;

    /**
     * The argument is declared as BaseInteractor but is cast to TherapistPickerInteractor. A
     * caller must pass an object implementing that interface, or the constructor throws
     * ClassCastException.
     */
    public TherapistPickerController(BaseInteractor therapistPickerInteractor) {
        super(therapistPickerInteractor);
        therapistPickerInteractorWeakRef = new WeakReference<>((TherapistPickerInteractor) therapistPickerInteractor);
    }

    /**
     * filterUnavailableTherapists decides whether therapists whose available flag is false are
     * dropped before delivery. The other arguments go straight into the request together with the
     * current guest's id.
     */
    public void getTherapistList(Context context, final String date, String
            servicesGroupId, String serviceId, String therapistId, final boolean filterUnavailableTherapists) {
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        String token = AppGlobals.getInstance().getAccessToken();
        // Read under the key CenterId; if nothing was stored under it, null is sent as the center
        // id.
        String centerId = preferences.getString("CenterId", null);
        therapistPickerInteractorWeakRef.get().showProgress(true);

        // The guest id is fetched at call time from AppointmentBaseActivity's static guest, which
        // must be non-null here or getId() throws.
        RestClient.get().getTherapists(token, date, centerId, servicesGroupId,
                serviceId, therapistId, AppointmentBaseActivity.getGuest().getId())
                .enqueue(new ApiCallback<TherapistListModel>(context) {
                    @Override
                    protected void onSuccess(TherapistListModel response) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            // A null response reports nothing to the interactor apart from hiding
                            // progress.
                            if (response != null) {
                                List<Therapist> therapistList = response.getTherapists();
                                if (therapistList != null && therapistList.size() > 0) {
                                    // Example: three therapists with only the second available
                                    // yield a one-element list. If none is available, the result
                                    // is treated like an empty response and notifyNoTherapist is
                                    // called.
                                    if (filterUnavailableTherapists) {
                                        List<Therapist> list = new ArrayList<>();
                                        for (Therapist therapist : therapistList) {
                                            if (therapist.getAvailable()) {
                                                list.add(therapist);
                                            }
                                        }
                                        if (!list.isEmpty()) {
                                            therapistPickerInteractorWeakRef.get().onTherapistListReturn(list);
                                        } else {
                                            therapistPickerInteractorWeakRef.get().notifyNoTherapist();
                                        }
                                    } else {
                                        therapistPickerInteractorWeakRef.get().onTherapistListReturn(therapistList);
                                    }
                                } else {
                                    // Covers both a null therapist list and an empty one.
                                    therapistPickerInteractorWeakRef.get().notifyNoTherapist();
                                }
                            }
                            // Runs after whichever branch reported the result, including the
                            // null-response case.
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError e) {
                        // Both failure overloads log through Trace and report the same no-argument
                        // failure, so the interactor cannot tell an API error from a thrown
                        // exception.
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(e.toString());
                            therapistPickerInteractorWeakRef.get().onGetTherapistListFailed();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(error.toString());
                            therapistPickerInteractorWeakRef.get().onGetTherapistListFailed();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * Asks for rooms for a date, start time and item within the stored center. getEquipment
     * repeats the same pattern with its own endpoint and response type.
     */
    public void getRoomsList(Context context, String date, String startTime, String itemId) {
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        String token = AppGlobals.getInstance().getAccessToken();
        String centerId = preferences.getString("CenterId", null);
        therapistPickerInteractorWeakRef.get().showProgress(true);
        RestClient.get().getRooms(token, date, centerId, startTime, itemId)
                .enqueue(new ApiCallback<GetRoomsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetRoomsResponseModel response) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            // Only a non-null response with at least one room counts as success. A
                            // null response, a null list or an empty list all go to
                            // onGetRoomsFailure, the same method used for request errors.
                            if (response != null && response.getRooms() != null
                                    && response.getRooms().size() > 0) {
                                therapistPickerInteractorWeakRef.get().onGetRoomsSuccess(response);
                            } else {
                                therapistPickerInteractorWeakRef.get().onGetRoomsFailure();
                            }
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError e) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(e.toString());
                            therapistPickerInteractorWeakRef.get().onGetRoomsFailure();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(error.toString());
                            therapistPickerInteractorWeakRef.get().onGetRoomsFailure();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });

    }

    /**
     * Mirrors getRoomsList but calls the equipment endpoint and checks the equipment list. The
     * whole response, not just the list, is handed to onGetEquipmentSuccess.
     */
    public void getEquipment(Context context, String date, String startTime, String itemId) {
        SharedPreferences preferences = SharedPrefUtils.getPreferences();
        String token = AppGlobals.getInstance().getAccessToken();
        String centerId = preferences.getString("CenterId", null);
        therapistPickerInteractorWeakRef.get().showProgress(true);
        RestClient.get().getEquipment(token, date, centerId, startTime, itemId)
                .enqueue(new ApiCallback<GetEquipmentResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetEquipmentResponseModel response) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            if (response != null && response.getEquipments() != null
                                    && response.getEquipments().size() > 0) {
                                therapistPickerInteractorWeakRef.get().onGetEquipmentSuccess(response);
                            } else {
                                therapistPickerInteractorWeakRef.get().onGetEquipmentFailure();
                            }
                            // Hidden after the success or failure call in both branches, so the
                            // interactor gets its result while the indicator is still showing.
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError e) {
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(e.toString());
                            therapistPickerInteractorWeakRef.get().onGetEquipmentFailure();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        // Thrown failures end the same way as API errors: a logged message,
                        // onGetEquipmentFailure and hidden progress.
                        if (therapistPickerInteractorWeakRef.get() != null) {
                            Trace.d(error.toString());
                            therapistPickerInteractorWeakRef.get().onGetEquipmentFailure();
                            therapistPickerInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }
}
