/*
 * Declares asynchronous submissions of membership, payment and package requests for an invoice.
 * Results come back through the nested callback, where package submissions report success through
 * their own method, separate from membership and payment successes.
 */
package app.invoice;

import app.membership.model.ApiResponse;
import app.membership.model.MembershipUpdateRequest;
import app.membership.model.Reservation;

public interface InvoiceRepository {
    void submitPayment(String centerId, String invoiceId, MembershipUpdateRequest paymentRequest, InvoiceCallback callback, String deviceId);

    void submitMembership(String centerId, String invoiceId, MembershipUpdateRequest membershipRequest, InvoiceCallback callback);

    void submitPackage(String centerId, String invoiceId, Reservation packageRequest, InvoiceCallback callback);

    interface InvoiceCallback {
        void onSuccess(ApiResponse response);

        void onError(String message);

        void onPackageSuccess(ApiResponse response);
    }
}
