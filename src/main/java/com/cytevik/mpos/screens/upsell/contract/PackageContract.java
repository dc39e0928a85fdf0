/*
 * Pairs a presenter that loads series packages for a guest with its view. The search filter
 * returns matching packages directly, while loading reports through updateUiWithPackagesList or
 * onPackageFailure.
 */
package com.cytevik.mpos.screens.upsell.contract;

import android.content.Context;

import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;

import java.util.List;

public interface PackageContract {
    interface PackagePresenter {
        void getSeriesPackages(Context context, String mCenterId, String guestId);
        List<com.cytevik.mpos.model.v2invoices.Package> getPackagesForSearchString(List<com.cytevik.mpos.model.v2invoices.Package> packageList, String searchString);
    }

    interface PackageView {
        void updateUiWithPackagesList(GetPackagesResponseModel getPackagesResponseModel);
        void onPackageFailure();
    }
}
