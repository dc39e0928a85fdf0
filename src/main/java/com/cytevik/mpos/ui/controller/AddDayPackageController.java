/*
 * Loads a guest's package list and filters packages by name for an AddDayPackageInteractor held by
 * weak reference. getDayPackages hides progress first, then sends a non-empty list to
 * updateUiWithDayPackages and any other result to one of two onGetDayPackagesFailure overloads.
 * getPackagesForSearchString is an in-memory, case-insensitive substring filter that makes no
 * network call.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.AddDayPackageInteractor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddDayPackageController extends BaseController {

    private WeakReference<AddDayPackageInteractor> addDayPackageInteractorWeakRef;

    public AddDayPackageController(AddDayPackageInteractor ui) {
        super(ui);
        addDayPackageInteractorWeakRef = new WeakReference<>(ui);
    }

    public void getDayPackages(Context context, String accessToken, String guestId) {
        addDayPackageInteractorWeakRef.get().showProgress(true);
        RestClient.get().getListOfPackagesNew(accessToken, guestId, null, -1).enqueue(new ApiCallback<GetPackagesResponseModel>(context) {
            @Override
            protected void onSuccess(GetPackagesResponseModel dayPackageResponseModel) {
                if (addDayPackageInteractorWeakRef.get() != null) {
                    addDayPackageInteractorWeakRef.get().showProgress(false);
                    // A null body, a null list and an empty list all count as failure, not as an
                    // empty result.
                    if (dayPackageResponseModel != null && dayPackageResponseModel.getPackages() != null && dayPackageResponseModel.getPackages().size() > 0) {
                        addDayPackageInteractorWeakRef.get().updateUiWithDayPackages(dayPackageResponseModel);
                    }else{
                        // When the response carries an error, it is passed on; otherwise the
                        // no-argument failure is used.
                        if(dayPackageResponseModel != null && dayPackageResponseModel.getError()!=null){
                            addDayPackageInteractorWeakRef.get().onGetDayPackagesFailure(dayPackageResponseModel.getError());
                        }else {
                            addDayPackageInteractorWeakRef.get().onGetDayPackagesFailure();
                        }
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (addDayPackageInteractorWeakRef.get() != null) {
                    addDayPackageInteractorWeakRef.get().showProgress(false);
                    addDayPackageInteractorWeakRef.get().onGetDayPackagesFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (addDayPackageInteractorWeakRef.get() != null) {
                    addDayPackageInteractorWeakRef.get().showProgress(false);
                    addDayPackageInteractorWeakRef.get().onGetDayPackagesFailure();
                }
            }
        });
    }

    /**
     * Returns null when packageList is null; query must be non-null. Order is kept, e.g. query
     * "SPA" keeps "Day Spa" and drops "Facial"; an empty query keeps every package.
     */
    public List<com.cytevik.mpos.model.v2invoices.Package> getPackagesForSearchString(List<com.cytevik.mpos.model.v2invoices.Package> packageList, String query) {
        List<com.cytevik.mpos.model.v2invoices.Package> packages = null;
        if (packageList != null) {
            query = query.toLowerCase();
            // Sized to the input, since the result can never hold more packages than the input
            // list.
            packages = new ArrayList<>(packageList.size());
            for (com.cytevik.mpos.model.v2invoices.Package pack : packageList) {
                if (pack.getName().toLowerCase().contains(query)) {
                    packages.add(pack);
                }
            }
        }
        return packages;
    }

}
