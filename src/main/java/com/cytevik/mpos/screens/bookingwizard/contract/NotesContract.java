/*
 * Declares one notes update on the presenter, keyed by appointment and invoice ids, and a view
 * callback that reports a boolean outcome together with an error message string.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface NotesContract {

    interface NotesPresenter extends BasePresenter {

        public void addNotes(Context applicationContext, String notes, String appointmentId, String invoiceId);
    }

    interface NotesView extends BaseView {
        public void setPresenter(NotesPresenter presenter);
        public void notesUpdated(boolean result,String errorMessage);
    }


}
