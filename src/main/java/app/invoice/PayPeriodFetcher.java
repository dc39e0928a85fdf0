/*
 * Implements AuthRepository with two enqueued Retrofit requests that report through an
 * AuthCallback. requestMembershipAuth loads a UserPackage from the guest package details endpoint.
 * requestPackageAuth loads MembershipDetails from the membership details endpoint. Each delivers a
 * non-null body to its own success method and otherwise calls onError.
 */
package app.invoice;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.membership.model.MembershipDetails;
import app.membership.model.UserPackage;
import app.network.ApiClient2;
import app.session.AppSession;

public class PayPeriodFetcher implements AuthRepository {
    @Override
    public void requestMembershipAuth(String membershipId, String saleId, AuthCallback callback) {
        // The token and center id are read per request, so session changes apply to the next call.
        // A missing session instance throws here.
        String token = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getGuestPackageDetails(token, membershipId, saleId, centerId).enqueue(new Callback<UserPackage>() {
            @Override
            public void onFailure(Call<UserPackage> call, Throwable t) {
                callback.onError(t.getMessage());
            }

            @Override
            public void onResponse(Call<UserPackage> call, Response<UserPackage> response) {
                // Retrofit gives a null body for non-2xx replies; that case becomes onError with
                // the HTTP status message.
                if (response.body() != null) {
                    callback.onPackageLoaded(response.body());
                } else {
                    callback.onError(response.message());
                }
            }
        });
    }

    @Override
    public void requestPackageAuth(String guestPackId, String wfeoId, AuthCallback callback) {
        String token = AppSession.getInstance().getAccessToken();
        // Same per-call session reads as above; both values go straight into the request.
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getMembershipDetails(token, guestPackId, wfeoId, centerId).enqueue(new Callback<MembershipDetails>() {
            @Override
            public void onFailure(Call<MembershipDetails> call, Throwable t) {
                callback.onError(t.getMessage());

            }

            @Override
            public void onResponse(Call<MembershipDetails> call, Response<MembershipDetails> response) {
                if (response.body() != null) {
                    callback.onMembershipLoaded(response.body());
                } else {
                    callback.onError(response.message());
                }
            }
        });


    }
}
