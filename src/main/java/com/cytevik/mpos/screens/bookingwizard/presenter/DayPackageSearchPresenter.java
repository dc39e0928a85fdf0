/*
 * Presenter for the day-package search screen that fetches the package list, a single package's
 * details and the available services, then reports each outcome to the view. Every call takes the
 * access token and center id from AppGlobals, shows the horizontal progress bar, enqueues an
 * asynchronous request and hides the bar again in every callback path. A response whose error
 * field is null counts as success; otherwise the error message, or the message of the APIError or
 * Throwable, goes to the matching failure callback.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.modelnew.GetPackagesResponseModel;
import com.cytevik.mpos.model.v2invoices.DayPackageResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.contract.DayPackageSearchContract;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;

public class DayPackageSearchPresenter implements DayPackageSearchContract.PackageSearchPresenter {

    /**
     * The single view that receives all progress and result callbacks; it is set once in the
     * constructor.
     */
    private DayPackageSearchContract.PackageSearchView view;

    public DayPackageSearchPresenter(DayPackageSearchContract.PackageSearchView view) {
        this.view = view;
    }

    @Override
    public void getDayPackagesList(Context context, String searchText) {
        view.showProgressHorizontalBar(true);
        String mToken = AppGlobals.getInstance().getAccessToken();
        String mCenterId = AppGlobals.getInstance().getCenterId();
        // Always requests page 1 of the package list with the raw search text.
        RestClient.get().getListOfPackagesNew(mToken, mCenterId, searchText, 1).enqueue(new ApiCallback<GetPackagesResponseModel>(context) {
            @Override
            protected void onSuccess(GetPackagesResponseModel getPackagesResponseModel) {
                view.showProgressHorizontalBar(false);
                // When the body is null, the bar is hidden but neither the success nor the failure
                // callback runs, so the view receives no result.
                if (getPackagesResponseModel != null) {
                    if (getPackagesResponseModel.getError() == null) {
                        view.onGetDayPackagesListSuccess(getPackagesResponseModel.getPackages());
                    } else {
                        view.onGetDayPackagesListFailed(getPackagesResponseModel.getError()
                                .getMessage());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgressHorizontalBar(false);
                view.onGetDayPackagesListFailed(error.getMessage());
            }

            @Override
            protected void onApiError(Throwable e) {
                view.showProgressHorizontalBar(false);
                // The exception message can be null, and that null is passed on to the view
                // unchanged.
                view.onGetDayPackagesListFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getDayPackage(Context context, String packageId) {
        view.showProgressHorizontalBar(true);
        String mToken = AppGlobals.getInstance().getAccessToken();
        String mCenterId = AppGlobals.getInstance().getCenterId();
        // The package id goes before the center id in this request, unlike the list call.
        RestClient.get().getDayPackage(mToken, packageId, mCenterId).enqueue(new ApiCallback<DayPackageResponse>(context) {
            @Override
            protected void onSuccess(DayPackageResponse dayPackageResponse) {
                view.showProgressHorizontalBar(false);
                if (dayPackageResponse.getError() == null) {
                    view.onGetDayPackageDetailsSuccess(dayPackageResponse.getDayPackage());
                } else {
                    view.onGetDayPackageDetailsFailed(dayPackageResponse.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgressHorizontalBar(false);
                view.onGetDayPackageDetailsFailed(error.getMessage());
            }

            @Override
            protected void onApiError(Throwable e) {
                view.showProgressHorizontalBar(false);
                view.onGetDayPackageDetailsFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getServicesList(Context context, String searchText, String serviceGroupId, String serviceCategoryId) {
        view.showProgressHorizontalBar(true);
        String mToken=AppGlobals.getInstance().getAccessToken();
        String mCenterId=AppGlobals.getInstance().getCenterId();
        // Page 1 with a page size of 1000 fetches all services in one request. Because the guest
        // id and appointment date are read from AppointmentBaseActivity's static state, a guest
        // must already be set there before this is called.
        RestClient.get().getAvailableServices(mToken,mCenterId,serviceGroupId,serviceCategoryId,
                1,1000,AppointmentBaseActivity.getGuest().getId(),AppointmentBaseActivity.getAppointmentDateString()).enqueue(new ApiCallback<ServiceSearch>(context) {
            @Override
            protected void onSuccess(ServiceSearch serviceSearch) {
                view.showProgressHorizontalBar(false);
                if (serviceSearch.getError() == null) {
                    view.onGetServicesSuccess(serviceSearch.getServices());
                } else {
                    // Service-list failures use the day-package details failure callback, so the
                    // view handles both failures in that one method.
                    view.onGetDayPackageDetailsFailed(serviceSearch.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgressHorizontalBar(false);
                view.onGetDayPackageDetailsFailed(error.getMessage());
            }

            @Override
            protected void onApiError(Throwable e) {
                view.showProgressHorizontalBar(false);
                view.onGetDayPackageDetailsFailed(e.getMessage());
            }
        });
    }
}
