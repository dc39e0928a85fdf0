/*
 * Declares the purchase requests for an invoice: a membership, a membership sent with an extra
 * device id, and a package.
 */
package app.invoice;

import app.membership.model.MembershipUpdateRequest;
import app.membership.model.Reservation;

public interface InvoicePurchaseActions {
    void purchaseMembership(String centerId, String invoiceId, MembershipUpdateRequest membershipRequest);
    void purchaseMembershipWithCode(String centerId, String invoiceId, MembershipUpdateRequest membershipRequest, String deviceId);
    void purchasePackage(String centerId, String invoiceId, Reservation packageRequest);
}
