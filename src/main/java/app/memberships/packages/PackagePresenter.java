/*
 * Connects a PackageView to PackageRemoteSource. The load methods show loading and start a fetch
 * with this presenter as the callback. Each response hides loading and passes the service list,
 * the product list or the error message to the view. The view is held weakly, so a discarded view
 * can be collected and its results are then dropped.
 */
package app.memberships.packages;

import checkout.ProductsResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;
import java.lang.ref.WeakReference;

public class PackagePresenter implements PackagePresenterContract,
        PackageDataSource.PackageDataCallback {
    private PackageDataSource dataSource;
    private WeakReference<PackageView> viewRef;

    public PackagePresenter(PackageView view) {
        viewRef = new WeakReference<>(view);
        // The remote source is created here rather than passed in.
        dataSource = new PackageRemoteSource();
    }

    @Override
    public void onBookingResponse(ServiceListResponse response) {
        if (viewRef.get() != null) {
            viewRef.get().showLoading(false);
            viewRef.get().showPackages(response.getServices());
        }
    }

    @Override
    public void onRequestFailed(String message) {
        if (viewRef.get() != null) {
            viewRef.get().showLoading(false);
            viewRef.get().showError(message);
        }
    }

    @Override
    public void onMemberPackagesResponse(ProductsResponse response) {
        if (viewRef.get() != null) {
            viewRef.get().showLoading(false);
            viewRef.get().showPackages(response.getProducts());
        }
    }

    @Override
    public void loadBookingPackages(String filter,
                                    String sortColumn,
                                    int sortOrder,
                                    int status) {
        if (viewRef.get() != null) {
            // Loading is shown only if the view is still alive, but the fetch starts either way.
            viewRef.get().showLoading(true);
        }
        // Filter, sort and status arguments are passed to the data source unchanged.
        dataSource.fetchBookingPackages(filter,
                sortColumn,
                sortOrder,
                status,
                this);
    }

    @Override
    public void loadMemberPackages(String filter,
                                    String sortColumn,
                                    int sortOrder,
                                    int status) {
        if (viewRef.get() != null) {
            viewRef.get().showLoading(true);
        }
        dataSource.fetchMemberPackages(filter,
                sortColumn,
                sortOrder,
                status,
                this);
    }
}
