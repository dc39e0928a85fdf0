/*
 * Callbacks the invoice detail screen implements to show loading state, a loaded membership or
 * package, or an error.
 */
package app.invoice;

import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;

public interface InvoiceDetailView {
    void setLoading(boolean loading);
    void onMembershipLoaded(MembershipDetails membership);
    void onPackageLoaded(UserPackage userPackage);
    void showError(String message);
}
