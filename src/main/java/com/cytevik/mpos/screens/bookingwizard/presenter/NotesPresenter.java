/*
 * Presenter for the notes step that sends an appointment's notes, together with its invoice id, to
 * the server and reports whether the update succeeded. It registers itself with its view on
 * construction, and every outcome ends in a single notesUpdated call carrying the submitted text.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.contract.NotesContract;
import com.cytevik.mpos.screens.bookingwizard.model.NotesResponse;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateAppointmentNotes;
import com.cytevik.mpos.util.Trace;

public class NotesPresenter implements NotesContract.NotesPresenter {

    private NotesContract.NotesView mNotesView;

    public NotesPresenter(NotesContract.NotesView mNotesView) {
        this.mNotesView = mNotesView;
        // Hands this presenter to the view inside the constructor, so the view can call back into
        // it as soon as the presenter is created.
        mNotesView.setPresenter(this);
    }

    @Override
    public void addNotes(Context context, String appointmentId, String invoiceId, String notes) {
        // The request body carries only the notes and the invoice id, and the appointment id goes
        // in the call itself. Unlike the other presenters, no access token or center id is passed
        // here.
        UpdateAppointmentNotes mReqModel = new UpdateAppointmentNotes();
        mReqModel.setNotes(notes);
        mReqModel.setInvoiceId(invoiceId);
        RestClient.get().updateNotes(appointmentId, mReqModel).enqueue(new ApiCallback<NotesResponse>(context) {
            @Override
            protected void onSuccess(NotesResponse notesResponse) {
                if (notesResponse.getError() == null) {
                    // The submitted text is echoed back so the view can show it. The same text is
                    // also passed on failure, alongside the false flag.
                    mNotesView.notesUpdated(true, notes);

                } else {
                    mNotesView.notesUpdated(false, notes);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // Failures are only logged; the view gets the false flag and not the error
                // message.
                Trace.d("adding notes failed " + error.getMessage());
                mNotesView.notesUpdated(false, notes);
            }

            @Override
            protected void onApiError(Throwable e) {
                Trace.d("adding notes " + e.getMessage());
                mNotesView.notesUpdated(false, notes);
            }
            
        });
    }

}
