/*
 * Submits a service feedback request through RestClient and reports the result to a
 * ServiceFeedbackInteractor held through a weak reference. Progress is shown before the call. Each
 * callback delivers only while the interactor still resolves and its isFinished() returns false,
 * and it hides progress before reporting success or failure.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.ServiceFeedbackRequest;
import com.cytevik.mpos.model.ServiceFeedbackResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.ServiceFeedbackInteractor;

import java.lang.ref.WeakReference;

public class ServiceFeedbackController extends BaseController {

    /**
     * Weak so the pending request does not keep the interactor reachable.
     */
    private WeakReference<ServiceFeedbackInteractor> serviceFeedbackInteractorWeakReference;

    public ServiceFeedbackController(ServiceFeedbackInteractor interactor) {

        super(interactor);
        serviceFeedbackInteractorWeakReference = new WeakReference<>(interactor);
    }

    public void saveServiceFeedback(final Context context, final String accessToken,
                                    final ServiceFeedbackRequest serviceFeedbackRequest) {

        // Read without a null check, so the interactor must be alive when saving starts.
        serviceFeedbackInteractorWeakReference.get().showProgress(true);
        RestClient.get().addFeedback(accessToken,
                serviceFeedbackRequest).enqueue(new ApiCallback<ServiceFeedbackResponse>(context) {
            // Any delivered response counts as success; the response body is not inspected.
            @Override
            protected void onSuccess(ServiceFeedbackResponse serviceFeedbackResponse) {

                // Besides the null check, the isFinished() check drops a result that arrives after
                // the interactor reports itself finished, including its progress-off call.
                if (serviceFeedbackInteractorWeakReference.get() != null &&
                        !serviceFeedbackInteractorWeakReference.get().isFinished()) {
                    serviceFeedbackInteractorWeakReference.get().showProgress(false);
                    serviceFeedbackInteractorWeakReference.get().onSaveFeedbackSuccess();
                }
            }

            // Server-side APIError and transport Throwable end identically.
            @Override
            protected void onApiError(APIError error) {

                if (serviceFeedbackInteractorWeakReference.get() != null &&
                        !serviceFeedbackInteractorWeakReference.get().isFinished()) {
                    serviceFeedbackInteractorWeakReference.get().showProgress(false);
                    serviceFeedbackInteractorWeakReference.get().onSaveFeedbackFailure();
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {

                // On this error path the progress indicator is hidden and the failure is reported.
                if (serviceFeedbackInteractorWeakReference.get() != null &&
                        !serviceFeedbackInteractorWeakReference.get().isFinished()) {
                    serviceFeedbackInteractorWeakReference.get().showProgress(false);
                    serviceFeedbackInteractorWeakReference.get().onSaveFeedbackFailure();
                }
            }
        });
    }
}
