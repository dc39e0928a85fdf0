/*
 * Runs three authenticated package requests and reports them to a ResultView. Each method turns
 * loading on, reads the access token from AppSession and enqueues the call with a BaseCallback,
 * and every outcome turns loading off. Transport failures and API errors stop there without
 * calling showError. A successful response whose body carries an error goes to showError, and one
 * without an error goes to the matching show method.
 */
package app.network2;

import android.content.Context;

import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.InvoicePackageUser;
import com.cytevik.mpos.model.PackageUnapplyResponse;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class ServiceRepository implements ApiCallbacks{

    /**
     * Held as a strong reference for the repository's lifetime and called from every callback.
     */
    private ResultView view;

    public ServiceRepository(ResultView view) {
        this.view = view;
    }

    /**
     * Sends the invoice and package-user pair to unapplyPackage; a success without an error goes
     * to showLookupResult.
     */
    @Override
    public void fetchCustomerInfo(Context context,String invoiceId,String packageUserId) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        InvoicePackageUser packageUser = new InvoicePackageUser();
        packageUser.setInvoiceId(invoiceId);
        packageUser.setPackageUserId(packageUserId);

        ApiClient2.getService().unapplyPackage(token,packageUser).enqueue(new BaseCallback<PackageUnapplyResponse>(context) {

            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(PackageUnapplyResponse packageUnapplyResponse) {
                view.setLoading(false);
                if(packageUnapplyResponse.getError() == null) {
                    view.showLookupResult(packageUnapplyResponse);
                }else
                {
                    // Here the error's numeric code is shown as a string, while the other two
                    // methods show the error message.
                    view.showError(String.valueOf(packageUnapplyResponse.getError().getCode()));
                }
            }
        });
    }

    @Override
    public void fetchInvoiceDetails(Context context, String centerId, String invoiceId, String packageUserId) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();

        // centerId is passed twice, in the second and third positions of getGuestPackages.
        ApiClient2.getService().getGuestPackages(token,centerId,centerId,invoiceId,packageUserId).enqueue(new BaseCallback<GuestPackagesResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(GuestPackagesResponse guestPackagesResponse) {
                view.setLoading(false);
                if(guestPackagesResponse.getError() !=null)
                    view.showError(guestPackagesResponse.getError().getErrorMessage());
                else
                    view.showInvoice(guestPackagesResponse);
            }
        });
    }

    /**
     * Sends the invoice and package-user pair to applyPackage; a success without an error goes to
     * showAppointment.
     */
    @Override
    public void fetchAppointmentStatus(Context context, String invoiceId, String packageUserId) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        InvoicePackageUser packageUser = new InvoicePackageUser();
        packageUser.setInvoiceId(invoiceId);
        packageUser.setPackageUserId(packageUserId);
        ApiClient2.getService().applyPackage(token,packageUser).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError apiError) {
                view.setLoading(false);
            }

            @Override
            protected void onSuccess(ApiResponse apiResponse) {
                view.setLoading(false);
                if(apiResponse.getError() == null) {
                    view.showAppointment(apiResponse);
                }else
                {
                    view.showError(apiResponse.getError().getErrorMessage());
                }
            }
        });
    }
}
