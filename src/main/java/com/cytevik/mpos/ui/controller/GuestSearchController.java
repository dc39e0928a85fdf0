/*
 * Searches guests by phone number within a center and forwards the outcome to an interactor held
 * through a weak reference. getGuests builds the request, shows progress and enqueues the call.
 * Each callback hides progress before reporting a result or an error, and does nothing once the
 * interactor has been collected.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.SearchGuestsResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.GuestSearchInteractor;

import java.lang.ref.WeakReference;

import retrofit2.Call;

/**
 * GuestSearchController : This takes care of fetching various guests based on query
 */
public class GuestSearchController extends BaseController {

    /**
     * Weak so that a pending search does not keep the interactor alive. Each callback null-checks
     * it before use.
     */
    private WeakReference<GuestSearchInteractor> guestSearchInteractorWeakRef;

    public GuestSearchController(GuestSearchInteractor interactor) {
        super(interactor);
        guestSearchInteractorWeakRef = new WeakReference<>(interactor);
    }

    /**
     * Unlike the employee list, the center id is supplied by the caller here rather than read from
     * preferences.
     */
    public void getGuests(final Context context, final String uniqueToken, final String phoneNumber,
            final String centerId) {

        // Creating the Call does not send anything; the request runs only once enqueue is called
        // below, after progress is shown.
        final Call<SearchGuestsResponseModel> call = RestClient.get().searchGuests(uniqueToken, phoneNumber, centerId);
        guestSearchInteractorWeakRef.get().showProgress(true);

        call.enqueue(new ApiCallback<SearchGuestsResponseModel>(context) {
            @Override
            protected void onSuccess(SearchGuestsResponseModel searchGuestsResponseModel) {

                if (guestSearchInteractorWeakRef.get() != null) {
                    // Progress is hidden before the result is delivered, so the interactor's
                    // handlers run with the indicator already off.
                    guestSearchInteractorWeakRef.get().showProgress(false);
                    // The response's error field picks the path. With no error, the whole model
                    // goes to onGetGuestsSuccess. With an error, that error is passed to the
                    // one-argument onGetGuestsError.
                    if (searchGuestsResponseModel.getError() == null) {
                        guestSearchInteractorWeakRef.get().onGetGuestsSuccess(searchGuestsResponseModel);
                    } else {
                        guestSearchInteractorWeakRef.get().onGetGuestsError(searchGuestsResponseModel.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (guestSearchInteractorWeakRef.get() != null) {
                    guestSearchInteractorWeakRef.get().showProgress(false);
                    // Transport and API failures use the no-argument onGetGuestsError, so no error
                    // detail reaches the interactor.
                    guestSearchInteractorWeakRef.get().onGetGuestsError();
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                if (guestSearchInteractorWeakRef.get() != null) {
                    guestSearchInteractorWeakRef.get().showProgress(false);
                    // Thrown failures take the same path as API errors: progress is hidden, then
                    // the error is reported without detail.
                    guestSearchInteractorWeakRef.get().onGetGuestsError();
                }
            }
        });

    }
}
