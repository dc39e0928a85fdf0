/*
 * Loads the packages offered to a guest at a center, and filters an already loaded package list by
 * name. getSeriesPackages shows the shared progress indicator, sends the current time with the
 * request, and its callbacks hide the indicator and route either a non-empty list or a failure to
 * the package view. Both views are held weakly, and the callbacks act only while the package view
 * is still alive.
 */
package com.cytevik.mpos.screens.upsell.presenter;

import android.content.Context;

import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;
import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.upsell.contract.AddMoreContract;
import com.cytevik.mpos.screens.upsell.contract.PackageContract;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddPackagePresenter implements PackageContract.PackagePresenter {

    /**
     * Held weakly so a pending request does not keep the screen alive; each callback below checks
     * this reference before touching either view.
     */
    private WeakReference<PackageContract.PackageView> packageViewWeakReference;
    private WeakReference<AddMoreContract.AddMoreView> addMoreViewWeakReference;


    public AddPackagePresenter(PackageContract.PackageView view, AddMoreContract.AddMoreView addMoreView) {
        this.packageViewWeakReference = new WeakReference<>(view);
        this.addMoreViewWeakReference = new WeakReference<>(addMoreView);

    }

    @Override
    public void getSeriesPackages(Context context, final String centerId, String guestId) {
        addMoreViewWeakReference.get().showProgress(true);

        // The request carries the current moment as a date-time string with no zone suffix.
        String date = Utilities.getDateString(DateUtils.getNow(), "yyyy-MM-dd'T'HH:mm:ss");
        RestClient.get().getListOfPackagesNew(centerId, guestId, date, 2).enqueue(new ApiCallback<GetPackagesResponseModel>(context) {
            @Override
            protected void onSuccess(GetPackagesResponseModel response) {
                if (packageViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    // A null body, a null list and an empty list all end in onPackageFailure, so
                    // the view only receives lists with at least one package.
                    if (response != null && response.getPackages() != null && response.getPackages().size() > 0) {
                        packageViewWeakReference.get().updateUiWithPackagesList(response);
                    } else {
                        packageViewWeakReference.get().onPackageFailure();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (packageViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    packageViewWeakReference.get().onPackageFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (packageViewWeakReference.get() != null) {
                    addMoreViewWeakReference.get().showProgress(false);
                    packageViewWeakReference.get().onPackageFailure();
                }
            }
        });


    }

    @Override
    public List<Package> getPackagesForSearchString(final List<Package> originalPackageList, String searchString) {
        // Matches names case-insensitively by substring and keeps the input order; a null input
        // list gives back null rather than an empty list. For example, a search of "Facial" keeps
        // a package named "Deluxe facial set".
        if (originalPackageList != null) {
            String mSearchText = searchString.toLowerCase();
            List<Package> filteredList = new ArrayList<>(originalPackageList.size());
            for (Package aPackage : originalPackageList) {
                String name = aPackage.getName().toLowerCase();
                if (name.contains(mSearchText)) {
                    filteredList.add(aPackage);
                }
            }
            return filteredList;
        }
        return null;
    }
}
