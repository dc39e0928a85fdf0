/*
 * Connects the guest notes view to the interactor. Each request first shows the progress bar, then
 * passes this object as the listener, so results come back here. The callbacks hide the progress
 * bar and forward the outcome to the view. The view is held only weakly, so every callback checks
 * that it is still present and otherwise drops the result. Loaded notes are narrowed to alert
 * notes before display.
 */
package com.cytevik.mpos.screens.guest.guestnotes;

import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.v2invoices.GuestNotesResponse;
import com.cytevik.mpos.model.v2invoices.NotesList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GuestNotesPresenterImpl implements GuestNotesContract.Presenter,
        GuestNotesContract.Interactor.ResultListener {

    /**
     * A weak reference does not keep the view alive, so get() can return null once the view is
     * collected; every use below checks for that first.
     */
    private WeakReference<GuestNotesContract.View> weakReferenceViews;
    private GuestNotesContract.Interactor interactor;

    public GuestNotesPresenterImpl(GuestNotesContract.View notesView) {
        this.weakReferenceViews = new WeakReference<>(notesView);
        // The interactor is built here rather than passed in, so every presenter sends its
        // requests through InteractorImpl.
        interactor = new InteractorImpl();
    }

    @Override
    public void requestGuestNotes(String guestId, int notetsSize) {

        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(true);
        }
        // Passing this as the listener routes the interactor's result to onSuccessfulReturnNotes
        // or onFailureGuestNoteResponse below.
        interactor.getGuestNotes(guestId, notetsSize, this);
    }

    @Override
    public void updateGuestNotes(String guesId, NotesList notesData) {

        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(true);
        }
        interactor.updateGuestNotes(guesId, notesData, GuestNotesPresenterImpl.this);
    }

    @Override
    public void onSuccessfulReturnNotes(GuestNotesResponse notesResponse) {

        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            // only the alert notes are passed on to the view
            final List<Note> alertsNoteList = new ArrayList<>();
            // Order is kept and non-alerts are dropped. For example, notes [A alert, B plain, C
            // alert] reach the view as [A, C]. An empty response gives the view an empty list, not
            // a failure.
            for(Note note : notesResponse.getNoteList()){
                if(note.isAlert()){
                    alertsNoteList.add(note);
                }
            }

            weakReferenceViews.get().onSuccessfulReturnGuestNotes(alertsNoteList);
        }
    }

    @Override
    public void onFailureGuestNoteResponse() {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureGuestNoteResponse();
        }
    }

    @Override
    public void onSuccessfulUpdateGuestNotesResponse(boolean bool) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            // The flag is forwarded unchanged, so a reply whose error is null but whose success
            // flag is false still arrives through this success path as false.
            weakReferenceViews.get().onSuccessfulUpdateGuestNotesResponse(bool);
        }
    }

    @Override
    public void onFailureUpdateGuestNoteResponse(String errorMessage) {
        if (weakReferenceViews.get() != null) {
            weakReferenceViews.get().showProgressBar(false);
            weakReferenceViews.get().onFailureUpdateGuestNoteResponse(errorMessage);
        }
    }


}
