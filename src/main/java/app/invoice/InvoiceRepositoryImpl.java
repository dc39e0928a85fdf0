/*
 * Sends invoice membership and package updates to the server as Retrofit calls queued
 * asynchronously, then maps each response onto the caller's callback. A response with a body
 * counts as success; a response without one, or a failed call, goes to onError with a message. The
 * package and membership methods read the access token from the app session, while the payment
 * method sends its last argument as the token.
 */
package app.invoice;

import app.membership.model.ApiResponse;
import app.membership.model.MembershipUpdateRequest;
import app.membership.model.Reservation;
import app.network.ApiClient2;
import app.session.AppSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceRepositoryImpl implements InvoiceRepository {

    @Override
    public void submitPackage(String centerId, String invoiceId, Reservation packageRequest, InvoiceCallback callback) {
        String token = AppSession.getInstance().getAccessToken();

        ApiClient2.getService().updatePackage(token, centerId, invoiceId, packageRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit leaves body() null for non-2xx responses, so those fall to the else
                // branch and report the HTTP status message instead.
                if (response.body() != null) {
                    callback.onPackageSuccess(response.body());
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network or conversion failures land here; getMessage may be null, and that null
                // is passed on as is.
                callback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void submitPayment(String centerId, String invoiceId, MembershipUpdateRequest paymentRequest, InvoiceCallback callback, String token) {
        // Uses the same updateMembership endpoint as submitMembership; only the source of the
        // token differs.
        ApiClient2.getService().updateMembership(token, centerId, invoiceId, paymentRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void submitMembership(String centerId, String invoiceId, MembershipUpdateRequest membershipRequest, InvoiceCallback callback) {
        // The token is read at call time, so a session change takes effect on the next submission.
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().updateMembership(token, centerId, invoiceId, membershipRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(response.message());
                }
            }
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }
}
