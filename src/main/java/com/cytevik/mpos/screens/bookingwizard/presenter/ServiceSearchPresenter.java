/*
 * Searches the center's services for the guest and appointment date held by
 * AppointmentBaseActivity, in two forms. callServiceSearch fetches a first page and replaces the
 * view's results, while callServiceSearchPaginated appends a later page and adds its size to a
 * running count the caller passes back in. Both compare that count with the server's total to tell
 * the view whether more pages remain. The guest held by AppointmentBaseActivity must be set before
 * either call, as its id is read directly.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.contract.ServiceSearchContract;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceSearch;
import com.cytevik.mpos.util.Trace;

public class ServiceSearchPresenter implements ServiceSearchContract.ServiceSearchPresenter {

    private ServiceSearchContract.ServiceSearchView mServiceSearchView;

    public ServiceSearchPresenter(ServiceSearchContract.ServiceSearchView mServiceSearchView) {
        this.mServiceSearchView = mServiceSearchView;
        this.mServiceSearchView.setPresenter(this);
    }

    @Override
    public void callServiceSearch(Context context, String serviceName, int isActive, int pageIndex, String categoryId) {
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();
        // The bar is hidden on success and on both error paths; failures are only traced and reach
        // the view as an ended search with no results.
        mServiceSearchView.showProgressHorizonatalbar(true);
        RestClient.get().getSearchService(accessToken, serviceName, centerId, categoryId,
                false, 1, pageIndex, AppointmentBaseActivity.getGuest().getId(), AppointmentBaseActivity.getAppointmentDateString()).enqueue(new ApiCallback<ServiceSearch>(context) {
            @Override
            protected void onSuccess(ServiceSearch model) {
                mServiceSearchView.showProgressHorizonatalbar(false);
                // The view's list is cleared only after a response arrives, so old results stay
                // visible while the request is pending.
                mServiceSearchView.clearAdapterResult();
                int totalCount = model.getServices().size();
                // The count is only the size of this page; with 20 services returned and a total
                // of 45, showMore is true.
                boolean showMore = totalCount < model.getTotalServices();
                mServiceSearchView.serviceSearchResult(totalCount, model.getServices(), showMore);
            }

            @Override
            protected void onApiError(APIError e) {
                Trace.d(e.getMessage());
                mServiceSearchView.showProgressHorizonatalbar(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d(t.getMessage());
                mServiceSearchView.showProgressHorizonatalbar(false);
            }
        });
    }


    /**
     * The caller passes the number of services already shown in totalCount, and the new page's
     * size is added to it. A bottom loading indicator is shown alongside the bar, and both are
     * hidden on every outcome.
     */
    @Override
    public void callServiceSearchPaginated(Context context, String serviceName, int isActive, int pageIndex, int totalCount, String categoryId) {
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        mServiceSearchView.showProgressHorizonatalbar(true);
        mServiceSearchView.showLoadingBottom(true);
        RestClient.get().getSearchService(accessToken, serviceName, centerId, categoryId,
                false, isActive, pageIndex, AppointmentBaseActivity.getGuest().getId(),AppointmentBaseActivity.getAppointmentDateString())
                .enqueue(new ApiCallback<ServiceSearch>(context) {
                    @Override
                    protected void onSuccess(ServiceSearch model) {
                        Trace.d("service search success");
                        mServiceSearchView.showProgressHorizonatalbar(false);
                        mServiceSearchView.showLoadingBottom(false);
                        // The count carried into the next page continues the earlier example: 20
                        // shown plus a page of 20 gives 40, which is below 45, so showMore is
                        // true. A final page of 5 gives 45, which is not below 45, so showMore
                        // becomes false.
                        int total = totalCount + model.getServices().size();
                        boolean showMore = total < model.getTotalServices();
                        mServiceSearchView.serviceSearchPaginatedResult(total, model.getServices(), showMore);
                    }

                    @Override
                    protected void onApiError(APIError e) {
                        Trace.d("service search " + e.getMessage());
                        mServiceSearchView.showProgressHorizonatalbar(false);
                        mServiceSearchView.showLoadingBottom(false);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        Trace.d("service search " + t.getMessage());
                        mServiceSearchView.showProgressHorizonatalbar(false);
                        mServiceSearchView.showLoadingBottom(false);
                    }
                });
    }
}
