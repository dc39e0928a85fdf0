/*
 * Loads service packages and filters them locally. loadItems requests packages dated now, shows
 * progress on the HostView while waiting, and hands the response or an error state to the
 * SearchView. filterByName narrows a package list by name without a network call.
 */
package app.presenter2;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import checkout.PackageResponse;

import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import wizard.HostView;
import wizard.SearchContract;
import wizard.SearchView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchContract {
    private WeakReference<SearchView> viewRef;
    private WeakReference<HostView> progressRef;

    public SearchPresenter(SearchView view, HostView progressView) {
        this.viewRef = new WeakReference(view);
        this.progressRef = new WeakReference(progressView);
    }

    /**
     * Case-insensitive substring match on the package name, returning a new list in input order; a
     * null list returns null. The query and every name must be non-null. An empty query matches
     * every package because contains("") is true, and the query spa keeps Day Spa but drops
     * Massage.
     */
    @Override
    public List<ServicePackage> filterByName(List<ServicePackage> items, String query) {
        if (items == null) {
            return null;
        }
        String lower = query.toLowerCase();
        List<ServicePackage> result = new ArrayList(items.size());
        for (ServicePackage packageModel : items) {
            if (packageModel.getName().toLowerCase().contains(lower)) {
                result.add(packageModel);
            }
        }
        return result;
    }

    @Override
    public void loadItems(Context context, String centerId, String guestId) {
        progressRef.get().showProgress(true);
        // The request carries the current moment formatted to second precision.
        String dateNow = AppUtils.formatDate(DateUtils.getNow(), "yyyy-MM-dd'T'HH:mm:ss");
        ApiClient2.getService().getPackages(centerId, guestId, dateNow, 2).enqueue(new BaseCallback<PackageResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showSearchError();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showSearchError();
                }
            }

            @Override
            protected void onSuccess(PackageResponse object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    // A null body is treated like a failure and shows the same search error.
                    if (object != null) {
                        viewRef.get().showPackages(object);
                    } else {
                        viewRef.get().showSearchError();
                    }
                }
            }
        });
    }
}
