package app.booking;

import android.content.Context;

import feedback.FeedbackRequest;

/**
 * Booking calls; each takes the context and base URL explicitly.
 */
public interface BookingApi {
    void fetchBookings(Context context, String baseUrl, String token, FeedbackRequest request);
    void cancelBooking(Context context, String baseUrl, String invoiceCode);
}
