package app.invoice;

import app.membership.model.ApiResponse;

public interface InvoiceView2 {
    void setLoading(boolean loading);
    void onSuccess(ApiResponse response);
    void onError(String message);

    /**
     * Receives the result of a package purchase. Membership purchases go to onSuccess.
     */
    void onPackageSuccess(ApiResponse response);
}
