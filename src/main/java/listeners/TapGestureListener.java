package listeners;

import com.cytevik.mpos.model.v2invoices.InvoiceNotes;

/**
 * Hears of the notes that the user removed in the guest's notes alert.
 */
public interface TapGestureListener {
    void onNotesSubmitted(String guestId, InvoiceNotes removedNotes);
}
