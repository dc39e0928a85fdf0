/*
 * Fetches the appointment group for an invoice with an asynchronous Retrofit call and reports it
 * to the given listener as a CheckoutResponseModel.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GSDClickItemsInteractorImpl implements GSDClickItemsContract.Interactor {

    @Override
    public void invoiceCheckout(String invoiceId, final StatusUpdateListener      statusUpdateListener) {

        // Requires AppGlobals to hold an instance; the token is read at call time.
        String accessToken = AppGlobals.getInstance().getAccessToken();

        InvoiceRequestModel requestModel = new InvoiceRequestModel();
        requestModel.setInvoiceId(invoiceId);
        // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main thread
        // by default.
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(accessToken,invoiceId).enqueue(new Callback<AppointmentGroupResponseModel>() {
            @Override
            public void onResponse(Call<AppointmentGroupResponseModel> call, Response<AppointmentGroupResponseModel> response) {
                // Retrofit leaves the body null for non-success statuses, so those report the HTTP
                // status message as a failure; any non-null body counts as success.
                if(response.body()!=null){

                    // Utilities.convertObj turns the appointment group response into a
                    // CheckoutResponseModel before it is passed on.
                    statusUpdateListener.onCheckoutSuccess(Utilities.convertObj(CheckoutResponseModel.class,response.body()));
                } else {
                    statusUpdateListener.onFailedReturningResponse(response.message());
                }
            }

            @Override
            public void onFailure(Call<AppointmentGroupResponseModel> call, Throwable t) {
                // Network or parse errors arrive here; the throwable's message, which may be null,
                // becomes the failure text.
                statusUpdateListener.onFailedReturningResponse(t.getMessage());
            }
        });
    }
}
