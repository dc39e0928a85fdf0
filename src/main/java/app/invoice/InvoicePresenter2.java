/*
 * Sits between an invoice detail view and an auth repository: each load call turns the view's
 * loading state on and starts an asynchronous repository request with this presenter as callback.
 * When the repository answers, the presenter turns loading off and forwards the result or error
 * message to the view. The view is held weakly, so a view that has been garbage collected receives
 * nothing.
 */
package app.invoice;

import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;

import java.lang.ref.WeakReference;

public class InvoicePresenter2 implements AuthActions, AuthRepository.AuthCallback {

    private AuthRepository authRepository;
    /**
     * Weak so a pending request does not keep a closed screen alive; every use checks get() for
     * null first.
     */
    private WeakReference<InvoiceDetailView> viewRef;

    public InvoicePresenter2(InvoiceDetailView invoiceDetail) {
        this.viewRef = new WeakReference<>(invoiceDetail);
        this.authRepository = new PayPeriodFetcher();
    }

    @Override
    public void loadMembership(String centerId, String invoiceId) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(true);
        }
        authRepository.requestPackageAuth(centerId, invoiceId, this);
    }

    @Override
    public void loadPackage(String centerId, String invoiceId) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(true);
        }
        authRepository.requestMembershipAuth(centerId, invoiceId, this);
    }

    @Override
    public void onMembershipLoaded(MembershipDetails membershipDetails) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onMembershipLoaded(membershipDetails);
        }
    }

    @Override
    public void onPackageLoaded(UserPackage userPackage) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onPackageLoaded(userPackage);
        }
    }

    @Override
    public void onError(String error) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().showError(error);
        }
    }
}
