/*
 * Loads a client's packages for a list screen and filters a package list by name. loadInvoices
 * enqueues the getPackages call and routes empty, error and populated responses to an
 * AppointmentView held weakly, skipping all view work once it is collected. filterItems runs
 * locally and makes no network call.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.AppointmentView;

import checkout.PackageResponse;

import com.cytevik.mpos.model.v2invoices.ServicePackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListPresenter extends BasePresenter {
    private WeakReference<AppointmentView> viewRef;

    public InvoiceListPresenter(AppointmentView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadInvoices(Context context, String authToken, String clientId){
        // Called without a null check, so the view must be alive when loading starts.
        viewRef.get().showProgress(true);

        ApiClient2.getService().getPackages(authToken, clientId, null, -1)
                .enqueue(new BaseCallback<PackageResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showLoadError();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            viewRef.get().showLoadError();
                        }
                    }

                    @Override
                    protected void onSuccess(PackageResponse response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // A null response, a null package list or an empty one is not shown as
                            // details; in that case a server error goes to showAppointment,
                            // otherwise the generic load error is shown. A response that has
                            // packages is shown even if it also carries an error.
                            if ((response == null) || (response.getPackages() == null) ||
                                    (response.getPackages().size() <= 0)) {
                                if (response != null && response.getError() != null) {
                                    viewRef.get().showAppointment(response.getError());
                                } else {
                                    viewRef.get().showLoadError();
                                }
                            } else {
                                viewRef.get().showDetails(response);
                            }
                        }
                    }
                });
    }

    /**
     * Case-insensitive substring match on each item's name; for query "Fac" an item named "Facial
     * Plus" is kept because "facial plus" contains "fac". A null list returns null rather than an
     * empty list, and an empty query keeps every item.
     */
    public List<ServicePackage> filterItems(List<ServicePackage> items, String query){
        if (items != null) {
            query = query.toLowerCase();
            // Sized to the input so no resize occurs even if every item matches.
            List<ServicePackage> filtered = new ArrayList<>(items.size());
            for (ServicePackage item : items) {
                if (item.getName().toLowerCase().contains(query)) {
                    filtered.add(item);
                }
            }
            return filtered;
        } else {
            return null;
        }
    }
}
