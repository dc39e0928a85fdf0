/*
 * Callbacks for two operations, adding a note and saving an appointment group as an Invoice. Each
 * has a success case and failure overloads, with or without an Error.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * Interactor for Add/Edit note Screen
 */

public interface AddNoteInteractor extends BaseInteractor {

    void onNoteAdded(Note note);

    void onNoteAddedFailure(Error error);

    void onNoteAddedFailure();

    void onAppointmentGroupSaved(Invoice appointmentGroupDetailV2);

    void onAppointmentGroupSaveFailure(Error error);

    void onAppointmentGroupSaveFailure();
}
