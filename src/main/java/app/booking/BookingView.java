/*
 * Screen contract for booking results: a list of feedback items, a load-finished signal and
 * progress toggling.
 */
package app.booking;

import java.util.List;

import feedback.FeedbackItem;
import progress.ProgressView;

public interface BookingView extends ProgressView {
    void showBookings(List<FeedbackItem> bookings);
    void onBookingsLoaded();
    @Override
    void showProgress(boolean show);
}
