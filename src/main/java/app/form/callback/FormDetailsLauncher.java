/*
 * Opens a details screen for a BookingRequest and toggles a visibility flag.
 */
package app.form.callback;

import android.content.Context;

import app.booking.BookingRequest;

public interface FormDetailsLauncher {
    void openDetails(Context context, BookingRequest bookingRequest);

    void setVisibility(boolean isVisible);
}
