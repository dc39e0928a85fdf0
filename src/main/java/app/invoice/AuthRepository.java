/*
 * Declares asynchronous membership and package lookups for an invoice; each request reports back
 * through the nested callback with a loaded result or an error message.
 */
package app.invoice;

import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;

public interface AuthRepository {
    void requestMembershipAuth(String centerId, String invoiceId, AuthCallback callback);

    void requestPackageAuth(String centerId, String invoiceId, AuthCallback callback);

    interface AuthCallback {
        void onMembershipLoaded(MembershipDetails membership);

        void onPackageLoaded(UserPackage userPackage);

        void onError(String message);
    }
}
