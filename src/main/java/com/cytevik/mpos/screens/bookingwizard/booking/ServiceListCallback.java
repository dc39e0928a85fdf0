/*
 * Receives the service-list response for a ServiceListCategoryFragment and replaces the services
 * in that fragment's category adapter.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.Context;

import app.network.ApiError;
import app.network.BaseCallback;

import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.bookingwizard.model.ServiceListResponse;

class ServiceListCallback extends BaseCallback<ServiceListResponse> {
    final ServiceListCategoryFragment fragment;

    /**
     * API errors and other failures are ignored, leaving the adapter's current list as it was.
     */
    @Override
    protected void onApiError(ApiError apiError)
    {
    }

    @Override
    protected void onError(Throwable throwable)
    {
    }

    @Override
    protected void onSuccess(ServiceListResponse servicelistresponse)
    {
        // Clearing first makes each response replace the list rather than append to it.
        fragment.categoryAdapter.clearServices();
        fragment.categoryAdapter.addServices(ServiceItem.fromServices(servicelistresponse.getServices()));
    }

    ServiceListCallback(ServiceListCategoryFragment servicelistcategoryfragment, Context context)
    {
        super(context);
        fragment = servicelistcategoryfragment;
    }
}
