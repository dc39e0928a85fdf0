/*
 * Saves appointment notes and reports the outcome to the FormResultListener, which the constructor
 * links to this launcher through setFormLauncher. openUrlWithId posts the notes and the invoice id
 * under the given id. It then answers once, with a success flag and the same notes text it was
 * given.
 */
package app.presenter4;

import android.content.Context;

import app.form.callback.FormResultListener;
import app.form.callback.FormUrlLauncher;
import com.cytevik.mpos.screens.bookingwizard.model.ErrorHolder;
import com.cytevik.mpos.screens.bookingwizard.model.InvoiceNotes;
import com.cytevik.mpos.util.AppLog;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

public class NotesPresenter implements FormUrlLauncher {

    private FormResultListener view;

    public NotesPresenter(FormResultListener view) {
        this.view = view;
        this.view.setFormLauncher(this);
    }

    /**
     * No access token is read from the session for this call. Success means a reply with no error;
     * a transport failure, an API error and an error in the body each report false with the
     * original notes, and the first two also log the failure.
     */
    @Override
    public void openUrlWithId(Context context, String id, String invoiceId, final String notes) {
        InvoiceNotes invoiceNotes = new InvoiceNotes();
        invoiceNotes.setNotes(notes);
        invoiceNotes.setInvoiceId(invoiceId);

        ApiClient2.getService().addAppointmentNotes(id, invoiceNotes)
                .enqueue(new BaseCallback<ErrorHolder>(context) {

                    @Override
                    protected void onError(Throwable t) {
                        AppLog.info("adding notes " + t.getMessage());
                        NotesPresenter.this.view.onFormResult(false, notes);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        AppLog.info("adding notes failed " + error.getMessage());
                        NotesPresenter.this.view.onFormResult(false, notes);
                    }

                    @Override
                    protected void onSuccess(ErrorHolder response) {
                        if (response.getError() == null) {
                            NotesPresenter.this.view.onFormResult(true, notes);
                        } else {
                            NotesPresenter.this.view.onFormResult(false, notes);
                        }

                    }
                });
    }
}
