/*
 * Declares two booking calls: fetching bookings with a token and a feedback request, and
 * cancelling one by invoice code.
 */
package app.booking;

import android.content.Context;

import com.cytevik.mpos.model.feedback.FeedbackPostRequest;

public interface BookingApi {
    void fetchBookings(Context context, String baseUrl, String token, FeedbackPostRequest request);
    void cancelBooking(Context context, String baseUrl, String invoiceCode);
}
