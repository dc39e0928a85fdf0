/*
 * Declares the actions a review-appointment screen can trigger: open an invoice, a booking, a link
 * or a PDF, and submit or cancel the review.
 */
package app.form.callback;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.InvoiceVoidRequest;
import com.cytevik.mpos.screens.bookingwizard.booking.ReviewAppointmentActivity;
import com.cytevik.mpos.screens.bookingwizard.model.CenterReservation;
import com.cytevik.mpos.screens.bookingwizard.model.GroupInvoiceResponse;

public interface ReviewAppointmentCallback {

    void openInvoice(Context context, CenterReservation reservation);

    void openBooking(Context context, GroupInvoiceResponse response);

    void openLink(Context context, String link);

    /**
     * Submission passes the ReviewAppointmentActivity itself, a reason, a notifications string and
     * an InvoiceVoidRequest together.
     */
    void onReviewSubmit(ReviewAppointmentActivity activity, String reason, String notifications, InvoiceVoidRequest request);

    void onReviewCancel();

    void openPdf(Context context, String pdfUrl);
}
