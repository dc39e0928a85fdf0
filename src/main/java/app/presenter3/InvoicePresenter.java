/*
 * Sends a Feedback object for an invoice id and reports the result to a ConfirmView, skipping
 * every view call once the weak reference is cleared or the view says it is finished.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ConfirmView;
import com.cytevik.mpos.model.AppointmentFeedbackResponse;
import com.cytevik.mpos.model.Feedback;

import java.lang.ref.WeakReference;

public class InvoicePresenter extends BasePresenter {

    private WeakReference<ConfirmView> viewRef;

    public InvoicePresenter(ConfirmView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadInvoice(Context context, String invoiceId, Feedback error) {
        // The view is read here without a null check, so this expects it to still be held.
        viewRef.get().showProgress(true);
        ApiClient2.getService().addAppointmentFeedback(invoiceId, error).enqueue(new BaseCallback<AppointmentFeedbackResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // A thrown failure only hides progress; neither onConfirm nor onCancel is called.
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    // An API error ends in onConfirm, while success ends in onCancel below.
                    viewRef.get().onConfirm();
                }
            }

            @Override
            protected void onSuccess(AppointmentFeedbackResponse response) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onCancel();
                }
            }
        });
    }
}
