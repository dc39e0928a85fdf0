/*
 * Declares the two load requests a screen issues for an invoice within a center.
 */
package app.invoice;

public interface AuthActions {
    void loadMembership(String centerId, String invoiceId);

    void loadPackage(String centerId, String invoiceId);
}
