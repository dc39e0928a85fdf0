/*
 * Pairs a presenter interface for looking up day packages and their services with a view interface
 * whose callbacks carry Package and Service models or an error message. Every presenter method
 * returns void, so any outcome has to reach the caller through callbacks such as those on the
 * view.
 */
package com.cytevik.mpos.screens.bookingwizard.contract;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

import java.util.List;

public interface DayPackageSearchContract {
    interface PackageSearchPresenter extends BasePresenter {
        void getDayPackagesList(Context context, String day_pkg_input);

        void getDayPackage(Context context, String dayPackageId);

        /**
         * Takes the center, the day package and the appointment date as plain strings, so this
         * signature fixes no date format.
         */
        void getServicesList(Context context, String centerId, String dayPackageId, String appointment_date);

    }

    interface PackageSearchView extends BaseView {
        void onGetDayPackagesListSuccess(List<Package> packageList);

        void onGetDayPackagesListFailed(String message);

        void showProgressHorizontalBar(boolean show);

        void onGetDayPackageDetailsSuccess(Package aPackage);

        void onGetServicesSuccess(List<Service> services);

        void onGetDayPackageDetailsFailed(String responseErrorMessage);
    }
}
