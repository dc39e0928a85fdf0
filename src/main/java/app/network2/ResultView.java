/*
 * Receives ServiceRepository's outcomes: a loading flag set around each request, then one of three
 * typed results or an error string.
 */
package app.network2;

import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.GuestPackagesResponse;
import com.cytevik.mpos.model.PackageUnapplyResponse;

public interface ResultView {
    void setLoading(boolean b);
    void showLookupResult(PackageUnapplyResponse response);
    void showError(String code);

    void showInvoice(GuestPackagesResponse response);

    void showAppointment(ApiResponse response);
}
