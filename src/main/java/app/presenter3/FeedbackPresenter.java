/*
 * Sends an invoice receipt by email through the API, showing progress on a weakly held MarkerView
 * while the request runs. Both failure callbacks share one handler that hides progress and shows a
 * localized toast; the success callback has an empty body.
 */
package app.presenter3;

import android.content.Context;
import android.widget.Toast;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.MarkerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceEmailRequest;
import com.cytevik.mpos.model.ReceiptMailResponse;

import java.lang.ref.WeakReference;

import resources2.Localizer;
import retrofit2.Call;

public class FeedbackPresenter extends BasePresenter {

    private WeakReference<MarkerView> viewRef;

    public FeedbackPresenter(MarkerView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void sendFeedback(final Context context, String centerId, String invoiceId, final String emailToSend) {
        viewRef.get().showProgress(true);
        // The request body carries only the invoice id and the target address; the center id goes
        // to the service call as a separate argument.
        InvoiceEmailRequest request = new InvoiceEmailRequest();
        request.setInvoiceId(invoiceId);
        request.setEmail(emailToSend);

        Call<ReceiptMailResponse> call = ApiClient2.getService().sendReceiptMail(centerId, request);
        call.enqueue(new BaseCallback<ReceiptMailResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                showSendError(context);
            }

            @Override
            protected void onApiError(ApiError error) {
                showSendError(context);
            }

            @Override
            protected void onSuccess(ReceiptMailResponse response) {

            }
        });
    }

    /**
     * The toast needs only the context, so it is shown even when the view has already been
     * collected and only the progress step is skipped.
     */
    private void showSendError(Context context) {
        MarkerView view = viewRef.get();
        if (view != null) {
            view.showProgress(false);
        }
        Toast.makeText(context, Localizer.getInstance().getString(R.string.mirror_receipt_mail_failed), Toast.LENGTH_LONG).show();
    }

}
