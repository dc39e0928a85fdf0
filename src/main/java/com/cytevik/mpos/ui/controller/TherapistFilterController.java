/*
 * Loads the therapist list for one center and the current booking guest, stores it globally and
 * passes it to a filter interactor. The interactor is kept both in the base class and in a weak
 * reference here. The callbacks use the weak one and skip all work once it has been collected.
 * Progress is shown before the request and hidden after each reported outcome.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.TherapistListModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.ui.interactor.TherapistFilterInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class TherapistFilterController extends BaseController {

    private WeakReference<TherapistFilterInteractor> therapistFilterInteractorWeakRef;

    public TherapistFilterController(TherapistFilterInteractor therapistFilterInteractor) {
        super(therapistFilterInteractor);
        therapistFilterInteractorWeakRef = new WeakReference<>(therapistFilterInteractor);

    }

    /**
     * Date, service group, service and therapist arguments are sent as null, so only the token,
     * center and guest id narrow the list. The guest id comes from AppointmentBaseActivity's
     * static guest, which must be non-null here or getId() throws.
     */
    public void getTherapistList(Context context, String token, String centerId) {
        therapistFilterInteractorWeakRef.get().showProgress(true);
        RestClient.get().getTherapists(token, null, centerId,
                null, null, null, AppointmentBaseActivity.getGuest().getId())
                .enqueue(new ApiCallback<TherapistListModel>(context) {
                    @Override
                    protected void onSuccess(TherapistListModel response) {
                        if (therapistFilterInteractorWeakRef.get() != null) {
                            if (response.getError() == null) {
                                // The list goes into AppGlobals before the interactor is called,
                                // so the global store is already updated when the interactor
                                // reacts.
                                AppGlobals.getInstance().setTherapists(response.getTherapists());
                                therapistFilterInteractorWeakRef.get().onTherapistsReturn(response.getTherapists());
                            } else {
                                // A server-reported error goes to the overload that takes the
                                // error object. Transport and API failures below use the
                                // no-argument overload after logging through Trace.
                                therapistFilterInteractorWeakRef.get().onGetTherapistsFailed(response.getError());
                            }
                            therapistFilterInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        Trace.d(error.toString());
                        if (therapistFilterInteractorWeakRef.get() != null) {
                            therapistFilterInteractorWeakRef.get().onGetTherapistsFailed();
                            therapistFilterInteractorWeakRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        Trace.d(error.toString());
                        if (therapistFilterInteractorWeakRef.get() != null) {
                            therapistFilterInteractorWeakRef.get().onGetTherapistsFailed();
                            therapistFilterInteractorWeakRef.get().showProgress(false);
                        }
                    }
                });
    }
}
