/*
 * Connects an invoice view to an invoice repository for purchases: each purchase method turns the
 * view's loading state on and starts an asynchronous repository submission with this presenter as
 * callback. The callbacks turn loading off and forward the response or error message, keeping
 * package success separate from membership success. The view is weakly held, so results for a
 * collected view are dropped.
 */
package app.invoice;

import app.membership.model.ApiResponse;
import app.membership.model.MembershipUpdateRequest;
import app.membership.model.Reservation;

import java.lang.ref.WeakReference;

public class InvoiceSubmitPresenter implements InvoicePurchaseActions, InvoiceRepository.InvoiceCallback {

    private InvoiceRepository repository;
    /**
     * Weak so a pending request does not keep a closed screen alive; each access checks for null
     * first.
     */
    private WeakReference<InvoiceView2> viewRef;

    public InvoiceSubmitPresenter(InvoiceView2 view) {
        this.viewRef = new WeakReference<>(view);
        // The repository is created here, so this constructor offers no way to supply another
        // implementation.
        this.repository = new InvoiceRepositoryImpl();
    }


    @Override
    public void purchaseMembership(String centerId, String invoiceId, MembershipUpdateRequest membershipRequest) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(true);
        }
        repository.submitMembership(centerId, invoiceId, membershipRequest, this);
    }

    @Override
    public void purchaseMembershipWithCode(String centerId, String invoiceId, MembershipUpdateRequest paymentRequest, String deviceId) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(true);
        }
        repository.submitPayment(centerId, invoiceId, paymentRequest, this, deviceId);
    }

    @Override
    public void purchasePackage(String centerId, String invoiceId, Reservation packageRequest) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(true);
        }
        repository.submitPackage(centerId, invoiceId, packageRequest, this);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onSuccess(response);
        }
    }

    @Override
    public void onPackageSuccess(ApiResponse response) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onPackageSuccess(response);
        }
    }

    @Override
    public void onError(String message) {
        if (viewRef.get() != null) {
            viewRef.get().setLoading(false);
            viewRef.get().onError(message);
        }
    }
}
