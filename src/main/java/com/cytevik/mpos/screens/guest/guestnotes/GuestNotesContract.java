/*
 * Defines the three roles of the guest notes screen: a View that shows progress and results, a
 * Presenter that starts the load and update of a guest's notes, and an Interactor that makes those
 * requests and reports each outcome through its nested ResultListener. Data flows from Presenter
 * to Interactor, back through ResultListener, and on to the View.
 */
package com.cytevik.mpos.screens.guest.guestnotes;

import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.v2invoices.GuestNotesResponse;
import com.cytevik.mpos.model.v2invoices.NotesList;

import java.util.List;

public interface GuestNotesContract {


    interface View {

        void showProgressBar(boolean visibility);

        void onSuccessfulReturnGuestNotes(List<Note> guestNotes);
        void onFailureGuestNoteResponse();

        void onSuccessfulUpdateGuestNotesResponse(boolean bool);
        void onFailureUpdateGuestNoteResponse(String errorMessage);
    }


    interface Presenter {

        void requestGuestNotes(String guestId, int notetsSize);

        void updateGuestNotes(String guesId, NotesList notesData);
    }

    interface Interactor {

        void getGuestNotes(String guestId, int notesSize, ResultListener resultListener);

        void updateGuestNotes(String guesId, NotesList notesData, ResultListener resultListener);

        /**
         * The presenter implements this listener and passes itself to the interactor, so each
         * network outcome lands in the presenter before anything reaches the View.
         */
        interface ResultListener {

            void onSuccessfulReturnNotes(GuestNotesResponse notesResponse);

            void onFailureGuestNoteResponse();

            void onSuccessfulUpdateGuestNotesResponse(boolean bool);

            void onFailureUpdateGuestNoteResponse(String errorMessage);
        }

    }
}
