/*
 * Fetches a unified form for guest creation with the stored access token and hands the response to
 * the create-guest interactor if it is still reachable, while failures are only logged.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.forms.UnifiedFormRequestModel;
import com.cytevik.mpos.model.forms.UnifiedFormResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.CreateGuestInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class CreateGuestController extends BaseController {
    /**
     * A typed weak reference to the same interactor given to the base class, so results can be
     * delivered without casts.
     */
    private WeakReference<CreateGuestInteractor> createGuestInteractorWeakRef;

    public CreateGuestController(CreateGuestInteractor createGuestInteractor) {
        super(createGuestInteractor);
        this.createGuestInteractorWeakRef = new WeakReference<>(createGuestInteractor);
    }

    public void callGuestUnifiedView(Context context, UnifiedFormRequestModel requestModel) {
        // The token is read from app globals at call time rather than passed in.
        final String token = AppGlobals.getInstance().getAccessToken();

        RestClient.get().getUnfiedForm(token, requestModel).enqueue(new ApiCallback<UnifiedFormResponse>(context) {
            @Override
            protected void onSuccess(UnifiedFormResponse unifiedFormResponse) {
                if (createGuestInteractorWeakRef.get() != null) {
                    createGuestInteractorWeakRef.get().getUnifiedViewCallResult(unifiedFormResponse);
                }
            }

            // Both failure paths only log; the interactor gets no callback and progress is not
            // touched.
            @Override
            protected void onApiError(APIError apiErrorResponse) {
                Trace.d(apiErrorResponse.getMessage());
            }

            @Override
            protected void onApiError(Throwable throwable) {
                Trace.d(throwable.getMessage());
            }
        });
    }
}
